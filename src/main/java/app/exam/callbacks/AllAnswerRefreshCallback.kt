package app.exam.callbacks

import app.state.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AllAnswerBean
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AllAnswerRefreshCallback(
    private val fragment: AllAnswerPagerFragment
) : (ArrayList<AllAnswerBean>) -> Unit {
    /**
     * When pageNo is 1 the list is replaced, or the empty page is shown if nothing came back;
     * otherwise the data is appended.
     */
    override fun invoke(data: ArrayList<AllAnswerBean>) {
        val self = fragment
        self.loadsir.a()
        if (self.pageNo == 1) {
            if (data.isEmpty()) {
                self.loadsir.a.b(EmptyPage::class.java)
            } else {
                with(self) {
                    AllAnswerPagerFragment.collectAdapterOf(this).setList(data)
                    (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).r()
                }
            }
        } else {
            with(self) {
                AllAnswerPagerFragment.collectAdapterOf(this).s(data)
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).j()
            }
        }
    }
}
