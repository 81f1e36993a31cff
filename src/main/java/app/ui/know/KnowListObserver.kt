/*
 * Applies a successful list response to KnowledgeListFragment. The fragment's isRefreshing flag
 * picks between replacing the adapter's list and appending to it, then the matching
 * SmartRefreshLayout finish call runs. The whole list is logged first.
 */
package app.ui.know

import android.util.Log

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.priridex.mednews.R
import app.callback.EmptyPage

import java.util.ArrayList

class KnowListObserver(private val fragment: KnowledgeListFragment) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        @Suppress("UNCHECKED_CAST")
        val list = it as ArrayList<Nothing>
        Log.i("TAG", "createObserver: ${list}")
        val host = fragment
        val loadService = host.loadsir
        loadService.showSuccess()
        // On refresh, the list replaces the data, and EmptyPage replaces the success view when the
        // list is empty.
        if (host.isRefreshing) {
            val listTypeAdapter = KnowledgeListFragment.getListTypeAdapterOf(host)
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
            // An empty load-more page marks that there is no more data, yet addData and
            // finishLoadMore still run on it.
            if (list.isEmpty()) {
                val sRefresh2 = host.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
                sRefresh2.finishLoadMoreWithNoMoreData()
            }

            val listTypeAdapter = KnowledgeListFragment.getListTypeAdapterOf(host)
            listTypeAdapter.addData(list)
            val sRefresh = host.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
            sRefresh.finishLoadMore()
        }
    }
}
