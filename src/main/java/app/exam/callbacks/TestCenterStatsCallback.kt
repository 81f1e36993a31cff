/*
 * Shows test-center statistics on ExaminationFragment. The total, answered and error counts appear
 * as plain numbers, and accuracy appears both as a percentage label and as the circular progress
 * value.
 */
package app.exam.callbacks

import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.TestCenterData
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment
import com.priridex.mednews.weight.CircularProgressView

class TestCenterStatsCallback(
    private val fragment: ExaminationFragment
) : (TestCenterData) -> Unit {
    override fun invoke(data: TestCenterData) {
        (fragment.getCachedView(R.id.tv_total_questions_number) as TextView).text = data.topic_num.toString()
        (fragment.getCachedView(R.id.tv_questions_done) as TextView).text = data.answer_num.toString()
        (fragment.getCachedView(R.id.tv_questions_number) as TextView).text = data.error_num.toString()
        (fragment.getCachedView(R.id.tv_accuracy) as TextView).text = "${data.accuracy}%"
        (fragment.getCachedView(R.id.mCircularProgressView) as CircularProgressView).progress = data.accuracy
    }
}
