/*
 * Binds collected items of view type 1 to the article row: texts, group avatar, cover image, like
 * icon, and a click listener that opens the article. CollectAdapter routes show_type 1 and 2 here,
 * and the library calls convert each time a row is bound or rebound.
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

class ArticleItemProvider : BaseItemProvider<CollectData>() {

    /**
     * This must equal what CollectAdapter.getItemType returns for show_type 1 and 2, or those rows
     * reach another provider.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_type_article

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CollectData) {
        val data = item
        holder.setText(R.id.tv_article_title, data.articles.post_title)
            .setText(R.id.tv_article_group_name,  data.articles.group_name)
            .setText(R.id.tv_article_post_excerpt, data.articles.post_excerpt)
            .setText(R.id.tv_article_time, data.articles.time_str)
            .setText(R.id.tv_article_like, data.articles.post_like.toString())
            .setText(R.id.tv_article_comment, data.articles.comment_count.toString())
        ImageLoader.load(
            AppContextHolder.appContext,
            data.articles.group_img,
            holder.getView<ImageView>(R.id.img_article_avatar)
        )
        ImageLoader.load(
            AppContextHolder.appContext,
            data.articles.thumbnail,
            holder.getView<ImageView>(R.id.img_article_cover)
        )

        // Both branches set the icon, so a recycled row never keeps the previous item's state. Any
        // is_like other than 0 counts as liked, and the zeros leave the top, right and bottom
        // drawables empty.
        if (data.articles.is_like == 0) {
            holder.getView<TextView>(R.id.tv_article_like).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.img_no_like, 0, 0, 0)
        }else{
            holder.getView<TextView>(R.id.tv_article_like).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.img_like, 0, 0, 0)
        }
        // A new listener on each bind ties the click to the item now shown and replaces the one
        // left from the row's previous item.
        holder.getView<View>(R.id.rl_article).setOnClickListener(ArticleClickListener(holder,data))
    }
}
