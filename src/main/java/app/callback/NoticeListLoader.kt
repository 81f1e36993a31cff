/*
 * Applies one page of articles to NewsFragment. It first shows the success state, then groups the
 * articles by ImageLoader.formatTime(publish_time) and branches on the fragment's refreshing flag.
 * A refresh replaces all groups and attaches a new adapter; a load-more appends groups and
 * notifies the existing adapter. Each branch ends the matching SmartRefreshLayout gesture.
 */
package app.callback

import app.adapter.NoticeExpandableAdapter as NoticeGroupAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.context.AppContextHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList
import java.util.LinkedHashMap

class NoticeListLoader(val t: NewsFragment) : (ArrayList<Article>) -> Unit {

    override fun invoke(data: ArrayList<Article>) {
        val list = data
        val g = t
        val p = g.loadsir
        p.showSuccess()
        if (g.refreshing) {
            g.refreshing = true
            // LinkedHashMap keeps time labels in first-seen order. Example: labels X, Y, X give
            // groups X=[1st,3rd] and Y=[2nd].
            val mGroupMap: LinkedHashMap<String, MutableList<Article>> =
                LinkedHashMap<String, MutableList<Article>>()
            for (a in list) {
                mGroupMap.getOrPut(ImageLoader.formatTime(a.publish_time)) {
                    ArrayList()
                }.add(a)
            }
            // Cleared before fillGroups because fillGroups only appends.
            g.groupDataLists.clear()
            g.fillGroups(mGroupMap)

            val adapter = NoticeGroupAdapter(AppContextHolder.appContext, g.groupDataLists)
            g.noticeGroupAdapter = adapter
            adapter.setOnChildClickListener(NoticeChildClickListener(g))
            val r = g.noticeGroupAdapter
            (g.getCachedView(R.id.mRecyclerView) as RecyclerView).adapter = r
            (g.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            // An empty first page replaces the success state shown above with EmptyPage.
            if (list.size == 0) {
                val p2 = g.loadsir
                p2.showCallback(EmptyPage::class.java)
            }
        } else {
            g.refreshing = false
            // An empty page tells the layout that no more data remains; grouping then adds
            // nothing.
            if (list.isEmpty()) {
                (g.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            }

            val mGroupMap: LinkedHashMap<String, MutableList<Article>> =
                LinkedHashMap<String, MutableList<Article>>()
            for (a in list) {
                mGroupMap.getOrPut(ImageLoader.formatTime(a.publish_time)) {
                    ArrayList()
                }.add(a)
            }
            g.fillGroups(mGroupMap)

            // Uses the adapter created by the last refresh; it is lateinit, so a refresh result
            // must have come first.
            val r = g.noticeGroupAdapter
            r.notifyDataChanged()
            (g.getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
