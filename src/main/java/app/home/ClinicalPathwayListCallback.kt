/*
 * Applies one page of clinical-pathway documents to the fragment's list, using the fragment's page
 * counter to tell a first load from a later one. Page 1 replaces the list and ends the
 * pull-to-refresh. A later page is appended, or marks the end of data when empty, and then ends
 * the load-more.
 */
package app.home

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DocumentListData
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ClinicalPathwayListCallback(private val fragment: ClinicalPathwayFragment) : (ArrayList<DocumentListData>) -> Unit {
    override fun invoke(data: ArrayList<DocumentListData>) {
        val s = fragment
        // Success is shown before branching, so an empty page 1 is switched over to the EmptyPage
        // callback right after.
        s.loadsir.showSuccess()
        if (s.page == 1) {
            ClinicalPathwayFragment.getAdapterOf(s).setList(data)
            (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            if (data.size == 0) {
                s.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            // An empty later page adds nothing to the list; the refresh layout is told there is no
            // more data instead.
            if (data.isEmpty()) {
                (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            } else {
                ClinicalPathwayFragment.getAdapterOf(s).addData(data)
            }
            (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
