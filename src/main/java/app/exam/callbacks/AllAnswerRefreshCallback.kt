/*
 * Delivers one page of papers to AllAnswerPagerFragment's list adapter. It uses the fragment's
 * pageNo to choose between replacing and appending, then ends the matching SmartRefreshLayout
 * animation.
 */
package app.exam.callbacks

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AllPaperData as AllAnswerBean
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AllAnswerRefreshCallback(
    private val fragment: AllAnswerPagerFragment
) : (ArrayList<AllAnswerBean>) -> Unit {
    override fun invoke(data: ArrayList<AllAnswerBean>) {
        val self = fragment
        self.loadsir.showSuccess()
        // Page 1 replaces the list and ends pull-to-refresh. Any other page, for example pageNo 3,
        // appends to the list and ends load-more.
        if (self.pageNo == 1) {
            if (data.isEmpty()) {
                // On an empty first page, the empty page replaces the success state shown just
                // above, and setList below still runs with the empty list.
                self.loadsir.showCallback(EmptyPage::class.java)
            }
            with(self) {
                AllAnswerPagerFragment.collectAdapterOf(this).setList(data)
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            }
        } else {
            with(self) {
                AllAnswerPagerFragment.collectAdapterOf(this).addData(data)
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
            }
        }
    }
}
