/*
 * Registered as both the refresh and the load-more listener of GroupDetailsFragment2; each event
 * sets the fragment's refresh flag and page, then calls its loadData with the current listType.
 */
package app.groupdetail

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh and load-more of one group list page: a refresh reloads page 1, a load-more
 * asks for the next page of the same list type.
 */
class ListRefreshListener(private val fragment: GroupDetailsFragment2) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refresh = true
        fragment.page = 1
        fragment.loadData(1, fragment.listType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Cleared first, so the result is appended instead of replacing the list.
        fragment.refresh = false
        // ++ raises the page before the call, e.g. from 1 to 2 on the first load-more.
        fragment.loadData(++fragment.page, fragment.listType)
    }
}
