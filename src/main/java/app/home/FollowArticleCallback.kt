/*
 * Applies one page of followed-group articles to FollowFragment's list, choosing the path by its
 * isRefreshing flag. A refresh replaces the list, ends the pull-to-refresh and shows the empty
 * page when nothing came back. Otherwise the page is appended and load-more is finished.
 */
package app.home

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FollowArticleCallback(private val followFragment: FollowFragment) : (ArrayList<Article>) -> Unit {
    override fun invoke(data: ArrayList<Article>) {
        val s = followFragment
        s.loadService.showSuccess()
        // onRefresh, onResume and the follow-changed event set isRefreshing to true before
        // requesting, and onLoadMore sets it to false, so the flag always reflects the request
        // that was last made.
        if (s.isRefreshing) {
            s.isRefreshing = true
            s.articleTypeAdapter.setList(data)
            (s.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishRefresh()
            if (data.size == 0) {
                s.loadService.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            s.isRefreshing = false
            // An empty later page tells the refresh layout there is no more data; appending still
            // runs with the empty list.
            if (data.isEmpty()) {
                (s.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            }
            s.articleTypeAdapter.addData(data)
            (s.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
