/*
 * Success handler of GroupListFragment's product requests; the fragment's refresh flag picks
 * setList or addData and which refresh-layout animation to end.
 */
package app.groupdetail

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ProductListData
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Shows one page of a group's products: a refresh replaces the list (an empty one shows the empty
 * page), a later page is appended (an empty one ends the loading).
 */
class ProductListConsumer(private val fragment: GroupListFragment) : (ArrayList<ProductListData>) -> Unit {
    override fun invoke(t: ArrayList<ProductListData>) {
        // Content is shown first, and an empty refresh then swaps the empty page in.
        fragment.loadsir.showSuccess()
        val refreshLayout = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
        if (fragment.refresh) {
            fragment.productAdapter.setList(t)
            refreshLayout.finishRefresh()
            if (t.isEmpty()) {
                fragment.loadsir.showCallback(EmptyPage::class.java)
            }
        } else {
            fragment.productAdapter.addData(t)
            if (t.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // Only a non-empty later page leaves load-more open for another page.
                refreshLayout.finishLoadMore()
            }
        }
    }
}
