/*
 * Article list in which every row takes the single view type held in showType, served by one of
 * two registered providers.
 */
package app.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.priridex.mednews.data.entity.Article

class ConsultListAdapter : BaseProviderMultiAdapter<Article>() {

    var showType = 1

    init {
        addItemProvider(app.feed.ConsultItemProvider())
        addItemProvider(ConsultItemProvider())
    }

    override fun getItemType(data: List<Article>, position: Int): Int = showType


}
