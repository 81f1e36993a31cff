/*
 * Takes one page of collected items for CasesCollectFragment and rebuilds or extends its
 * browseList as rows grouped by time. On a refresh response it clears the list, ends the refresh
 * animation and shows EmptyPage when the page is empty. On a load-more response, an empty page
 * marks the footer as having no more data; otherwise the page is grouped and appended. Whenever
 * rows are rebuilt or appended, the whole accumulated list goes to the adapter again.
 */
package app.browse

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.BrowseData
import com.priridex.mednews.data.entity.CollectData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.priridex.mednews.data.entity.Article

class CollectDataHandler2(private val owner: CasesCollectFragment) : (ArrayList<CollectData>) -> Unit {
    override fun invoke(data: ArrayList<CollectData>) {
        val o = owner
        // LoadSir is switched back to content before either branch runs, so even an empty
        // load-more page keeps the list visible.
        o.loadsir.showSuccess()
        if (o.refreshing) {
            o.browseList.clear()
            o.refreshing = true
            (o.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishRefresh()
            if (data.size == 0) o.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            // Groups articles by time: times [t1, t1, t2] give {t1: [a1, a2], t2: [a3]}, so two
            // BrowseData rows. Row order comes from HashMap iteration.
            val map = hashMapOf<String, ArrayList<Article>>()
            for (entity in data) {
                val hashMap =
                    if (!map.containsKey(entity.time)) ArrayList() else map[entity.time]!!
                hashMap.add(entity.articles)
                map[entity.time] = hashMap
            }
            for ((key, value) in map) {
                val entity = BrowseData(null, null)
                entity.time = key
                entity.data = value
                o.browseList.add(entity)
            }
            adapterOf(o).setList(o.browseList)
        } else {
            o.refreshing = false
            // The finishLoadMore call after this if/else still runs in both cases.
            if (data.isEmpty()) (o.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            else {
                val map = hashMapOf<String, ArrayList<Article>>()
                for (entity in data) {
                    val hashMap =
                        if (!map.containsKey(entity.time)) ArrayList() else map[entity.time]!!
                    hashMap.add(entity.articles)
                    map[entity.time] = hashMap
                }
                for ((key, value) in map) {
                    val entity = BrowseData(null, null)
                    entity.time = key
                    entity.data = value
                    o.browseList.add(entity)
                }
                // setList gets the full browseList, including rows from earlier pages, not only
                // the rows just added.
                adapterOf(o).setList(o.browseList)
            }
            (o.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }

    private fun adapterOf(o: CasesCollectFragment) =
        CasesCollectFragment.adapterOf(o)
}
