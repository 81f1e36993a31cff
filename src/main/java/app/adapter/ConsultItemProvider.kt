/*
 * Provider for view type 1 that draws an Article as a card with title, author nickname, hit count
 * and thumbnail. A click on rl_consult opens the article detail screen.
 */
package app.adapter

import android.widget.ImageView
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import app.media.ImageLoader
import app.context.AppContextHolder

class ConsultItemProvider : BaseItemProvider<Article>() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_linear_consult

    override fun convert(holder: BaseViewHolder, article: Article) {
        holder.setText(R.id.tv_post_title, article.post_title)
        holder.setText(R.id.tv_user_nickname, article.user_nickname)
        // The count is turned into text first, since a bare Int passed to setText is read as a
        // string resource id.
        holder.setText(R.id.tv_post_hits, article.post_hits.toString())
        ImageLoader.loadImage(
            AppContextHolder.appContext, article.thumbnail,
            holder.getView<ImageView>(R.id.img_thumbnail)
        )

        // A new listener is attached on every bind so a recycled holder opens the article it now
        // shows, not an earlier one.
        holder.getView<View>(R.id.rl_consult).setOnClickListener(
            ArticleClickListener(
                holder,
                article
            )
        )
    }
}
