/*
 * Fills HomeFragment2 from index data. The recommended groups replace the group adapter's list,
 * and the articles replace the article adapter's list.
 */
package app.home

import com.priridex.mednews.data.entity.IndexData

internal class IndexDataHandler2(private val owner: HomeFragment2) : (IndexData) -> Unit {
    override fun invoke(data: IndexData) {
        val bannerList = ArrayList<Any?>()
        bannerList.addAll(data.slide_list)
        owner.mRecDepartmentAdapter.setList(data.recommend_group)
        owner.mArticleTypeAdapter.setList(data.article_list)
    }
}
