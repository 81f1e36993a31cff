/*
 * Restarts a HealthTopicArticleFragment's list from page 1. It shows loading and sets refreshing,
 * so HealthTopicArticleListHandler replaces the list rather than appending to it. Then it requests
 * that topic's articles.
 */
package app.home

import ext.LoadSirUtils
import com.priridex.mednews.ui.fragment.home.HealthTopicArticleFragment

internal class HealthTopicArticleRefreshAction(private val fragment: HealthTopicArticleFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        fragment.refreshing = true
        fragment.page = 1
        fragment.requestVisitViewModel.getTopicArticle(fragment.page, fragment.topicId)
    }
}
