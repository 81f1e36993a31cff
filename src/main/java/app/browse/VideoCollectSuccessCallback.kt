/*
 * Success handler for the collected-video list: it reads the fragment's refreshing flag to choose
 * between rebuilding and extending browseList, ends the matching SmartRefreshLayout animation and
 * refills the adapter.
 */
package app.browse

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.BrowseData
import com.priridex.mednews.data.entity.CollectData
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Shows a page of collected videos on [VideoCollectFragment], grouped by time the way
 * CollectDataHandler2 does it for the cases list: a refresh replaces the list, a further page is
 * appended to it.
 */
class VideoCollectSuccessCallback(private val owner: VideoCollectFragment) : (ArrayList<CollectData>) -> Unit {
    override fun invoke(data: ArrayList<CollectData>) {
        val o = owner
        o.loadsir.showSuccess()
        val refreshLayout = o.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
        if (o.refreshing) {
            o.browseList.clear()
            refreshLayout.finishRefresh()
            // An empty refresh shows the empty page and still hands the cleared list to the
            // adapter.
            if (data.isEmpty()) o.loadsir.loadLayout.showCallback(EmptyPage::class.java)
            addGroups(data)
        } else {
            // An empty later page closes load-more with no more data and adds no rows.
            if (data.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else addGroups(data)
            refreshLayout.finishLoadMore()
        }
    }

    /** Adds one row per time of this page, holding that time's videos, and shows the list. */
    private fun addGroups(data: ArrayList<CollectData>) {
        // Grouping is per page and keeps first-seen order: entries timed A, B, A give row A with
        // two videos, then row B; a time already shown on an earlier page gets a new row of its
        // own.
        val map = linkedMapOf<String, ArrayList<Article>>()
        for (entity in data) {
            map.getOrPut(entity.time) { ArrayList() }.add(entity.articles)
        }
        for ((key, value) in map) {
            owner.browseList.add(BrowseData(key, value))
        }
        VideoCollectFragment.adapterOf(owner).setList(owner.browseList)
    }
}
