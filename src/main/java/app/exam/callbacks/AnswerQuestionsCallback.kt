/*
 * Stores the loaded exam or practice questions in AnswerFragment and resets currentPage to the
 * first question. It calls initAnswerData before setPaperData shows that first question.
 */
package app.exam.callbacks

import com.priridex.mednews.data.entity.QuestionsData
import com.priridex.mednews.ui.fragment.home.exam.AnswerFragment

/**
 * 回调 考试/练习试题列表
 */
class AnswerQuestionsCallback(
    private val fragment: AnswerFragment
) : (ArrayList<QuestionsData>) -> Unit {
    override fun invoke(data: ArrayList<QuestionsData>) {
        val self = fragment
        self.mQuestionsDatas = data
        self.currentPage = 0
        self.initAnswerData()
        self.setPaperData(self.mQuestionsDatas[self.currentPage] as QuestionsData)
    }
}
