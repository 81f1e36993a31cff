/*
 * Binds online visit entries to rows showing the company, title, formatted publish time,
 * participant count and a join-status badge.
 */
package app.adapter

import app.media.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.VisitListData

class OnlineVisitAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_online_visit, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as VisitListData
        holder.setText(R.id.tv_title, data.company)
        holder.setText(R.id.tv_desc, data.title)
        holder.setText(R.id.tv_time, ImageLoader.formatTime(data.publish_time))
        holder.setText(R.id.tv_join_count, data.user_count.toString())
        // An is_join of 0 shows "待参与" (to join) on bg_mine_login, and any other value shows "已参与"
        // (joined) on bg_mine_nopresslogin. Both branches set the text and background, so recycled
        // rows are fully reset.
        if (data.is_join == 0) {
            holder.setBackgroundResource(R.id.tv_isjoin, R.drawable.bg_mine_login)
            holder.setText(R.id.tv_isjoin, "待参与")
        } else {
            holder.setBackgroundResource(R.id.tv_isjoin, R.drawable.bg_mine_nopresslogin)
            holder.setText(R.id.tv_isjoin, "已参与")
        }
    }
}
