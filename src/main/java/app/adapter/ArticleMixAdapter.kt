/*
 * Same show_type-driven Article list as ArticleListAdapter, but it registers
 * VideoScreenItemProvider in place of VideoItemProvider.
 */
package app.adapter

import app.feed.ArticleItemProvider
import app.feed.CasesItemProvider
import app.feed.VideoScreenItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.priridex.mednews.data.entity.Article

class ArticleMixAdapter : BaseProviderMultiAdapter<Article>() {
    init {
        addItemProvider(CasesItemProvider())
        addItemProvider(ArticleItemProvider())
        addItemProvider(VideoScreenItemProvider())
    }

    /**
     * Same mapping: 1 or 2 give type 1, 3 gives type 2, any other value type 0.
     */
    override fun getItemType(data: List<Article>, position: Int): Int {
        return when (data[position].show_type) {
            1, 2 -> 1
            3 -> 2
            else -> 0
        }
    }
}
