/*
 * Delivers a fetched visit page to OnlineVisitFragment, first switching loadsir to its content.
 * When isRefresh is set, the list is replaced and the pull-to-refresh ends, and an empty result is
 * then covered by EmptyPage. Otherwise the page is appended and load-more ends, marked as having
 * no more data when the page is empty.
 */
package app.home

import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.callback.EmptyPage
import com.priridex.mednews.data.entity.VisitListData
import java.util.ArrayList

class OnlineVisitListHandler(private val fragment: OnlineVisitFragment) : (ArrayList<VisitListData>) -> Unit {
    override fun invoke(list: ArrayList<VisitListData>) {
        fragment.loadsir.showSuccess()
        if (fragment.isRefresh) {
            fragment.isRefresh = true
            OnlineVisitFragment.getAdapterOf(fragment).setList(list)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
            if (list.size == 0) {
                // This runs after showSuccess, so an empty refresh ends on the empty page.
                fragment.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            fragment.isRefresh = false
            if (list.isEmpty()) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
            }
            OnlineVisitFragment.getAdapterOf(fragment).addData(list)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
        }
    }
}
