/*
 * Renders ExamTypeData as tags: shape_5d96f3_round_bg with white text when isCheck is set,
 * shape_comment_white_round_bg with grey text otherwise.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData

class DepartmentTagAdapter : BaseQuickAdapter<ExamTypeData, BaseViewHolder>(R.layout.item_department_hori) {

    override fun convert(holder: BaseViewHolder, examTypeBean: ExamTypeData) {
        holder.setText(R.id.tv_tag, examTypeBean.name)
        // Made visible on every bind, whatever state the recycled holder arrives in.
        holder.setVisible(R.id.tv_tag, true)
        // Both branches set background and text color, since holders are reused between checked
        // and unchecked items.
        if (examTypeBean.isCheck) {
            holder.setBackgroundResource(
                R.id.tv_tag,
                R.drawable.shape_5d96f3_round_bg
            )
            holder.setTextColorRes(R.id.tv_tag, R.color.white)
        } else {
            holder.setBackgroundResource(
                R.id.tv_tag,
                R.drawable.shape_comment_white_round_bg
            )
            holder.setTextColorRes(R.id.tv_tag, R.color.color_999999)
        }
    }



}
