/*
 * A home-screen fragment that shows an article list under two header views: a horizontal strip of
 * recommended groups, and a title bar with a "more" link and a list/grid toggle. initView wires
 * the adapters, headers and click listeners, and loadData requests the index. observeData sends
 * each LiveData result through parseState to a handler: IndexDataHandler2 fills both adapters,
 * FollowResultHandler updates one group's follow state, and CallbackDispatcher takes the version
 * info. selectedPosition carries the tapped group's position from the click to
 * FollowResultHandler. The adapters and view models are created lazily on first access.
 */
package app.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ConsultListAdapter
import app.adapter.RecommendGroupAdapter
import app.databinding.ContainerBaseBinding
import app.update.ConfirmDialog
import app.listeners.CallbackDispatcher
import app.navigation.NavHelper
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.RecommendGroup
import com.priridex.mednews.viewmodel.request.RequestClassifyViewModel
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import kotlinx.android.synthetic.main.layout_recyclerview_nomargin.*
import ext.parseState
import kotlin.math.abs
import ui.base.BaseNetFragment

class HomeFragment2 : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {

    /**
     * Position in mRecDepartmentAdapter of the last tv_focus tap. It is read when the follow
     * result arrives, so it must still point at the same row then.
     */
    var selectedPosition = 0
    /**
     * The view model is scoped to this fragment's own viewModelStore and built on first access. A
     * null factoryProducer means the default factory is used.
     */
    private val classifyViewModelDelegate =
        createViewModelLazy(RequestClassifyViewModel::class, { this.viewModelStore }, factoryProducer = null)
    /**
     * True while the article list uses the two-column grid. setRecyclerViewLayoutManager flips it
     * together with the adapter's showType: 0 for grid, 1 for list.
     */
    var gridMode = false
    private val articleAdapterDelegate = lazy(ArticleAdapterFactory)
    private val departmentAdapterDelegate = lazy(DepartmentAdapterFactory)
    private val homeViewModelDelegate =
        createViewModelLazy(RequestHomeViewModel::class, { this.viewModelStore }, factoryProducer = null)

