package app.home

import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.loadsir.EmptyPage
import java.util.ArrayList

class OnlineVisitListHandler(private val fragment: OnlineVisitFragment) : (ArrayList<Any>) -> Unit {
    /**
     * A refresh replaces the list and shows the empty page when the list has no items. Loading
     * more appends, and an empty page marks the end of the data.
     */
    override fun invoke(list: ArrayList<Any>) {
        fragment.loadsir.showSuccess()
        if (fragment.isRefreshing) {
            fragment.isRefreshing = true
            // This replaces all items; it does not append.
            OnlineVisitFragment.getAdapterOf(fragment).setList(list)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).r()
            if (list.size == 0) {
                fragment.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            }
        } else {
            fragment.isRefreshing = false
            if (list.isEmpty()) {
                // An empty page means there is nothing more to load.
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).q()
            }
            OnlineVisitFragment.getAdapterOf(fragment).s(list)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).j()
        }
    }
}
