/*
 * Applies one page of collected papers to WrongPagerFragment's list adapter, using pageNo to
 * choose between replacing and appending. It then ends the matching SmartRefreshLayout animation.
 */
package app.exam.callbacks

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CollectionPaperListData as WrongPagerBean
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class WrongPagerRefreshCallback(
    private val fragment: WrongPagerFragment
) : (ArrayList<WrongPagerBean>) -> Unit {
    override fun invoke(data: ArrayList<WrongPagerBean>) {
        val self = fragment
        self.loadsir.showSuccess()
        // pageNo 1 replaces the list and ends pull-to-refresh. Any later page, for example 2,
        // appends to the list and ends load-more.
        if (self.pageNo == 1) {
            if (data.isEmpty()) {
                // setList below still runs with the empty list after the empty page is shown.
                self.loadsir.showCallback(EmptyPage::class.java)
            }
            with(self) {
                WrongPagerFragment.collectAdapterOf(this).setList(data)
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            }
        } else {
            with(self) {
                WrongPagerFragment.collectAdapterOf(this).addData(data)
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
            }
        }
    }
}