    // Switches the article list between list and grid layout, staying near the current position.
    internal fun setRecyclerViewLayoutManager(changeListDisplay: ImageView) {

        var currentFirst = 0

        // The first visible position is read from the current manager before it is replaced, so
        // the new layout can reopen near it. The linear cast also fits a GridLayoutManager, since
        // GridLayoutManager extends LinearLayoutManager.
        currentFirst = if (mRecyclerView.layoutManager!=null&&gridMode) {
            (mRecyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        } else {
            (mRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        if (gridMode) {
            mRecyclerView.layoutManager = LinearLayoutManager(activity)
            changeListDisplay.setImageResource(R.drawable.ic_list_icon)
            gridMode = false
            mArticleTypeAdapter.showType = 1
        } else {
            mRecyclerView.layoutManager = GridLayoutManager(activity, 2)
            changeListDisplay.setImageResource(R.drawable.more_information)
            gridMode = true
            mArticleTypeAdapter.showType = 0
        }
        // Reassigning the adapter after showType changes makes the RecyclerView bind its items
        // again.
        mRecyclerView.apply {
            adapter = mArticleTypeAdapter
            // abs keeps the target non-negative; for example, NO_POSITION (-1) from an empty list
            // becomes 1. scrollBy(0, -200) then scrolls 200 pixels back up, so a little of what
            // lies above that item shows.
            scrollToPosition(abs(currentFirst))
            this.scrollBy(0, -200)
        }
    }

    /**
     * Enables or disables both buttons of a ConfirmDialog together.
     */
    internal fun setDialogButtonsEnabled(dialog: ConfirmDialog, enabled: Boolean) {
        dialog.getNo().isEnabled = enabled
        dialog.getYes().isEnabled = enabled
    }

    override fun initView() {

        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mArticleTypeAdapter
        mArticleTypeAdapter.showType = 1
        // Headers are added in this order, so the recommended-group strip sits above the title
        // bar.
        mArticleTypeAdapter.addHeaderView(recommendGroupView)
        mArticleTypeAdapter.addHeaderView(headerView)
        // Pull-to-refresh and load-more are both off, so the list changes only through the
        // observers and the layout toggle.
        smartRefresh.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        // The version result arrives through versionInfoData, which observeData hands to
        // CallbackDispatcher.
        requestHomeViewModel.getVersionInfo(2)
        // Only these two child views raise item-child clicks. ly_my_focus opens the group's detail
        // page, passing the group id under "id". tv_focus asks to toggle following for that group.
        mRecDepartmentAdapter.addChildClickViewIds(R.id.ly_my_focus, R.id.tv_focus)
        mRecDepartmentAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ly_my_focus -> {
                        val controller = NavHelper.findNavController2(this)
                        val bundle = Bundle()
                        bundle.putInt("id", (mRecDepartmentAdapter.data[position] as RecommendGroup).id)
                        NavHelper.navigate(
                            controller, R.id.action_mainfragment_to_GroupDetailsFragment, bundle
                        )
                    }

                    R.id.tv_focus -> {
                        // Stored before the request so that FollowResultHandler knows which row to
                        // update.
                        selectedPosition = position
                        requestClassifyViewModel.getFocusGroup((mRecDepartmentAdapter.data[position] as RecommendGroup).id)
                    }
                }
            }
    }


    override fun getLayoutId() = R.layout.layout_recyclerview_nomargin

    override fun loadData() {
        requestHomeViewModel.getIndex()
    }

    override fun observeData() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        requestHomeViewModel.indexData.observe(viewLifecycleOwner) { parseState(it, IndexDataHandler2(this)) }

        requestHomeViewModel.versionInfoData.observe(viewLifecycleOwner, CallbackDispatcher(6, this))

        requestClassifyViewModel.mFollowData.observe(viewLifecycleOwner) { parseState(it, FollowResultHandler(this)) }
    }


    /**
     * This getter inflates a new title view and attaches new listeners on every read, so initView
     * reads it once. The toggle button passes itself in so that its icon can change.
     */
    private val headerView: View
        get() = layoutInflater.inflate(
            R.layout.item_title, mRecyclerView, false
        ).apply {
            findViewById<TextView>(R.id.tv_more).setOnClickListener(MoreNavigationListener(this@HomeFragment2)
            )

            findViewById<ImageView>(R.id.iv_change_list_display).apply {
                setOnClickListener { setRecyclerViewLayoutManager(this) }
            }

        }

    /**
     * Also filled by IndexDataHandler2 with the index articles.
     */
    internal val mArticleTypeAdapter by articleAdapterDelegate

    /**
     * This getter also inflates a new view on every read. Its inner horizontal RecyclerView shows
     * mRecDepartmentAdapter.
     */
    private val recommendGroupView: View
        get() = layoutInflater.inflate(
            R.layout.just_recycleview, mRecyclerView, false
        ).apply {
            findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = mRecDepartmentAdapter
            }
        }


    /**
     * Holds RecommendGroup items: the click listener and FollowResultHandler cast its data entries
     * to RecommendGroup.
     */
    internal val mRecDepartmentAdapter by departmentAdapterDelegate

    private val requestClassifyViewModel by classifyViewModelDelegate

    private val requestHomeViewModel by homeViewModelDelegate

    companion object {
        fun getInstance(): HomeFragment2 {
            return HomeFragment2()
        }
    }

    /**
     * These factories are handed to lazy, so each adapter is built once, on first access.
     */
    object ArticleAdapterFactory : () -> ConsultListAdapter {
        override fun invoke(): ConsultListAdapter {
            return ConsultListAdapter()
        }
    }

    object DepartmentAdapterFactory : () -> RecommendGroupAdapter {
        override fun invoke(): RecommendGroupAdapter {
            return RecommendGroupAdapter()
        }
    }
}
