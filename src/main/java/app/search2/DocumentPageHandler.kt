package app.search2

import app.loadcallback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.SearchDocument
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A refresh replaces the list and shows the empty page when nothing came back; loading more
 * appends the data and finishes the load with j.
 */
class DocumentPageHandler(private val fragment: DocumentListFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(listData: ArrayList<*>) {
        fragment.loadsir.a()
        if (fragment.isRefresh) {
            fragment.isRefresh = true
            fragment.adapterOf().setList(listData as MutableList<SearchDocument>)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .r()
            if (listData.size == 0) {
                fragment.loadsir.a.b(EmptyPage::class.java)
            }
        } else {
            fragment.isRefresh = false
            // An empty page triggers q before the append, and the empty list is still passed to s.
            if (listData.isEmpty()) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .q()
            }

            fragment.adapterOf().s(listData as Collection<SearchDocument?>)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                .j()
        }
    }
}
