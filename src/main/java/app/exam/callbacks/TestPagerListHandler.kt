package app.exam.callbacks

import callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.exam.TestPagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Applies one page of results. Page 1 replaces the list; later pages append to it.
 */
class TestPagerListHandler(private val fragment: TestPagerFragment): (ArrayList<Any>) -> Unit {
    override fun invoke(list: ArrayList<Any>) {
        fragment.run {
            loadsir.showSuccess()
            if (pageNum == 1) {
                if (list.isEmpty()) {
                    // An empty first page shows the empty layout, but setList still runs so that
                    // old items are cleared.
                    loadsir.loadLayout.showCallback(EmptyPage::class.java)
                }
                adapter.setList(list)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).r()
            } else {
                // An empty later page triggers q() on the refresh layout before appending nothing.
                if (list.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                        .q()
                }
                adapter.addData(list)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).j()
            }
        }
    }
}
