/*
 * Retry for the More screen: it shows the loading state and asks the view model again for page 1
 * of the index.
 */
package app.home

import ext.LoadSirUtils
import com.priridex.mednews.ui.fragment.home.MoreFragment

class MoreRetryAction(private val fragment: MoreFragment) : () -> Unit {
    override fun invoke() {
        val s = fragment
        LoadSirUtils.showLoading(s.loadsir)
        MoreFragment.getViewModel(s).getIndexMore(1)
    }
}
