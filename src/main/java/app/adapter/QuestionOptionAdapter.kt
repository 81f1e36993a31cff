/*
 * Binds exam question options, colors checked ones green, and labels each row with a letter
 * derived from its position.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.QuestionsOptionData

class QuestionOptionAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_exampaper_question_option, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as QuestionsOptionData
        holder.setText(R.id.tv_question, data.name)
        // Both branches set the background and both text colors, so recycled rows never keep a
        // stale checked style.
        if (data.isCheck) {
            holder.setBackgroundResource(R.id.ll_question_option, R.drawable.shape_edfff4_bg)
            holder.setTextColorRes(R.id.tv_question, R.color.color_33C560)
            holder.setTextColorRes(R.id.tv_letter, R.color.color_33C560)
        } else {
            holder.setBackgroundResource(R.id.ll_question_option, R.drawable.shape_f5_bg)
            holder.setTextColorRes(R.id.tv_question, R.color.color_333333)
            holder.setTextColorRes(R.id.tv_letter, R.color.color_333333)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // This runs after super, which calls convert, so the letter lands on the row for this
        // position. Positions past 25 go on to '[' and later characters.
        super.onBindViewHolder(holder, position)
        // option letter: A, B, C, ...
        val c: Char = (position + 65).toChar()
        holder.setText(R.id.tv_letter, c.toString())
    }
}
