/*
 * Shows a paged list of either online visits or online surveys, picked by the integer "type"
 * argument, and opens the detail page for a tapped row. initView builds the toolbar, title, banner
 * header and a LoadSir wrapper around the refresh layout, and initData wires pull-to-refresh and
 * load-more to RequestVisitViewModel.getVisitList with the current pageNum and visitType. loadData
 * asks for page 1, and observeData passes every result to the list and error handlers. Those
 * handlers reach the fragment's private adapter and view model through the companion's accessors.
 * An EventBus message with value 1 ends the refresh animation.
 */
package com.priridex.mednews.ui.fragment.home

import app.adapter.OnlineVisitAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.VisitListData
import com.priridex.mednews.viewmodel.request.RequestVisitViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import app.databinding.ContainerBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.MessageEvent
import app.home.OnlineVisitErrorHandler
import app.home.OnlineVisitListHandler
import ext.LoadSirUtils
import ext.parseState
import app.navigation.NavHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.header.ClassicsHeader

class OnlineVisitFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {

    private val requestVisitViewModel: RequestVisitViewModel by viewModels()

    private val mOnlineVisitAdapter by lazy { OnlineVisitAdapter() }

    /**
     * Set in initView and read by loadData and the retry callback, so initView must run before
     * loadData or the lateinit access throws.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * The last page requested: onRefresh sets it back to 1 and each load-more adds 1, so after two
     * load-mores it is 3.
     */
    var pageNum = 1

    // 1 = online visit, otherwise online survey
    var visitType = 1

    /**
     * True after a pull-to-refresh and false after a load-more; starting as true matches
     * loadData's first request, which is also for page 1.
     */
    var isRefresh = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_visit
    }

    override fun initView() {
        // The "type" argument must be present: requireArguments throws without a bundle, and a
        // missing key reads as 0, which selects surveys.
        visitType = requireArguments().getInt("type")
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            .statusBarDarkFont(true)
            .init()
        val backButton = requireView().findViewById<ImageView>(R.id.imgBack)
        backButton.setOnClickListener {
            NavHelper.findNavController(this).popBackStack()
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            if (visitType == 1) "线上拜访" else "线上调研"
        val smartRefreshLayout =
            requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
        // The retry lambda reads loadsir only when it runs, after this assignment has finished, so
        // the reference inside it is already set.
        loadsir = LoadSirUtils.loadServiceInit(smartRefreshLayout) {
            LoadSirUtils.showLoading(loadsir)
            // Retry always asks for page 1 with the current visitType.
            requestVisitViewModel.getVisitList(1, visitType)
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val context = recyclerView!!.context
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        val imageView = ImageView(context)
        // The banner picture follows the same visitType test as the title.
        imageView.setImageResource(if (visitType == 1) R.drawable.visit_banner else R.drawable.survey_banner)
        mOnlineVisitAdapter.setHeaderView(imageView)
        // A freshly built ImageView has no layout params, so this line relies on setHeaderView
        // above having attached it to a parent first.
        imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        recyclerView.adapter = mOnlineVisitAdapter
        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
            .setEnableRefresh(true)
        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
            .setEnableLoadMore(true)
    }

    override fun initData() {
        val smartRefreshLayout =
            requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
        smartRefreshLayout.setRefreshHeader(
            ClassicsHeader(
                smartRefreshLayout!!.context
            )
        )
        // The counter is raised before the request, so the first load-more after page 1 asks for
        // page 2.
        smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            this.requestVisitViewModel.getVisitList(pageNum, this.visitType)
            isRefresh = false
        }
        smartRefreshLayout.setOnRefreshListener {
            onRefresh(this, smartRefreshLayout)
        }
        mOnlineVisitAdapter.addChildClickViewIds(R.id.rl_visit)
        // i is used as an index into the adapter's data list, and each item is cast to
        // VisitListData to read the id passed to the detail page.
        mOnlineVisitAdapter.setOnItemChildClickListener { _, _, i ->
            if (visitType == 1) {
                NavHelper.navigateAction(
                    NavHelper.findNavController(this),
                    R.id.action_visitfragment_to_visitDetailFragment, Bundle().apply {
                        putInt("id", (mOnlineVisitAdapter.data[i] as VisitListData).id)
                    })
            }else{
                NavHelper.navigateAction(
                    NavHelper.findNavController(this),
                    R.id.action_visitfragment_to_surveyDetailFragment, Bundle().apply {
                        putInt("id", (mOnlineVisitAdapter.data[i] as VisitListData).id)
                    })
            }
        }
    }

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestVisitViewModel.getVisitList(1, visitType)
    }

    override fun observeData() {
        requestVisitViewModel.visitListData.observe(viewLifecycleOwner) {
            // A refresh replaces the list and a load-more appends to it; a login error shows the
            // login page.
            parseState(it, OnlineVisitListHandler(this), OnlineVisitErrorHandler(this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent) {
        // Only a message value of 1 ends the refresh animation; any other value is ignored.
        if (messageEvent.message == 1) {
            requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefresh)
                .finishRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the registration in initView, which runs again for each new
        // view, so the subscriber is never registered twice.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Exposes the private adapter and view model to handlers in other classes, which get the
         * fragment passed in.
         */
        fun getAdapterOf(fragment: OnlineVisitFragment) = fragment.mOnlineVisitAdapter

        fun getViewModelOf(fragment: OnlineVisitFragment) = fragment.requestVisitViewModel

        /**
         * A pull-to-refresh asks for page 1 again.
         */
        fun onRefresh(thiz: OnlineVisitFragment, refreshLayout: SmartRefreshLayout) {
            thiz.pageNum = 1
            thiz.requestVisitViewModel.getVisitList(thiz.pageNum, thiz.visitType)
            thiz.isRefresh = true
        }

        /**
         * A tapped row opens its visit or survey, as the adapter's child-click listener does.
         */
        fun handleItemClick(thiz: OnlineVisitFragment, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            // Reuses the listener set in initData; if none has been set yet, the safe call makes
            // the tap do nothing.
            thiz.mOnlineVisitAdapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, i)
        }
    }
}
