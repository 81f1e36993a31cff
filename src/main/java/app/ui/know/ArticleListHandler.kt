/*
 * Applies a successful article-list response to KnowListFragment. The fragment's isRefreshing
 * flag, set by its refresh and load-more callbacks, decides whether the page replaces the list or
 * is appended to it, and which SmartRefreshLayout finish call ends the pending gesture.
 */
package app.ui.know

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.priridex.mednews.R
import app.callback.EmptyPage

import java.util.ArrayList

class ArticleListHandler(private val fragment: KnowListFragment) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = it as ArrayList<Nothing>
        val host = fragment
        val loadService = host.loadsir
        loadService.showSuccess()
        // A refresh replaces the adapter's data; an empty result then swaps the success view just
        // shown for EmptyPage.
        if (host.isRefreshing) {
            val listTypeAdapter = KnowListFragment.getListTypeAdapterOf(host)
            host.isRefreshing = true
            listTypeAdapter.setList(list)
            val sRefresh = host.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
            sRefresh.finishRefresh()
            if (list.size == 0) {
                val emptyService = host.loadsir
                emptyService.showCallback(EmptyPage::class.java)
            }
        } else {
            host.isRefreshing = false
            // An empty load-more page marks the end of the data, but the empty list is still
            // appended and finishLoadMore is still called.
            if (list.isEmpty()) {
                val sRefresh2 = host.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
                sRefresh2.finishLoadMoreWithNoMoreData()
            }

            val listTypeAdapter = KnowListFragment.getListTypeAdapterOf(host)
            listTypeAdapter.addData(list)
            val sRefresh = host.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
            sRefresh.finishLoadMore()
        }
    }
}
