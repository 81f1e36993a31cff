/*
 * Binds an Article to the article feed row, which the adapter matches by view type 1 and inflates
 * from item_type_article. It fills the title, group, excerpt, time, like count and comment count.
 * It loads the group avatar and the cover through ImageLoader with the application context, picks
 * the liked or not-liked icon, and wires the row tap to ArticleCardClickListener.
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
 * 文章类型ItemProvider
 */
class ArticleItemProvider : BaseItemProvider<Article>() {
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_type_article
    }

    override fun convert(
        helper: BaseViewHolder,
        data: Article
    ) {
        val item = data as Article
        // The counts are turned into text first because BaseViewHolder's setText overload that
        // takes an Int reads it as a string resource id.
        helper.setText(R.id.tv_article_title, item.post_title)
            .setText(R.id.tv_article_group_name, item.group_name)
            .setText(R.id.tv_article_post_excerpt, item.post_excerpt).setText(R.id.tv_article_time, item.time_str)
            .setText(R.id.tv_article_like, item.post_like.toString() + "")
            .setText(R.id.tv_article_comment, item.comment_count.toString() + "")
        ImageLoader.load(
            AppContextHolder.appContext,
            item.group_img,
            helper.getView(R.id.img_article_avatar)
        )
        ImageLoader.load(
            AppContextHolder.appContext,
            item.thumbnail,
            helper.getView(R.id.img_article_cover)
        )
        // Only 0 shows the not-liked icon; any other is_like value shows img_like. The drawable
        // sits to the left of the count.
        if (item.is_like == 0) {
            helper.getView<TextView>(R.id.tv_article_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_like, 0, 0, 0)
        } else {
            helper.getView<TextView>(R.id.tv_article_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_like, 0, 0, 0)
        }
        // A new listener is attached on every bind, so a recycled row always opens the article it
        // currently shows.
        helper.getView<View>(R.id.rl_article).setOnClickListener(
            ArticleCardClickListener(helper, item)
        )
    }
}
