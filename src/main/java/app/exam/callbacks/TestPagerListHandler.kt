/*
 * Delivers one page of paper-list data into a TestPagerFragment, using its pageNum to choose the
 * path. Page 1 replaces the adapter contents and ends the pull-to-refresh. Later pages append and
 * end the load-more.
 */
package app.exam.callbacks

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.PaperListData
import com.priridex.mednews.ui.fragment.home.exam.TestPagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TestPagerListHandler(private val fragment: TestPagerFragment): (ArrayList<PaperListData>) -> Unit {
    override fun invoke(list: ArrayList<PaperListData>) {
        fragment.run {
            // Success is shown first so that an empty first page can then switch the container to
            // EmptyPage.
            loadsir.showSuccess()
            if (pageNum == 1) {
                if (list.isEmpty()) {
                    loadsir.loadLayout.showCallback(EmptyPage::class.java)
                }
                // The adapter still receives an empty list, which clears rows left from an earlier
                // load.
                mExamPagerAdapter.setList(list)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
            } else {
                // An empty later page tells the refresh layout there is no more data.
                if (list.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                        .finishLoadMoreWithNoMoreData()
                }
                mExamPagerAdapter.addData(list)
                // Runs after the no-more-data call as well when the page is empty.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            }
        }
    }
}
