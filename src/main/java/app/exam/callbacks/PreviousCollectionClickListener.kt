/*
 * Steps an AnswerParseFragment back one entry in a collection answer sheet on click, with a toast
 * at index 0, then reloads the explanation using the constructor's position and type.
 */
package app.exam.callbacks

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.CollectionAnswerSheetData
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment

class PreviousCollectionClickListener(
    private val fragment: AnswerParseFragment,
    private val collectionAnswerSheetDatas: ArrayList<CollectionAnswerSheetData>,
    private val position: Int,
    private val type: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.run {
            if (questionIndex == 0){
                ToastUtils.showShort("已经是第一题了")
                return
            }
            // The prefix decrement updates the fragment's questionIndex first, so index 4 reads
            // entry 3, and questionId is set before the reload call.
            questionId = collectionAnswerSheetDatas[--questionIndex].question_id
            loadQuestionExplain(position,type)
        }
    }
}
