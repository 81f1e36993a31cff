/*
 * Binds department groups to rows showing a name and a circular cover, and shows at most six of
 * them. A cover comes either from a drawable resource or from the cover string passed to
 * ImageLoader.
 */
package app.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Group
import app.context.AppContextHolder
import app.media.ImageLoader

class DepartmentAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rec_department, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as Group
        holder.setText(R.id.tv_dep_name, data.name)
        // id -1 marks a local entry whose cover is a drawable resource id
        if (data.id == -1) {
            val context = AppContextHolder.appContext
            // In this branch cover holds the resource id as text, so toInt() throws if the text is
            // not numeric.
            val resource = data.cover.toInt()
            Glide.with(context).load(resource).circleCrop()
                .into(holder.getView<ImageView>(R.id.img_dep_cover))
        } else {
            ImageLoader.loadImage(
                AppContextHolder.appContext,
                data.cover,
                holder.getView(R.id.img_dep_cover)
            )
        }
    }

    override fun getItemCount(): Int {
        // Caps the list at six rows, so with 9 groups only the first 6 are bound.
        return if (data.size > 6) 6 else data.size
    }
}
