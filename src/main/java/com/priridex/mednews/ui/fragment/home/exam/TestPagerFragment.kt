/*
 * Lists exam papers page by page for the exam id and list type given in the arguments, and opens a
 * paper when its row is tapped. loadData and pull-to-refresh restart at page 1, and load-more asks
 * for the next page. All three call getPaperList with the current pageNum, examId and listType,
 * and the results come back through mPaperListData to CallbackDispatcher2. A MessageEvent carrying
 * 1, received over EventBus, triggers an automatic refresh.
 */
package com.priridex.mednews.ui.fragment.home.exam

import app.adapter.PaperListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseNetFragment
import app.exam.callbacks.TestPagerClickListener as BackClickListener
import app.exam.callbacks.PaperLoader
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.ContainerBaseBinding
import com.scwang.smart.refresh.header.ClassicsHeader
import event.MessageEvent
import ext.LoadSirUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.dispatch.LoadMoreCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import app.navigation.NavHelper
import app.listeners.CallbackDispatcher2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService

/**
 * 试卷列表
 */
@SuppressLint("RestrictedApi")
class TestPagerFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {
    /**
     * Created on first use and kept for the fragment's whole life, so the same adapter and its
     * items are attached again to the RecyclerView of a recreated view.
     */
    val mExamPagerAdapter by lazy { PaperListAdapter() }
    private val requestExamViewModel: RequestExamViewModel by viewModels()
    /**
     * Assigned in setupViews. Reading it earlier, as loadData does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir : LoadService<Any>
    var  examId : Int = DEFAULT_ID
    var listType : Int = DEFAULT_ID
    /**
     * Page last requested. loadData and refresh reset it to 1, and each load-more raises it by
     * one.
     */
    var pageNum = 1
    override fun getLayoutId(): Int = R.layout.fragment_list

    /**
     * Shows the loading state before the request and resets pageNum, so a reload starts from the
     * first page.
     */
    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        pageNum = 1
        requestExamViewModel.getPaperList(pageNum,examId,listType)
    }
    override fun observeData() {
        // Observed with viewLifecycleOwner, so results reach CallbackDispatcher2 only while a view
        // exists.
        requestExamViewModel.mPaperListData.observe(viewLifecycleOwner, CallbackDispatcher2(10, this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent) {
        // Any message other than 1 is ignored. For 1, autoRefresh fires the refresh listener set
        // in initView, which reloads page 1; the safe cast skips the event when there is no view.
        when(messageEvent.getMessage()){
            1->{
                (getCachedView(R.id.smartRefresh) as? SmartRefreshLayout)?.autoRefresh()

            }
        }
    }
    override fun initView() {
        // Registration happens in initViews but unregistration in onDestroy, so a recreated view
        // finds the subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Bundle.getInt gives 0 for a missing key. Any listType other than 1, including that 0,
        // shows the second title.
        examId = requireArguments().getInt("id")
        listType = requireArguments().getInt("listType")
        (getCachedView(R.id.tvTitle)as TextView).setText(if (listType == 1) "模拟试卷" else "历年真题")
        (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).apply {
            setRefreshHeader(ClassicsHeader(context))
            // The layout itself is the receiver here and is passed on to the companion handler.
            setOnRefreshListener { onRefresh(this@TestPagerFragment, this) }
            setOnLoadMoreListener { onLoadMore(this@TestPagerFragment, it) }
        }
        setupViews()
    }
    /**
     * Called at the end of initView, after the refresh listeners are set. It wraps the
     * SmartRefreshLayout in a load service built with PaperLoader, then attaches the adapter and
     * its item click callback.
     */
    fun setupViews() {
        ImmersionBar.with(this)
            .titleBar(getCachedView(R.id.toolbar) as Toolbar)
            .statusBarDarkFont(true)
            .init()

        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(BackClickListener(this))
        //状态页切换
        loadsir = LoadSirUtils.loadServiceInit(getCachedView(R.id.smartRefresh) as SmartRefreshLayout, PaperLoader(this))
        (getCachedView(R.id.mRecyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mExamPagerAdapter
        }
        // The listener is set on the lazily created adapter, so it is in place before the first
        // page arrives.
        mExamPagerAdapter.setOnItemClickListener(LoadMoreCallback(12, this))

    }

    /**
     * Unregistered in onDestroy, not onDestroyView, so events can still reach handleEvent while no
     * view exists; getCachedView then returns null and the event is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        const val DEFAULT_ID = 0
        @JvmStatic
        fun viewModelOf(fragment: TestPagerFragment) : RequestExamViewModel { return fragment.requestExamViewModel }
        @JvmStatic
        fun adapterOf (fragment: TestPagerFragment) : PaperListAdapter{return fragment.mExamPagerAdapter}
        @JvmStatic
        fun onRefresh(fragment: TestPagerFragment, it: SmartRefreshLayout) {
            // Requests page 1 again with the same examId and listType as the first load.
            fragment.pageNum = 1
            fragment.requestExamViewModel.getPaperList(fragment.pageNum,fragment.examId,fragment.listType)

        }
        @JvmStatic
        fun onLoadMore(fragment: TestPagerFragment, it: RefreshLayout) {
            // Increments before the request, so when pageNum is 2 the call asks for page 3.
            ++fragment.pageNum
            fragment.requestExamViewModel.getPaperList(fragment.pageNum,fragment.examId,fragment.listType)

        }
        @JvmStatic
        fun onItemClick(fragment: TestPagerFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val bundle = Bundle().apply {
                putInt("EXAM_TYPE_ID",  fragment.mExamPagerAdapter.getItem(position).exam_type_id)
                putInt("id", fragment.mExamPagerAdapter.getItem(position).id)
                putString("table_name", fragment.mExamPagerAdapter.getItem(position).paper_name)

            }

            NavHelper.navigate(
                NavHelper.findNavController2(fragment),
                R.id.action_to_AnswerFragment,
                bundle
            )
        }
    }
    /**
     * Works like the cache in ExaminationResultsFragment: misses are not stored, and onDestroyView
     * empties it.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    override fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    override fun clearCache() {
        viewCache.clear()
    }

}
