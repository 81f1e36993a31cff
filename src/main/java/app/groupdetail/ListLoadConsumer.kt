/*
 * Puts a page of articles into GroupDetailsFragment2's list. When the fragment's refresh flag is
 * set, the rows replace the list, the refresh spinner stops, and an empty result shows the empty
 * page. Otherwise the rows are appended and load more is finished, and an empty result marks the
 * end of the data.
 */
package app.groupdetail

import app.callback.EmptyPage
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ListLoadConsumer(private val fragment: GroupDetailsFragment2) : (ArrayList<Article>) -> Unit {
    override fun invoke(t: ArrayList<Article>) {
        // The success page is shown first, so that an empty refresh can replace it with the empty
        // page right after.
        fragment.loadsir.showSuccess()
        if (fragment.refresh) {
            fragment.refresh = true
            GroupDetailsFragment2.listAdapterOf(fragment).setList(t)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
                .finishRefresh()
            if (t.isEmpty()) {
                //空页面
                fragment.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            fragment.refresh = false
            // An empty page is marked as having no more data, and finishLoadMore is still called
            // afterwards.
            if (t.isEmpty()) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
                    .finishLoadMoreWithNoMoreData()
            }
            GroupDetailsFragment2.listAdapterOf(fragment).addData(t)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
                .finishLoadMore()
        }
    }
}
