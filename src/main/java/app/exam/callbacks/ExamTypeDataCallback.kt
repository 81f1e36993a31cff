/*
 * Stores the exam-type list on ExaminationFragment and shows it in the gvTag grid. When the list
 * has entries, the first one becomes the selected type and its name fills both department labels.
 * The test-center stats for that type are then requested, and TestCenterStatsCallback receives
 * them.
 */
package app.exam.callbacks

import android.widget.TextView
import app.adapter.ExamTypeFlowAdapter
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment

/**
 * 检验科目分类列表回调提取
 */
class ExamTypeDataCallback(
    private val fragment: ExaminationFragment
) : (ArrayList<ExamTypeData>) -> Unit {
    override fun invoke(data: ArrayList<ExamTypeData>) {
        val self = fragment
        self.examTypes = data
        val tagAdapter = ExamTypeFlowAdapter(self.mActivity, data)
        self.gvTag.adapter = tagAdapter
        if (data.isNotEmpty()) {
            self.selectedExamType = data[0]
            (self.getCachedView(R.id.tv_department) as TextView).text = self.selectedExamType!!.name
            self.tvPopDepartment.text = self.selectedExamType!!.name
            ExaminationFragment.getRequestExamViewModelOf(self).getTestCenter(self.selectedExamType!!.id)
        }
    }
}
