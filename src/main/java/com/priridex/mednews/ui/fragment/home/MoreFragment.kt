/*
 * Shows a paged article feed from RequestHomeViewModel.getIndexMore in a RecyclerView inside a
 * SmartRefreshLayout, with a toolbar button that switches between a one-column list and a
 * two-column grid. loadData and the LoadSir retry both show the loading state and request page 1,
 * and results on moreArticle are handed to parseState with a MoreArticleCallback. Pull-to-refresh
 * resets pageIndex to 1, while load-more increments it, and isRefreshing records which gesture
 * issued the latest request. Views come from a per-view cache that onDestroyView empties, and the
 * companion object exposes the adapter, the view model and the click and load-more handlers.
 */
package com.priridex.mednews.ui.fragment.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ConsultListAdapter
import app.databinding.ContainerBaseBinding
import app.home.MoreArticleCallback

import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.gyf.immersionbar.ImmersionBar

import ui.base.BaseNetFragment

import com.kingja.loadsir.core.LoadService

import ext.LoadSirUtils
import ext.parseState

class MoreFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {

    /**
     * True after a pull-to-refresh and false after a load-more; it is public, so other code can
     * read it.
     */
    var isRefreshing = true
    /**
     * Last page requested; page 1 is the first.
     */
    var pageIndex = 1

    // Views already looked up, keyed by id
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Returns the cached view or looks it up in the current root view, caching only non-null
     * results; with no view and an empty cache it returns null, and the non-null casts at call
     * sites then throw.
     */
    private fun findViewById(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    private val mArticleTypeAdapter by lazy { ConsultListAdapter() }
    lateinit var loadsir: LoadService<Any>
    private val requestHomeViewModel by viewModels<RequestHomeViewModel>()


    override fun getLayoutId(): Int = R.layout.fragment_more

    override fun initView() {
        (findViewById(R.id.smartRefresh) as SmartRefreshLayout)
            .run {
                // The lambda is the retry action, so retrying re-requests page 1 behind the
                // loading state.
                loadsir = LoadSirUtils.loadServiceInit(this) {
                    LoadSirUtils.showLoading(loadsir)
                    requestHomeViewModel.getIndexMore(1)
                }
            }
        // Pads the toolbar below the status bar and uses dark status-bar icons.
        ImmersionBar.with(this).run {
            titleBar(findViewById(R.id.toolbar) as Toolbar)
            statusBarDarkFont(true)
            init()
        }
        (findViewById(R.id.tvTitle) as TextView).text = "发现资讯"
        (findViewById(R.id.imgBack) as ImageView).setOnClickListener {
            onMoreClick(this)
        }
        (findViewById(R.id.imgShare) as ImageView).run {
            visibility = View.VISIBLE
            setOnClickListener {
                setRecyclerViewLayoutManager(this)
            }
            setImageResource(R.drawable.ic_list_icon)
        }


        (findViewById(R.id.mRecyclerView) as RecyclerView).run {
            // Starts in list mode, matching isGridMode = false and the list icon set above.
            val layoutManager = LinearLayoutManager(activity)
            setLayoutManager(layoutManager)
            adapter = mArticleTypeAdapter
        }
    }

    /**
     * Tracks which layout manager is installed, so the toggle can choose the cast and the next
     * mode.
     */
    var isGridMode = false
    /**
     * Saves the first visible position, installs the other layout manager, flips the adapter's
     * showType (1 for list, 0 for grid) and the icon, reattaches the adapter, then scrolls back to
     * the saved item. For example, if item 12 is first visible in the grid, the list opens at 12
     * and then moves 200 px toward the top.
     */
    private fun setRecyclerViewLayoutManager(imageView: ImageView) {
        // Save the current position before swapping layout managers
        val currentLayoutManager = if ((findViewById(R.id.mRecyclerView) as RecyclerView).layoutManager != null && (isGridMode)) {
            (findViewById(R.id.mRecyclerView) as RecyclerView).layoutManager as GridLayoutManager  // using Grid Layout Manager
        } else {
            (findViewById(R.id.mRecyclerView) as RecyclerView).layoutManager as LinearLayoutManager  // using Linear Layout Manager
        }

        // GridLayoutManager extends LinearLayoutManager, so both branches supply this method.
        val currentFirstVisibleItem = currentLayoutManager.findFirstVisibleItemPosition()

        if (isGridMode) {
            // Convert to Linear
            (findViewById(R.id.mRecyclerView) as RecyclerView).setLayoutManager(LinearLayoutManager(activity))
            isGridMode = false
            mArticleTypeAdapter.showType = 1
            imageView.setImageResource(R.drawable.ic_list_icon)
        } else {
            // Convert to Grid
            (findViewById(R.id.mRecyclerView) as RecyclerView).setLayoutManager(GridLayoutManager(activity, 2)) // 2 is spanCount
            isGridMode = true
            mArticleTypeAdapter.showType = 0
            imageView.setImageResource(R.drawable.ic_grid_icon)
        }

        (findViewById(R.id.mRecyclerView) as RecyclerView).adapter = mArticleTypeAdapter // Ensure adapter is reset after layout manager change
        (findViewById(R.id.mRecyclerView) as RecyclerView).scrollToPosition(currentFirstVisibleItem)
        (findViewById(R.id.mRecyclerView) as RecyclerView).scrollBy(0, -200)
    }

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestHomeViewModel.getIndexMore(1)
    }

    /**
     * Bound to viewLifecycleOwner, so the observer ends with the view and is registered again when
     * the view is recreated.
     */
    override fun observeData() {
        requestHomeViewModel.moreArticle.run {
            observe(viewLifecycleOwner) { parseState(it, MoreArticleCallback(this@MoreFragment)) }
        }
    }

    override fun initListener() {
        (findViewById(R.id.smartRefresh) as SmartRefreshLayout)?.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Qualified with the fragment because the receiver here is the refresh layout.
                this@MoreFragment.isRefreshing = true
                pageIndex = 1
                requestHomeViewModel.getIndexMore(1)
            }
            setOnLoadMoreListener {
                onLoadMore(this@MoreFragment, it)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be reused by the next one.
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * These helpers take the fragment as an argument and can reach its private members.
     */
    companion object {
        fun getAdapter(fragment: MoreFragment) = fragment.mArticleTypeAdapter

        fun getViewModel(fragment: MoreFragment) = fragment.requestHomeViewModel

        fun onMoreClick(thiz: MoreFragment) {
            thiz.findNavController().navigateUp()
        }

        fun onLoadMore(thiz: MoreFragment, refreshLayout: RefreshLayout) {
            thiz.isRefreshing = false
            // Pre-increment stores and requests the next page: from pageIndex 1, page 2 is
            // requested and kept.
            thiz.requestHomeViewModel.getIndexMore(++thiz.pageIndex)
        }
    }
}
