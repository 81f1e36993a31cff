/*
 * Article list whose row type comes from show_type, with rows drawn by one of three registered
 * item providers.
 */
package app.adapter

import app.feed.ArticleItemProvider
import app.feed.CasesItemProvider
import app.feed.VideoItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.priridex.mednews.data.entity.Article

class ArticleListAdapter : BaseProviderMultiAdapter<Article>() {
    init {
        addItemProvider(CasesItemProvider())
        addItemProvider(ArticleItemProvider())
        addItemProvider(VideoItemProvider())
    }

    /**
     * show_type 1 or 2 gives type 1, 3 gives type 2, and anything else, such as 0 or 5, gives type
     * 0; each type must equal a registered provider's itemViewType.
     */
    override fun getItemType(data: List<Article>, position: Int): Int {
        return when (data[position].show_type) {
            1, 2 -> 1
            3 -> 2
            else -> 0
        }
    }
}
