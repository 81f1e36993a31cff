/*
 * Turns one page of collected articles into date-grouped rows for the collection list. The
 * fragment's isRefresh flag picks the path: a refresh replaces browseList and a load-more appends
 * to it. Both paths then hand the whole list to the fragment's adapter, and all state lives on the
 * fragment rather than in this handler.
 */
package app.browse

import app.callback.EmptyPage
import com.priridex.mednews.data.entity.BrowseData
import com.priridex.mednews.data.entity.CollectData
import kotlinx.android.synthetic.main.fragment_detailsresult.*
import com.priridex.mednews.data.entity.Article

/** 处理收藏列表数据的刷新与分页加载，按时间分组后交给适配器 */
class CollectDataHandler(@JvmField val fragment: CollectFragment) :
    (ArrayList<CollectData>) -> Unit {
    override fun invoke(data: ArrayList<CollectData>) {
        // The loading view is cleared before either branch runs, so it goes away even when the
        // result is empty.
        fragment.loadsir.showSuccess()
        if (fragment.isRefresh) {
            fragment.browseList.clear()
            fragment.isRefresh = true
            fragment.mSmartRefresh.finishRefresh()
            // An empty refresh shows the empty page, but the code below still runs and sets an
            // empty list on the adapter.
            if (data.size == 0) {
                fragment.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            }
            // Items with times A, A and B give two rows: A holds two articles and B holds one.
            // HashMap iteration leaves the row order unspecified.
            val map: MutableMap<String, ArrayList<Article>> = HashMap<String, ArrayList<Article>>()
            for (collectData in data) {
                var list = map[collectData.time]
                if (list == null) {
                    list = ArrayList<Article>()
                }
                list.add(collectData.articles)
                map[collectData.time] = list
            }
            for ((key, value) in map) {
                val browseData = BrowseData(null, null)
                browseData.time = key
                browseData.data = value
                fragment.browseList.add(browseData)
            }
            fragment.mBrowseArticleAdapter.setList(fragment.browseList)
        } else {
            fragment.isRefresh = false
            if (data.isEmpty())
                fragment.mSmartRefresh.finishLoadMoreWithNoMoreData()
            else {
                // Grouping covers only this batch, so a time already shown from an earlier page
                // gets a second row instead of being merged.
                val map: MutableMap<String, ArrayList<Article>> = HashMap<String, ArrayList<Article>>()
                for (collectData in data) {
                    var list = map[collectData.time]
                    if (list == null) {
                        list = ArrayList<Article>()
                    }
                    list.add(collectData.articles)
                    map[collectData.time] = list
                }
                for ((key, value) in map) {
                    val browseData = BrowseData(null, null)
                    browseData.time = key
                    browseData.data = value
                    fragment.browseList.add(browseData)
                }
                fragment.mBrowseArticleAdapter.setList(fragment.browseList)
            }
            // This runs on both the empty and the non-empty load-more path.
            fragment.mSmartRefresh.finishLoadMore()
        }
    }
}
