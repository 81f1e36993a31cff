/*
 * Binds an Article to the video feed row, which uses view type 2 and layout item_type_video. It
 * fills the text fields and loads the cover through ImageLoader with the application context. It
 * also picks the like icon and attaches VideoCardClickListener to the row.
 */
package app.feed

import android.view.View
import android.widget.TextView
import app.context.AppContextHolder
import app.media.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 文章视频
 */
class VideoItemProvider : BaseItemProvider<Article>() {
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_type_video
    }

    override fun convert(
        helper: BaseViewHolder,
        data: Article
    ) {
        val item = data as Article
        // The excerpt slot shows item.title rather than post_excerpt. tv_video_time gets time_str
        // while tvTime gets video_time.
        helper
            .setText(R.id.tv_video_post_excerpt, item.title)
            .setText(R.id.tv_video_time, item.time_str)
            .setText(R.id.tvTime, item.video_time)
            .setText(R.id.tv_video_like, item.post_like.toString() + "")
            .setText(R.id.tv_video_comment, item.comment_count.toString() + "")

        ImageLoader.load(
            AppContextHolder.appContext,
            item.thumbnail, helper.getView(R.id.img_video_cover)
        )

        // is_like 0 means not liked; any other value shows img_like on the left of the count.
        if (item.is_like == 0) {
            helper.getView<TextView>(R.id.tv_video_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_like, 0, 0, 0)
        } else {
            helper.getView<TextView>(R.id.tv_video_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_like, 0, 0, 0)
        }

        // Each bind replaces the listener, so the row opens the video it currently holds.
        helper.getView<View>(R.id.rl_video).setOnClickListener(
            VideoCardClickListener(helper, item)
        )
    }
}
