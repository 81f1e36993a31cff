/*
 * Handles a freshly loaded list of exam types for AllAnswerPagerFragment. It rebuilds the popup
 * tag adapter, enables the dropdown and fills the horizontal tab list. It then resets paging and
 * either shows the empty page or marks the selected type and requests that type's first page of
 * papers.
 */
package app.exam.callbacks

import android.widget.ImageView
import android.widget.TextView
import app.adapter.ExamTypeTagAdapter
import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment

class AllAnswerDataCallback(private val fragment: AllAnswerPagerFragment) : (ArrayList<ExamTypeData>) -> Unit {

    override fun invoke(data: ArrayList<ExamTypeData>) {
        val self = fragment
        self.mExamGVTagAdapter = ExamTypeTagAdapter(self.mActivity, data)
        (fragment.getCachedView(R.id.iv_dropdown) as ImageView).isEnabled = true
        with(self) {
            AllAnswerPagerFragment.horiAdapterOf(this).setList(data)
            // Paging is reset to 1 before the empty check, so AllAnswerRefreshCallback replaces
            // the list, rather than appending to it, when this request's reply arrives.
            pageNo = 1
            if (data.isEmpty()) {
                loadsir.showCallback(EmptyPage::class.java)
                return
            }
            // An out-of-range selectedMenuIndex throws here.
            selectedExamTypeId = data[selectedTabIndex].id
            data[selectedTabIndex].isCheck = true
            (getCachedView(R.id.tv_selected_tag) as TextView).text = data[selectedTabIndex].name
            AllAnswerPagerFragment.requestViewModelOf(self).getAllPaperList(selectedExamTypeId, pageNo)
        }
    }
}
