/*
 * Binds AllPaperData rows with the paper name, answered/total progress, accuracy followed by a
 * percent sign, and a labelled creation time.
 */
package app.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AllPaperData
import java.util.Date

class ExamPaperAdapter : BaseQuickAdapter<AllPaperData, BaseViewHolder>(R.layout.item_exam_all_pager) {

    override fun convert(holder: BaseViewHolder, allPaperBean: AllPaperData) {
        holder.setText(R.id.tv_title, allPaperBean.paper_name)
        // For example, answer_num 3 and topic_num 20 show "3/20" in green, while 0 answered stays
        // grey.
        holder.setText(R.id.tv_schedule, "${allPaperBean.answer_num}/${allPaperBean.topic_num}")
        holder.setTextColorRes(
            R.id.tv_schedule,
            if (allPaperBean.answer_num > 0) R.color.color_33C560 else R.color.color_808080
        )
        holder.setText(R.id.tv_accuracy, "${allPaperBean.accuracy}%")
        holder.setText(
            R.id.tv_time, "日期 " + TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Date(allPaperBean.create_time.toLong() * 1000))
        )
    }


}
