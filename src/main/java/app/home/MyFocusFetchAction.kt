/*
 * Shows the loading state on a MyFocusFragment's load service, then requests its followed groups
 * from the home request view model.
 */
package app.home

import ext.LoadSirUtils
import com.priridex.mednews.ui.fragment.home.MyFocusFragment

internal class MyFocusFetchAction(private val fragment: MyFocusFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadService)
        fragment.requestHomeViewModel.getFollowGroup()
    }
}
