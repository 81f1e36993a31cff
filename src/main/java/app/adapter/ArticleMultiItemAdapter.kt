/*
 * Shows articles in mixed row layouts: getItemType maps each article's show_type to a view type,
 * and the providers added in init draw the rows.
 */
package app.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.priridex.mednews.data.entity.Article
import article.ArticleTextItemProvider
import article.ArticleImageItemProvider
import app.feed.VideoItemProvider

class ArticleMultiItemAdapter : BaseProviderMultiAdapter<Article>(null) {

    override fun getItemType(data: List<Article>, position: Int): Int {
        // Example: show_type 3 gives type 2, while a value outside 0–3, such as 5, falls to type
        // 0.
        return when (data[position].show_type) {
            0, 1, 2 -> 1
            3 -> 2
            else -> 0
        }
    }

    init {
        addItemProvider(ArticleTextItemProvider())
        addItemProvider(ArticleImageItemProvider())
        addItemProvider(VideoItemProvider())
    }
}
