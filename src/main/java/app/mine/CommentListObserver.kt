/*
 * Receives a page of comments for MyCommentFragment and uses the fragment's isRefresh flag to
 * choose the path: on a refresh it replaces the adapter's list and ends the pull-to-refresh, and
 * otherwise it appends the page and ends load-more.
 */
package app.mine

import app.callback.EmptyPage
import com.priridex.mednews.data.entity.CommentListData
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.MyCommentFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CommentListObserver(val fragment: MyCommentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as ArrayList<CommentListData>
        // Success is shown first so that an empty first page can then switch to the empty-page
        // callback.
        fragment.loadsir.showSuccess()
        if (fragment.isRefresh) {
            fragment.isRefresh = true
            fragment.adapterOf().setList(p1)
            (fragment.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            if (p1.isEmpty()) {
                fragment.loadsir.showCallback(EmptyPage::class.java)
            }
        } else {
            fragment.isRefresh = false
            // An empty follow-up page marks the end of the list, so load-more is switched to its
            // no-more-data state.
            if (p1.isEmpty()) {
                (fragment.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            }
            fragment.adapterOf().addData(p1)
            (fragment.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
