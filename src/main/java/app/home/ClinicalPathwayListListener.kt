/*
 * Routes the refresh layout's and the document adapter's events to static functions of
 * ClinicalPathwayFragment, passing the fragment along, so one instance can be registered in all
 * three listener roles.
 */
package app.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The document list of ClinicalPathwayFragment: pull-to-refresh reloads page 1, load-more asks for
 * the next page, and a tapped document opens in the PDF reader.
 */
class ClinicalPathwayListListener(
    private val fragment: ClinicalPathwayFragment
) : OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The cast assumes the listener is set on a SmartRefreshLayout; any other RefreshLayout
        // throws ClassCastException here.
        ClinicalPathwayFragment.onRefresh(fragment, refreshLayout as SmartRefreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more passes the layout through without a cast.
        ClinicalPathwayFragment.onLoadMore(fragment, refreshLayout)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ClinicalPathwayFragment.onDocumentItemClick(fragment, adapter, view, position)
    }
}
