package app.home

import app.util.LoadSirUtils
import com.priridex.mednews.ui.fragment.home.HealthTopicArticleFragment

internal class HealthTopicArticleRefreshAction(private val fragment: HealthTopicArticleFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        // Refresh mode makes the list handler replace the list instead of appending to it.
        fragment.setRefreshing(true)
        // The page resets to 1 before the request, so the request always asks for the first page.
        fragment.setPage(1)
        fragment.getViewModel().getTopicArticle(fragment.getPage(), fragment.getTopicId())
    }
}
