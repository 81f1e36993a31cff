package app.home

import app.loadsir.EmptyPage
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
        s.loadService.showSuccess()
        // isRefreshing being true means a refresh, so the list is replaced and r() is called on
        // the refresh layout.
        if (s.isRefreshing) {
            s.isRefreshing = true
            MoreFragment.getAdapter(s).setList(data.article_list)
            (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).r()
            // An empty refresh result switches to the empty placeholder.
            if (data.article_list.isEmpty()) {
                s.loadService.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            s.isRefreshing = false
            // An empty later page calls q() on the refresh layout; the empty list is still passed
            // to s() below.
            if (data.article_list.isEmpty()) {
                (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).q()
            }
            MoreFragment.getAdapter(s).s(data.article_list)
            (s.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).j()
        }
    }
}
