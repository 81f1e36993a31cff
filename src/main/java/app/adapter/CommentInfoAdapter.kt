/*
 * Binds CommentListData rows with the comment, its time formatted by ImageLoader, the commented
 * article's title and content, the user's avatar and the article's thumbnail. Both images go
 * through ImageLoader.loadImageOrDefault.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CommentListData
import app.media.ImageLoader
import app.context.AppContextHolder

class CommentInfoAdapter : BaseQuickAdapter<CommentListData, BaseViewHolder>(R.layout.item_comment_info) {

    override fun convert(holder: BaseViewHolder, commentListData: CommentListData) {
        // The steps run in order, so an exception while setting the title skips the description
        // and both images, and those views keep whatever the recycled holder showed for an earlier
        // item.
        try {
            holder.setText(R.id.tv_comment, commentListData.content)
                .setText(
                    R.id.tv_comment_time,
                    ImageLoader.formatTime(commentListData.create_time)
                )
                .setText(R.id.tv_title, commentListData.article.title).setText(
                    R.id.tv_desc,
                    commentListData.article.content
                )
            ImageLoader.loadImageOrDefault(
                AppContextHolder.appContext, commentListData.user.avatar_url,
                holder.getView<ImageView>(
                    R.id.img_user_head
                )
            )
            ImageLoader.loadImageOrDefault(
                AppContextHolder.appContext, commentListData.article.thumbnail,
                holder.getView<ImageView>(
                    R.id.img_cover
                )
            )
        } catch (e: Exception) {
            // incomplete items are left partly bound
        }
    }


}
