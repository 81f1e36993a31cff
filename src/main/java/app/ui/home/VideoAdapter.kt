/*
 * Binds one video Article into the item_type_video row: title, time, video_time and counts, the
 * thumbnail through ImageLoader, a like icon, and a VideoClickListener that opens the video detail
 * screen.
 */
package app.ui.home

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article

import app.media.ImageLoader
import app.context.AppContextHolder

class VideoAdapter(data: MutableList<Article>) : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_type_video, data) {

        override fun convert(holder: BaseViewHolder, article: Article) {
            holder.setText(R.id.tv_video_post_excerpt, article.title)
                .setText(R.id.tv_video_time, article.time_str)
                .setText(R.id.tvTime,article.video_time)
                .setText(R.id.tv_video_like,  article.post_like.toString())
                .setText(R.id.tv_video_comment, article.comment_count.toString())
            ImageLoader.loadImage(AppContextHolder.appContext,article.thumbnail,holder.getView(R.id.img_video_cover))

            // An is_like of 0 selects the unliked icon and any other value the liked one, drawn to
            // the left of the like count.
            val drawable =if(article.is_like == 0) R.drawable.img_no_like else R.drawable.img_like
            (holder.getView<TextView>(R.id.tv_video_like))
                .setCompoundDrawablesWithIntrinsicBounds(drawable,0,0,0)


            // Each bind sets a new listener, so a click carries the article this recycled row now
            // shows.
            holder.getView<View>(R.id.rl_video)
                .setOnClickListener(VideoClickListener(holder,article))
        }

    }
