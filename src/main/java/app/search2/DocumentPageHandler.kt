/*
 * Handles a page of Article search results for SearchResultFragment, replacing the list on refresh
 * and appending to it otherwise.
 */
package app.search2

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DocumentPageHandler(private val fragment: SearchResultFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(listData: ArrayList<*>) {
        fragment.loadsir.showSuccess()
        // On refresh, the adapter data is replaced and the refresh animation ends; an empty result
        // switches to EmptyPage.
        if (fragment.isRefresh) {
            fragment.isRefresh = true
            fragment.adapterOf().setList(listData as MutableList<Article>)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .finishRefresh()
            if (listData.size == 0) {
                fragment.loadsir.showCallback(EmptyPage::class.java)
            }
        } else {
            // On load more, an empty page marks the list as fully loaded. The items are appended
            // either way, and the load-more state is then finished.
            fragment.isRefresh = false
            if (listData.isEmpty()) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMoreWithNoMoreData()
            }

            fragment.adapterOf().addData(listData as Collection<Article>)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .finishLoadMore()
        }
    }
}
