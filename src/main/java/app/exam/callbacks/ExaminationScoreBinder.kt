/*
 * Renders an ExaminationResultsFragment's score page from one ScoreData. Accuracy picks a
 * background and tip-colour band, and is_collection sets the fragment's examType and the collect
 * icon. Accuracy, question counts and the message then fill the text views and the circular
 * progress. The collect icon's click listener is attached here as well.
 */
package app.exam.callbacks

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ScoreData
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment
import com.priridex.mednews.weight.CircularProgressView

class ExaminationScoreBinder(private val fragment: ExaminationResultsFragment): (ScoreData) -> Unit {
    override fun invoke(scoreData: ScoreData) {
        // Bands are inclusive, so 50 falls in the first, 51 to 70 in the second and 85 in the
        // third; anything above 90, and any negative value, goes to the last branch.
        when(scoreData.accuracy){
            in 0..50 -> {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_result).background =
                    fragment.resources.getDrawable(R.drawable.shape_gradient_exam_results_50)
                fragment.requireView().findViewById<TextView>(R.id.tv_collect_tip).setTextColor(Color.parseColor("#FF6968"))
            }
            in 51 .. 70->{
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_result).background =
                    fragment.resources.getDrawable(R.drawable.shape_gradient_exam_results_70)
                fragment.requireView().findViewById<TextView>(R.id.tv_collect_tip).setTextColor(Color.parseColor("#FFBC50"))
            }
            in 71 .. 90 -> {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_result).background =
                    fragment.resources.getDrawable(R.drawable.shape_gradient_exam_results_90)
                fragment.requireView().findViewById<TextView>(R.id.tv_collect_tip).setTextColor(Color.parseColor("#3F8CFE"))
            }
            else -> {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_result).background =
                    fragment.resources.getDrawable(R.drawable.shape_gradient_exam_results_100)
                fragment.requireView().findViewById<TextView>(R.id.tv_collect_tip).setTextColor(Color.parseColor("#9068F4"))
            }
        }
        
        fragment.examType = scoreData.is_collection
        val ivCollect = fragment.requireView().findViewById<ImageView>(R.id.iv_collect)
        // Only 1 shows the collected icon, matching the values CollectSuccessHandler and
        // CancelCollectResultHandler write into examType.
        val picResId = if (fragment.examType == 1) R.drawable.exam_collected else R.drawable.exam_collect
        ivCollect.setImageResource(picResId)
        ivCollect.setOnClickListener(ExaminationResultsClickListener(fragment))

        // The same number feeds the label and the progress view, so 80 reads 80% and sets progress
        // to 80.
        fragment.requireView().findViewById<TextView>(R.id.tv_accuracy).text = "${scoreData.accuracy}%"
        fragment.requireView().findViewById<CircularProgressView>(R.id.mCircularProgressView)
            .setProgress(scoreData.accuracy)
        // For 20 questions with 16 right, the sentence states the mock paper had 20 questions and
        // 16 were answered correctly.
        fragment.requireView().findViewById<TextView>(R.id.tv_result).text = "本次模拟试卷共${scoreData.topic_num}道题答对${scoreData.right_num}道!"
        fragment.requireView().findViewById<TextView>(R.id.tv_evaluate).text = scoreData.msg

        fragment.requireView().findViewById<TextView>(R.id.tv_paper_num).text = "${scoreData.topic_num}题"
    }
}
