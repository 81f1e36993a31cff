/*
 * Binds CommentData rows with the commenter's nickname, the comment text, its preformatted
 * creation time and a round avatar loaded through Glide.
 */
package app.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CommentData
import app.context.AppContextHolder

class CommentAdapter : BaseQuickAdapter<CommentData, BaseViewHolder>(R.layout.item_comment) {

    override fun convert(holder: BaseViewHolder, child: CommentData) {
        holder.setText(R.id.tv_user_name, child.user.user_nickname)
            .setText(R.id.tv_comment, child.content)
            .setText(R.id.tv_comment_time, child.format_create_time)
        val img_user_head = holder.getView<ImageView>(R.id.img_user_head)
        val context = AppContextHolder.appContext
        val img_url = child.user.avatar_url
        // Shows img_head while loading and icon_error_circle if the load fails; using the
        // application context ties the request to the application rather than to a screen's
        // lifecycle.
        Glide.with(context).load(img_url)
            .placeholder(R.drawable.img_head)
            .error(R.drawable.icon_error_circle)
            .circleCrop()
            .into(img_user_head)
    }
}
