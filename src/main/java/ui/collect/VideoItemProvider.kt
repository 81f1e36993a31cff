/*
 * Binds view type 2 rows, which CollectAdapter assigns to show_type 3, to the video layout. It
 * sets the title, both times, counts, cover thumbnail and like icon, plus a click listener that
 * opens video details.
 */
package ui.collect

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CollectData

import app.context.AppContextHolder
import app.media.ImageLoader

class VideoItemProvider : BaseItemProvider<CollectData>() {

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_type_video

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CollectData) {
        val data = item
        // The excerpt view shows articles.title, and tvTime shows the video_time string as it
        // arrives, separate from time_str in tv_video_time.
        holder.setText(R.id.tv_video_post_excerpt, data.articles.title)
            .setText(R.id.tv_video_time,  data.articles.time_str)
            .setText(R.id.tvTime, data.articles.video_time)
            .setText(R.id.tv_video_like, data.articles.post_like.toString())
            .setText(R.id.tv_video_comment, data.articles.comment_count.toString())
        ImageLoader.load(
            AppContextHolder.appContext,
            data.articles.thumbnail,
            holder.getView<ImageView>(R.id.img_video_cover)
        )

        // is_like 0 selects img_no_like and any other value selects img_like; setting the icon in
        // both branches resets a reused row.
        if (data.articles.is_like == 0) {
            holder.getView<TextView>(R.id.tv_video_like).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.img_no_like, 0, 0, 0
            )
        } else {
            holder.getView<TextView>(R.id.tv_video_like).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.img_like, 0, 0, 0
            )
        }
        // The listener is replaced on each bind, so the click opens the item now shown in the row.
        holder.getView<View>(R.id.rl_video).setOnClickListener(VideoClickListener(holder,data))

    }
}
