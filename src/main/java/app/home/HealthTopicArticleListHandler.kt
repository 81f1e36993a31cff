/*
 * Delivers a page of articles to a HealthTopicArticleFragment. The fragment's refreshing flag
 * decides whether the list replaces the adapter's contents (a refresh) or is appended to them (a
 * load-more). Each branch ends the matching SmartRefreshLayout animation.
 */
package app.home

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.home.HealthTopicArticleFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class HealthTopicArticleListHandler(private val fragment: HealthTopicArticleFragment) : (ArrayList<Article>) -> Unit {
    override fun invoke(list: ArrayList<Article>) {
        fragment.loadsir.showSuccess()
        // HealthTopicArticleRefreshAction sets refreshing to true before it requests page 1, so
        // this branch handles the first page.
        if (fragment.refreshing) {
            fragment.refreshing = true
            fragment.mListTypeAdapter.setList(list)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
            // An empty first page switches the load-state view to EmptyPage, overriding the
            // showSuccess call above.
            if (list.size == 0) {
                fragment.loadsir.showCallback(EmptyPage::class.java)
            }
        } else {
            fragment.refreshing = false
            // An empty later page tells the layout that no more data exists, so load-more stops
            // triggering.
            if (list.isEmpty()) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
            }
            fragment.mListTypeAdapter.addData(list)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
        }
    }
}
