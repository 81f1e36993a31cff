/*
 * Lists the groups the user follows, reloading them from RequestHomeViewModel.getFollowGroup on
 * every onResume, and delivers results on mGroup to a CallbackDispatcher2. Pull-to-refresh and
 * load-more are turned off, and the share icon is hidden. Tapping a row's container opens group
 * details with the group id. Tapping its follow button stores the row index in clickedPosition and
 * calls getFocusGroup, and that result arrives on mFollowData through a ResultObserver. The
 * fragment reuses the fragment_more layout and the same cached view lookup that is cleared when
 * the view is destroyed.
 */
package com.priridex.mednews.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.FocusGroupAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.ContainerBaseBinding
import app.dialog.ResultObserver
import app.listeners.CallbackDispatcher2
import app.navigation.NavHelper

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Group
import com.priridex.mednews.viewmodel.request.RequestClassifyViewModel
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.gyf.immersionbar.ImmersionBar

import ui.base.BaseNetFragment

import com.kingja.loadsir.core.LoadService

import ext.LoadSirUtils

class MyFocusFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {

    /**
     * Index of the last row whose follow button was tapped; it is public and set before the follow
     * request is sent.
     */
    var clickedPosition = 0

    // Views already looked up, keyed by id
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Returns the cached view or a fresh lookup in the current root view, caching only non-null
     * results.
     */
    private fun findViewById(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    private val mMyFocusAdapter by lazy { FocusGroupAdapter() }
    /**
     * Child clicks fire only for the ids registered with addChildClickViewIds, so a new clickable
     * child needs its id added here and a branch in the when.
     */
    private fun FocusGroupAdapter.setupItemClickListeners() {
        addChildClickViewIds(R.id.ly_my_focus, R.id.tv_focus)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ly_my_focus -> {
                    val controller = NavHelper.nav(this@MyFocusFragment)
                    val bundle = Bundle().apply {
                        // The cast throws if an item is not a Group; the detail screen receives
                        // the id under the key "id".
                        putInt("id", (mMyFocusAdapter.data[position] as Group).id)
                    }
                    NavHelper.navigateAction(controller, R.id.action_mainfragment_to_GroupDetailsFragment, bundle, 4)
                }
                R.id.tv_focus -> {
                    clickedPosition = position
                    // Requests a follow change for the tapped row's group.
                    requestClassifyViewModel.getFocusGroup((mMyFocusAdapter.data[position] as Group).id)
                }
            }
        }
    }


    /**
     * Both view models are scoped to this fragment, so they are created again with a new fragment
     * instance.
     */
    private val requestClassifyViewModel by viewModels<RequestClassifyViewModel>()
    val requestHomeViewModel by viewModels<RequestHomeViewModel>()
    lateinit var loadService: LoadService<Any>
    override fun initView() {
        ImmersionBar.with(this).run {
            titleBar(findViewById(R.id.toolbar) as Toolbar)
            statusBarDarkFont(true)
            init()
        }

        (findViewById(R.id.imgBack) as ImageView).setOnClickListener {
            findNavController().navigateUp()
        }

        (findViewById(R.id.tvTitle) as TextView).text = "我的关注"
        (findViewById(R.id.smartRefresh) as SmartRefreshLayout).run {
            // The retry lambda is empty, so retrying from a LoadSir state sends no request.
            loadService = LoadSirUtils.loadServiceInit(this) {
            }
        }
        (findViewById(R.id.mRecyclerView) as RecyclerView).run {
            setLayoutManager(LinearLayoutManager(activity))
            setAdapter(mMyFocusAdapter)
        }
        (findViewById(R.id.imgShare) as ImageView).visibility = View.GONE
        (findViewById(R.id.smartRefresh) as SmartRefreshLayout).setEnableLoadMore(false)
        (findViewById(R.id.smartRefresh) as SmartRefreshLayout).setEnableRefresh(false)
    }

    override fun initListener() {
        // Installed here rather than in initView, after the adapter has been attached.
        mMyFocusAdapter.setupItemClickListeners()
    }

    override fun observeData() {

        requestHomeViewModel.mGroup.run {
            observe(viewLifecycleOwner, CallbackDispatcher2(5, this@MyFocusFragment))
        }

        requestClassifyViewModel.mFollowData.run {
            observe(viewLifecycleOwner, ResultObserver(this@MyFocusFragment, 10))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getLayoutId(): Int = R.layout.fragment_more

    /**
     * Empty because onResume performs the load.
     */
    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from group details, so the list is requested
        // again each time.
        requestHomeViewModel.getFollowGroup()
    }

    companion object {
        fun getAdapter(fragment: MyFocusFragment) = fragment.mMyFocusAdapter

        /**
         * A row's child click, handled as the adapter's own child-click listener handles it.
         */
        fun onListItemChildClick(thiz: MyFocusFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Calls the listener installed by setupItemClickListeners; before initListener has
            // run, the safe call makes this do nothing.
            thiz.mMyFocusAdapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
        }
    }
}
