/*
 * Steps an AnswerParseFragment back one question in its answer-sheet list on click, with a toast
 * at index 0, then reloads the explanation with a fixed type of "0".
 */
package app.exam.callbacks

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.AnswerSheetData
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment

class PreviousAnswerSheetClickListener(
    private val fragment: AnswerParseFragment,
    private val answerSheetDatas: ArrayList<AnswerSheetData>,
    private val position: Int
) : View.OnClickListener {

    private val type: String = "0"

    override fun onClick(view: View?) {
        fragment.run {
            if (questionIndex == 0){
                ToastUtils.showShort("已经是第一题了")
                return
            }
            // Decrementing first both updates the fragment's questionIndex and selects the entry,
            // so index 4 loads entry 3; the id goes through toInt.
            questionId = answerSheetDatas[--questionIndex].question_id.toInt()

            loadQuestionExplain(position,type)
        }
    }
}
