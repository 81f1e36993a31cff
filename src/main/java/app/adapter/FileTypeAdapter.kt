/*
 * Binds upload file types to rows showing a title, an icon and the growth points (成长值) earned for
 * that type.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FileTypeData

class FileTypeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_upload_type, null) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as FileTypeData
        holder.setText(R.id.tv_type, data.title)
        // Types 69–72 pick the icon and the points. Any other type keeps img 0 and the default 300
        // points, so its row shows no icon.
        var img = 0
        var score = 300
        when (data.type) {
            69 -> {
                img = R.mipmap.img_up_type_operation_video
                score = 300
            }

            70 -> {
                img = R.mipmap.img_up_type_lesson_video
                score = 200
            }

            71 -> {
                img = R.mipmap.img_up_type_directed_case
                score = 15
            }

            72 -> {
                img = R.mipmap.img_up_type_undirected_case
                score = 10
            }
        }
        // Example: type 71 shows "15成长值".
        holder.setText(R.id.tv_integral, "${score}成长值")
        holder.getView<ImageView>(R.id.iv_type).setImageResource(img)
    }
}
