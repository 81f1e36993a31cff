/*
 * Lists UploadFileListData rows with BaseQuickAdapter. convert fills each row's text views,
 * turning the numeric type and status into labels through two private lookups. The click listener
 * set in init reads the tapped item from the same data list by position and hands three of its
 * values to NavHelper, with the tapped view's nav controller.
 */
package app.adapter

import android.os.Bundle
import androidx.navigation.Navigation
import app.navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UploadFileListData

/**
 * Growth-value rows of the uploads (IntegralManegeFragment, IntegralAllListFragment): title, type,
 * upload day, review status and score. A tap opens the upload's review pager
 * (IntegralDetailGroupFragment) with its batch id, status and confirmed score.
 */
class IntegralListAdapter : BaseQuickAdapter<UploadFileListData, BaseViewHolder>(R.layout.item_integral) {

    init {
        setOnItemClickListener { _, view, position ->
            val item = data[position]
            NavHelper.navigate(
                Navigation.findNavController(view),
                R.id.integralDetailGroupFragment,
                Bundle().apply {
                    // The batch id is taken from upload_count. The keys id, status and REAL_SCORE
                    // are the ones the destination has to read.
                    putInt("id", item.upload_count)
                    putInt("status", item.status)
                    putString("REAL_SCORE", item.real_score)
                }
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: UploadFileListData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_type, typeName(item.type))
        holder.setText(R.id.tv_time, item.upload_time_str)
        holder.setText(R.id.tv_status, statusName(item.status))
        // The score is followed by a fixed unit suffix, so a score of 15 shows as 15成长值.
        holder.setText(R.id.tv_integral, "${item.score}成长值")
    }

    /** Upload types as the server numbers them (69 to 72). */
    private fun typeName(type: Int) = when (type) {
        // Codes outside 69 to 72 fall to else, which leaves tv_type empty.
        69 -> "手术视频"
        70 -> "学术视频"
        71 -> "定向病例"
        72 -> "非定向病例"
        else -> ""
    }

    /** Review states 1 to 6, as the detail page names them. */
    private fun statusName(status: Int) = when (status) {
        // Any other status leaves tv_status blank.
        1 -> "待审核"
        2 -> "已驳回"
        3 -> "待确认"
        4 -> "已确认"
        5 -> "已取消"
        6 -> "审核待定"
        else -> ""
    }
}
