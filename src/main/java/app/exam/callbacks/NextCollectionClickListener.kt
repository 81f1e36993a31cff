/*
 * Advances an AnswerParseFragment to the next entry of a collection answer sheet on click, with a
 * toast at the last index, then reloads the explanation using the constructor's position and type.
 */
package app.exam.callbacks

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.CollectionAnswerSheetData
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment

class NextCollectionClickListener(
    private val fragment: AnswerParseFragment,
    private val collectionAnswerSheetDatas: ArrayList<CollectionAnswerSheetData>,
    private val position: Int,
    private val type: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.run {
            // The return inside the inline run leaves onClick, so nothing changes at the last
            // question.
            if (questionIndex == questionCount - 1){
                ToastUtils.showShort("已经是最后一题了")
                return
            }
            // The prefix increment updates the fragment's questionIndex first, so index 3 reads
            // entry 4.
            questionId = collectionAnswerSheetDatas[++questionIndex].question_id
            loadQuestionExplain(position,type)
        }
    }
}
