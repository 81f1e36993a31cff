package app.exam.callbacks

import app.state.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.WrongPagerBean
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WrongPagerRefreshCallback(
    private val fragment: WrongPagerFragment
) : (ArrayList<WrongPagerBean>) -> Unit {
    /**
     * Page 1 replaces the list, or shows the empty page if there are no items; later pages append.
     */
    override fun invoke(data: ArrayList<WrongPagerBean>) {
        val self = fragment
        self.loadsir.a()
        if (self.pageNo == 1) {
            // An empty later page adds nothing and does not show the empty page.
            if (data.isEmpty()) {
                self.loadsir.a.b(EmptyPage::class.java)
            } else {
                with(self) {
                    WrongPagerFragment.collectAdapterOf(this).setList(data)
                    (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).r()
                }
            }
        } else {
            with(self) {
                WrongPagerFragment.collectAdapterOf(this).s(data)
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).j()
            }
        }
    }
}
