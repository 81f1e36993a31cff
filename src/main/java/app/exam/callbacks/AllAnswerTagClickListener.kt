/*
 * Handles a tap on a tag in the exam-type popup. It closes the popup, records the tapped position
 * as the selected tab and hands that tag's ExamTypeData to the fragment's selectExamType. It then
 * scrolls the horizontal tab list to the same position.
 */
package app.exam.callbacks

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment

class AllAnswerTagClickListener(
    private val fragment: AllAnswerPagerFragment
) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val self = fragment
        self.popupWindow!!.dissmiss()
        self.selectedTabIndex = position
        val target = self.mExamGVTagAdapter.getmVals()[position] as ExamTypeData
        self.selectExamType(target)
        (self.getCachedView(R.id.horizontalRecyclerView) as RecyclerView).smoothScrollToPosition(self.selectedTabIndex)
    }
}
