/*
 * Lists one question's answer options, styling each row by its status and labelling it with a
 * letter from its position. convert sets the text and the status look, and onBindViewHolder then
 * runs the base binding before writing the letter, because convert has no position.
 */
package app.adapter

import android.widget.ImageView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AnswerPaserQuestionsOptionData
import java.util.ArrayList

class ExamOptionAdapter(list: ArrayList<AnswerPaserQuestionsOptionData>) :
    BaseQuickAdapter<AnswerPaserQuestionsOptionData, BaseViewHolder>(R.layout.item_exampaper_question_option, list) {

    override fun convert(holder: BaseViewHolder, examOptionBean: AnswerPaserQuestionsOptionData) {
        holder.setText(R.id.tv_question, examOptionBean.name)
        val img_result = holder.getView<ImageView>(R.id.iv_result)
        // Status 0 hides the icon and uses grey text, 1 shows the mistake icon in red and 2 the
        // correct icon in green; any other value changes nothing, so the row keeps what a recycled
        // holder last showed.
        when (examOptionBean.status) {
            0 -> {
                img_result.visibility = View.GONE
                holder.setBackgroundResource(
                    R.id.ll_question_option,
                    R.drawable.shape_f5_bg
                )
                holder.setTextColorRes(R.id.tv_question, R.color.color_333333)
                holder.setTextColorRes(R.id.tv_letter, R.color.color_333333)
            }
            1 -> {
                img_result.visibility = View.VISIBLE
                holder.setBackgroundResource(
                    R.id.ll_question_option,
                    R.drawable.shape_ffefef_bg
                )
                holder.setTextColorRes(R.id.tv_question, R.color.color_F95A57)
                holder.setTextColorRes(R.id.tv_letter, R.color.color_F95A57)
                img_result.setImageResource(R.drawable.exam_answer_parse_mistake)
            }
            2 -> {
                img_result.visibility = View.VISIBLE
                holder.setBackgroundResource(
                    R.id.ll_question_option,
                    R.drawable.shape_edfff4_bg
                )
                holder.setTextColorRes(R.id.tv_question, R.color.color_33C560)
                holder.setTextColorRes(R.id.tv_letter, R.color.color_33C560)
                img_result.setImageResource(R.drawable.exam_answer_parse_correct)
            }
            else -> {

            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // option letter: 0 -> 'A', 1 -> 'B', ...
        val c = position + 65
        // Letters cover only positions 0 to 25; from 26 on the codes move past 'Z'.
        holder.setText(R.id.tv_letter, c.toChar().toString())
    }



}
