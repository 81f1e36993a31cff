/*
 * Binds PaperListData rows with the paper name and answered/total progress; for example 5 of 12
 * answered shows "5/12" in green, while 0 answered stays grey.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.PaperListData

class PaperListAdapter : BaseQuickAdapter<PaperListData, BaseViewHolder>(R.layout.item_exampager) {


    override fun convert(holder: BaseViewHolder, examPaperBean: PaperListData) {
        holder.setText(R.id.tv_title, examPaperBean.paper_name)
        holder.setText(R.id.tv_schedule, "${examPaperBean.answer_num}/${examPaperBean.topic_num}")
        holder.setTextColorRes(
            R.id.tv_schedule,
            if (examPaperBean.answer_num > 0) R.color.color_33C560 else R.color.color_808080
        )
    }
}
