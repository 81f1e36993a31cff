package app.home

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.IndexData
import com.priridex.mednews.ui.fragment.home.MoreFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Renders a page of "more" articles; isRefreshing decides between replacing and appending.
 */
class MoreArticleCallback(private val fragment: MoreFragment) : (IndexData) -> Unit {
    override fun invoke(data: IndexData) {
        val s = fragment
        s.loadsir.showSuccess()
        // isRefreshing being true means a refresh, so the list is replaced and the refresh layout
        // finishes refreshing.
        if (s.isRefreshing) {
            s.isRefreshing = true
            MoreFragment.getAdapter(s).setList(data.article_list)
            (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            // An empty refresh result switches to the empty placeholder.
            if (data.article_list.isEmpty()) {
                s.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            s.isRefreshing = false
            // An empty later page tells the refresh layout there is no more data; the empty list
            // is still appended below.
            if (data.article_list.isEmpty()) {
                (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            }
            MoreFragment.getAdapter(s).addData(data.article_list)
            (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
