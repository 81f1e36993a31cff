package app.groupdetail

import callback.EmptyPage
import com.priridex.mednews.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ListLoadConsumer(private val fragment: GroupDetailsFragment2) : (ArrayList<Any>) -> Unit {
    /**
     * On refresh the list is replaced and an empty result shows the empty page; otherwise items
     * are appended.
     */
    override fun invoke(t: ArrayList<Any>) {
        fragment.loadsir.showContent()
        if (fragment.refresh) {
            fragment.refresh = true
            GroupDetailsFragment2.listAdapterOf(fragment).setList(t)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
                .r()
            if (t.isEmpty()) {
                //空页面
                fragment.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            fragment.refresh = false
            // An empty page while loading more marks that there is no more data.
            if (t.isEmpty()) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
                    .q()
            }
            GroupDetailsFragment2.listAdapterOf(fragment).s(t)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
                .j()
        }
    }
}
