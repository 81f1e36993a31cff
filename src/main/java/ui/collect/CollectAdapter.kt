/*
 * Multi-type list of collected items: it registers three providers, and getItemType maps each
 * item's show_type to the itemViewType of the provider that binds it.
 */
package ui.collect

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.priridex.mednews.data.entity.CollectData

class CollectAdapter : BaseProviderMultiAdapter<CollectData>(null) {
    init {
        addItemProvider(CasesItemProvider())
        addItemProvider(ArticleItemProvider())
        addItemProvider(VideoItemProvider())
    }

    //我这里是文章类型有四种 1、2 显示样式一样，3 显示样式一样，4 显示样式一样，4 和 的 其他样式不一样
    override fun getItemType(data: List<CollectData>, position: Int): Int {
        val model = data[position]
        // show_type 1 or 2 gives 1 (article), 3 gives 2 (video), and 4 or any other value gives 0
        // (cases), so every item gets a provider.
        return when (model.articles.show_type) {
            1, 2 -> {
                1
            }
            3 -> {
                2
            }
            4 -> {
                0
            }
            else -> {
                0
            }
        }
    }
}
