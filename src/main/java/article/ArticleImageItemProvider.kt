/*
 * Binds an article that has a cover image into its list row: it sets the text fields, loads the
 * cover and avatar images, and picks the like icon. It then makes the row open the article details
 * on tap.
 */
package article

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import app.context.AppContextHolder
import app.media.ImageLoader

class ArticleImageItemProvider : BaseItemProvider<Article>() {

    /**
     * Items whose type resolves to 1 in the multi-type adapter are bound by this provider using
     * the item_type_article layout.
     */
    override val itemViewType = 1

    override val layoutId = R.layout.item_type_article

    override fun convert(helper: BaseViewHolder, item: Article) {

        val article = item as Article

        helper.setText(R.id.tv_article_title, article.post_title)
            .setText(R.id.tv_article_post_excerpt, article.post_excerpt)
            .setText(R.id.tv_article_time, article.time_str)
            .setText(R.id.tv_article_like, article.post_like.toString())
            .setText(R.id.tv_article_comment, article.comment_count.toString())
            .setText(R.id.tv_article_group_name, article.user_nickname)

        ImageLoader.load(AppContextHolder.appContext, article.thumbnail, helper.getView<ImageView>(R.id.img_article_cover))
        ImageLoader.load(AppContextHolder.appContext, article.avatar_url, helper.getView<ImageView>(R.id.img_article_avatar))

        // An is_like of 0 shows the not-liked icon to the left of the count; any other value shows
        // the liked icon.
        if (article.is_like == 0) {
            helper.getView<TextView>(R.id.tv_article_like).also {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_like, 0, 0, 0)
            }
        } else {
            helper.getView<TextView>(R.id.tv_article_like).also {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_like, 0, 0, 0)
            }
        }

        // Uses PostClickListener, which falls back to a default table name when the article has
        // none.
        helper.getView<View>(R.id.rl_article).setOnClickListener(PostClickListener(helper, article))

    }
}
