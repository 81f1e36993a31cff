/*
 * Binds one portal Article into the item_type_article row: title, group name, excerpt, time and
 * counts, the group image and thumbnail through ImageLoader, a like icon, and a
 * PortalClickListener that opens the detail screen.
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

class PortalArticleAdapter(data: MutableList<Article>) : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_type_article, data) {

    override fun convert(holder: BaseViewHolder, article: Article) {
        holder.setText(R.id.tv_article_title, article.post_title)
            .setText(R.id.tv_article_group_name, article.group_name)
            .setText(R.id.tv_article_post_excerpt, article.post_excerpt)
            .setText(R.id.tv_article_time, article.time_str)
            .setText(R.id.tv_article_like,  article.post_like.toString())
            .setText(R.id.tv_article_comment, article.comment_count.toString())

        ImageLoader.loadImage(AppContextHolder.appContext,article.group_img,holder.getView(R.id.img_article_avatar))
        ImageLoader.loadImage(AppContextHolder.appContext,article.thumbnail,holder.getView(R.id.img_article_cover))

        // Both views are made visible on every bind, because a recycled holder keeps whatever
        // visibility it had before.
        holder.setGone(R.id.img_article_avatar,false)
        holder.setGone(R.id.tv_article_group_name,false)

        // An is_like of 0 shows the unliked icon to the left of the like count; any other value
        // shows the liked one.
        val drawable =if(article.is_like == 0) R.drawable.img_no_like else R.drawable.img_like
        (holder.getView(R.id.tv_article_like) as TextView)
            .setCompoundDrawablesWithIntrinsicBounds(drawable,0,0,0)

        holder.getView<View>(R.id.rl_article)
            .setOnClickListener(PortalClickListener(holder,article))
    }

}
