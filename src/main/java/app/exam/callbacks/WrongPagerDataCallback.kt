/*
 * Handles the exam-type list for WrongPagerFragment. It rebuilds the popup tag adapter, enables
 * the dropdown, fills the horizontal tab list and resets paging. For a non-empty list, it then
 * selects the type at selectedMenuIndex and requests that type's first page of collected papers,
 * filtered by listType.
 */
package app.exam.callbacks

import android.widget.ImageView
import android.widget.TextView
import app.adapter.ExamTypeTagAdapter
import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment

class WrongPagerDataCallback(
    private val fragment: WrongPagerFragment
) : (ArrayList<ExamTypeData>) -> Unit {

    override fun invoke(data: ArrayList<ExamTypeData>) {
        val self = fragment
        self.mExamGVTagAdapter = ExamTypeTagAdapter(self.mActivity, data)
        (fragment.getCachedView(R.id.iv_dropdown) as ImageView).isEnabled = true
        // selectedMenuIndex must be a valid index into data, or the lookups below throw; an empty
        // list shows the empty page instead.
        with(self) {
            WrongPagerFragment.horiAdapterOf(this).setList(data)
            // Resetting to 1 makes WrongPagerRefreshCallback replace the list, rather than append
            // to it, when the reply arrives.
            pageNo = 1
            if (data.isEmpty()) {
                loadsir.showCallback(EmptyPage::class.java)
                return
            }
            examTypeId = data[selectedMenuIndex].id
            data[selectedMenuIndex].isCheck = true
            (getCachedView(R.id.tv_selected_tag) as TextView).text = data[selectedMenuIndex].name
            WrongPagerFragment.requestViewModelOf(self).getCollectionPaperList(examTypeId, listType, pageNo)
            // The list adapter keeps the selected type's name in examTypeName; it is set after the
            // request call.
            WrongPagerFragment.collectAdapterOf(self).examTypeName = data[selectedMenuIndex].name
        }
    }
}
