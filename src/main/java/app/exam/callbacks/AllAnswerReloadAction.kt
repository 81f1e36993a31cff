/*
 * Retries loading from page 1 for the currently selected exam type, showing the loading state
 * while the request runs.
 */
package app.exam.callbacks

import ext.showLoading
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment

class AllAnswerReloadAction(
    private val fragment: AllAnswerPagerFragment
) : () -> Unit {
    override fun invoke() {
        val self = fragment
        fragment.loadsir.showLoading()
        with(self) {
            pageNo = 1
            AllAnswerPagerFragment.requestViewModelOf(this).getAllPaperList(selectedExamTypeId, pageNo)
        }
    }
}
