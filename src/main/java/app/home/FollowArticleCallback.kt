package app.home

import app.loadsir.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ArticleTypeData
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Renders followed-group articles; isRefreshing set by FollowFragment picks replace or append.
 */
class FollowArticleCallback(private val followFragment: FollowFragment) : (ArrayList<ArticleTypeData>) -> Unit {
    override fun invoke(data: ArrayList<ArticleTypeData>) {
        val s = followFragment
        s.loadService.showSuccess()
        // On refresh the list is replaced, and an empty result shows the empty placeholder.
        if (s.isRefreshing) {
            s.isRefreshing = true
            s.articleTypeAdapter.setList(data)
            (s.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).r()
            if (data.size == 0) {
                s.loadService.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            s.isRefreshing = false
            // An empty later page calls q() on the refresh layout; appending still runs with the
            // empty list.
            if (data.isEmpty()) {
                (s.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).q()
            }
            s.articleTypeAdapter.s(data)
            (s.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).j()
        }
    }
}
