/*
 * Fills an AnswerParseFragment's explanation screen from one AnswerParseData. It renders the
 * question and explanation through RichText with images off, sets the type label and position
 * counter, and syncs collectState with the collect icon. It also builds per-option statuses for
 * the option list, writes the correct-answer letters and adds one coloured letter per user choice.
 * Answers arrive as comma-separated zero-based option indexes, so "0,2" means A and C. requireView
 * throws if the fragment has no view, so this must run while the view exists.
 */
package app.exam.callbacks

import app.adapter.ExamOptionAdapter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AnswerParseData
import com.priridex.mednews.data.entity.AnswerPaserQuestionsOptionData
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import com.zzhoujay.richtext.RichText

class AnswerParseBinder(private val fragment: AnswerParseFragment): (AnswerParseData) -> Unit {
    override fun invoke(answerParseData: AnswerParseData) {
        RichText.from(" ${answerParseData.title}")
            .apply {
                noImage(true)
            }.into(fragment.requireView().findViewById(R.id.tv_question))

        // question_type 1 gets the single-choice label; every other value gets the multiple-choice
        // label.
        fragment.requireView().findViewById<TextView>(R.id.tv_question_type).text = if (answerParseData.question_type == 1) "单选题" else "多选题"
        // questionIndex is zero-based, so index 0 of 20 questions shows 1/20.
        fragment.requireView().findViewById<TextView>(R.id.tv_question_index).text = "${fragment.questionIndex + 1}/${fragment.questionCount}"
        answerParseData.explain.let {
            " $it"
        }.let {
            RichText.from(it).apply {
                noImage(true)
            }
        }.into(fragment.requireView().findViewById(R.id.tv_answer_parse))
        fragment.collectState = answerParseData.is_collection
        if (fragment.collectState == "1"){
            AnswerParseFragment.showCollectedIcon(fragment)
        }else{
            AnswerParseFragment.showNotCollectedIcon(fragment)
        }
        // Splitting an empty string gives one empty element, so an empty field still yields a
        // one-item list; the isNotEmpty checks below skip that element.
        val answers = answerParseData.answer.split(",")
        val userAnswers = answerParseData.answer_index.split(",")
        val optionDatas = arrayListOf<AnswerPaserQuestionsOptionData>()

        val colorSpan = ForegroundColorSpan(fragment.resources.getColor(R.color.color_FF5D5C))
        val correctSpan = ForegroundColorSpan(fragment.resources.getColor(R.color.color_33C560))
        // 状态 1：用户选了但不在答案中；状态 2：该选项属于答案
        for (i in 0 until answerParseData.option.size){
            val option = AnswerPaserQuestionsOptionData(answerParseData.option[i],0)
            for(answer in answers) {
                for (userAnswer in userAnswers) {
                    // Trace with answers 0,2 and user answers 0,1: option 1 takes the first branch
                    // and ends as 1, options 0 and 2 end as 2, and option 3 stays 0.
                    if (userAnswer.isNotEmpty() && userAnswer != answer && userAnswer.toInt() == i && !answers.contains(userAnswer)) {
                        option.status = 1
                    } else if (answer.isNotEmpty() && answer.toInt() == i) {
                        option.status = 2
                    }
                }
            }
            optionDatas.add(option)
            fragment.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                .adapter = ExamOptionAdapter(optionDatas)
        }
        // Cleared first so binding another question does not keep the previous question's letters.
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_user_answer).removeAllViews()
        // 获取正确答案
        var answer = ""
        if (answerParseData.answer.isNotEmpty()){
            for (s in answers) {
                // Index to letter by offset from 'A', so "2" becomes 'C'; a non-numeric piece
                // makes toInt throw NumberFormatException.
                val char = ('A'.toInt() + s.toInt()).toChar()
                answer += char
            }
        }

        if (answerParseData.answer_index.isNotEmpty()) {
            for (userAnswerIndex in 0 until userAnswers.size){
                val textView = TextView(fragment.context)
                //将字符串转换为富文本对象
                val str = SpannableString(('A'.toInt() + userAnswers[userAnswerIndex].toInt()).toChar().toString())
                // Raw index strings are compared, so a user choice gets color_33C560 only when the
                // same string is in the answer list, otherwise color_FF5D5C.
                if (answers.contains(userAnswers[userAnswerIndex])) {
                    textView.setTextColor(fragment.resources.getColor(R.color.color_33C560))
                    Log.i("TAG", "setAnswerTextColor: " + str)
                }else{
                    textView.setTextColor(fragment.resources.getColor(R.color.color_FF5D5C))
                }
                textView.text = str
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_user_answer).addView(textView)
            }
        }
        fragment.requireView().findViewById<TextView>(R.id.tv_paper_answer).text = answer
    }

}
