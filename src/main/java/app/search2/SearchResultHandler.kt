/*
 * Handles a page of document search results for SearchDocumentFragment, using fragment.page to
 * choose between replacing and appending.
 */
package app.search2

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DocumentListData as SearchDocument
import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchResultHandler(private val fragment: SearchDocumentFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(listData: ArrayList<*>) {
        fragment.loadsir.showSuccess()
        // For the first page, the adapter's data is replaced and the refresh ends; if nothing came
        // back, the view switches to EmptyPage.
        if (fragment.page == 1) {
            fragment.pathWayAdapterOf().setList(listData as MutableList<SearchDocument>?)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .finishRefresh()
            if (listData.size == 0) {
                fragment.loadsir.showCallback(EmptyPage::class.java)
            }
        } else {
            // For later pages, an empty result marks no more data and leaves the list untouched;
            // otherwise the items are appended. Either way the load-more state is then finished.
            if (listData.isEmpty()) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMoreWithNoMoreData()
            } else {
                fragment.pathWayAdapterOf().addData(listData as Collection<SearchDocument>)
            }
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .finishLoadMore()
        }
    }
}
