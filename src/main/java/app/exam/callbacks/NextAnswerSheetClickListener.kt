/*
 * Moves an AnswerParseFragment one question forward in its answer-sheet list on click, refusing at
 * the last index with a toast, then reloads the explanation.
 */
package app.exam.callbacks

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.AnswerSheetData
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment

class NextAnswerSheetClickListener(
    private val fragment: AnswerParseFragment,
    private val answerSheetDatas: ArrayList<AnswerSheetData>,
    private val position: Int
) : View.OnClickListener {

    /**
     * Always passed as the type argument, unlike the collection variant, which takes it from its
     * constructor.
     */
    private val type: String = "0"

    override fun onClick(view: View?) {
        fragment.run {
            if (questionIndex == questionCount - 1){
                ToastUtils.showShort("已经是最后一题了")
                return
            }
            // The prefix increment writes back to the fragment's questionIndex before the lookup,
            // so index 3 reads entry 4.
            questionId = answerSheetDatas[++questionIndex].question_id.toInt()
            loadQuestionExplain(position,type)
        }
    }
}
