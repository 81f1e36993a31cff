/*
 * Retry path for OnlineVisitFragment: shows the loading page and requests the visit list again
 * with the current pageNum and visitType.
 */
package app.home

import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment
import ext.LoadSirUtils

class OnlineVisitRetryHandler(private val fragment: OnlineVisitFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        OnlineVisitFragment.getViewModelOf(fragment).getVisitList(fragment.pageNum, fragment.visitType)
    }
}
