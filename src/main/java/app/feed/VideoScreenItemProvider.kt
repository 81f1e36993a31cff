/*
 * Binds an Article to the full-screen video row, which uses layout item_type_video_screen under
 * view type 2. It fills the title, group, both time fields and the counts. Glide shows a circular
 * group avatar and ImageLoader shows the cover, both using the application context, so these loads
 * are not tied to a fragment's lifecycle. The row sets the like icon and sends taps to
 * VideoScreenClickListener.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.context.AppContextHolder
import app.media.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 视频全屏
 */
class VideoScreenItemProvider : BaseItemProvider<Article>() {
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_type_video_screen
    }

    override fun convert(
        helper: BaseViewHolder,
        data: Article
    ) {
        val item = data as Article
        helper
            .setText(R.id.tv_video_title, item.title)
            .setText(R.id.tv_video_group_name, item.group_name)
            .setText(R.id.tv_video_time, item.time_str)
            .setText(R.id.tvTime, item.video_time)
            .setText(R.id.tv_video_like, item.post_like.toString() + "")
            .setText(R.id.tv_video_comment, item.comment_count.toString() + "")

        //头像
        com.bumptech.glide.Glide.with(AppContextHolder.appContext)
            .load(item.group_img)
            .placeholder(R.drawable.img_head)
            .error(R.drawable.icon_error_circle)
            .circleCrop()
            .into(helper.getView<ImageView>(R.id.img_video_avatar))

        //封面
        ImageLoader.load(
            AppContextHolder.appContext,
            item.thumbnail,
            helper.getView(R.id.img_video_cover)
        )

        // Any non-zero is_like shows the liked icon to the left of the count.
        if (item.is_like == 0) {
            helper.getView<TextView>(R.id.tv_video_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_like, 0, 0, 0)
        } else {
            helper.getView<TextView>(R.id.tv_video_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_like, 0, 0, 0)
        }

        // A fresh listener on each bind keeps a recycled row pointing at its current item.
        helper.getView<View>(R.id.rl_video_sc).setOnClickListener(
            VideoScreenClickListener(helper, item)
        )
    }
}
