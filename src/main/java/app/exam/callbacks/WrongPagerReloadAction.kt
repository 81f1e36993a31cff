/*
 * Retries from page 1 with the current examTypeId and listType, showing the loading state while
 * the collected-paper request runs.
 */
package app.exam.callbacks

import ext.showLoading
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment

class WrongPagerReloadAction(
    private val fragment: WrongPagerFragment
) : () -> Unit {
    override fun invoke() {
        val self = fragment
        fragment.loadsir.showLoading()
        with(self) {
            pageNo = 1
            WrongPagerFragment.requestViewModelOf(this).getCollectionPaperList(examTypeId, listType, pageNo)
        }
    }
}
