/*
 * Shows the user's score summary and a paged list of uploads, with pull-to-refresh, load-more and
 * a LoadSir loading/error wrapper. initView sets up the list, the wrapper and an EventBus
 * subscription. initData shows the loading page, sends the score and upload-list requests, and
 * installs the refresh listeners. Results come back through the createObserver observers, which
 * are handed this fragment. scorePage and listPage are shared state: every reload resets both to 1
 * and load-more advances listPage. The companion getters give handler objects the private adapter
 * and view model.
 */
package com.priridex.mednews.ui.fragment.mine

import app.adapter.IntegralListAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.ContainerBaseBinding
import event.MessageEvent2
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2
import app.mine.IntegralManageNavClick
import app.mine.IntegralManageRefreshAction
import app.mine.IntegralManageToAllListClick
import app.dialog.IntegralFileListObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import ext.LoadSirUtils

class IntegralManegeFragment : BaseNetFragment<MineViewModel, ContainerBaseBinding>() {
    /**
     * Set in initView and used by initData and refresh, so both of those need initView to have
     * run.
     */
    lateinit var loadsir: LoadService<Any>

    private val requestMineViewModel by viewModels<RequestMineViewModel>()

    /**
     * Both are 1-based; onRefresh and event code 1 reset them to 1, and only onLoadMore moves
     * listPage forward.
     */
    var scorePage = 1
    var listPage = 1


    override fun initView() {
        val statusBarHelper = ImmersionBar.with(this)
        statusBarHelper.titleBar(requireView().findViewById<LinearLayout>(R.id.ll_toobar))
        statusBarHelper.init()

        val backBtn = requireView().findViewById<ImageView>(R.id.iv_back)
        backBtn.setOnClickListener(IntegralManageNavClick(this))
        val ivIntegralDetail = requireView().findViewById<TextView>(R.id.tv_integral_detail)
        ivIntegralDetail.setOnClickListener(IntegralManageToAllListClick(this))

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_integral)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        // The adapter is lazy and held by the fragment, so each recreated view gets the same
        // adapter back.
        recyclerView.adapter = integralListAdapter

        val layout: LinearLayout = requireView().findViewById<View>(R.id.ll_main) as LinearLayout
        // LoadSir wraps ll_main; the retry action is built with this fragment.
        loadsir = LoadSirUtils.loadServiceInit(layout, IntegralManageRefreshAction(this))

        // Registered here but unregistered in onDestroy, so the subscription outlives each view
        // and a recreated view finds the subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // Shows the loading page until the requests below answer.
        LoadSirUtils.showLoading(loadsir)
        // The score request always uses scorePage, which nothing in this class moves past 1.
        requestMineViewModel.getMyScore(scorePage)
        // Asks for the first upload page, passing 0 for the int arguments and empty strings for
        // the two string arguments.
        requestMineViewModel.getUploadList(DEFAULT_VALUE, listPage, DEFAULT_VALUE, "", "", DEFAULT_VALUE)
        val smartRefreshLayout =
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // These are setters, so each run of initData replaces the previous listeners instead of
        // adding more; the handlers use codes 12 and 14.
        smartRefreshLayout.setOnRefreshListener(CallbackAdapter(12, this))
        smartRefreshLayout.setOnLoadMoreListener(CallbackDispatcher2(14, this))

    }

    override fun createObserver() {
        requestMineViewModel.apply {

            // The score result and the upload-list result each go to a handler built with this
            // fragment, using codes 12 and 15.
            integralData.observe(
                viewLifecycleOwner,
                IntegralFileListObserver(12, this@IntegralManegeFragment)
            )
            uploadFileListData.observe(
                viewLifecycleOwner,
                CallbackDispatcher(15, this@IntegralManegeFragment)
            )
        }
    }

    /**
     * Created on first access in initView and kept for the fragment's lifetime.
     */
    private val integralListAdapter by lazy { IntegralListAdapter() }


    override fun getLayoutId(): Int {
        return R.layout.fragment_integralmanege
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        // Only message code 1 reloads; it reruns initData from the first page of both requests.
        // Without a view (on the back stack) only the pages reset: a new view runs initData itself.
        when (messageEvent.message) {
            1 -> {
                scorePage = 1
                listPage = 1
                if (view != null) initData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Give handler objects the adapter and request view model, both of which are private here.
         */
        fun getAdapterOf(fragment: IntegralManegeFragment): IntegralListAdapter = fragment.integralListAdapter

        fun requestMineViewModelOf(fragment: IntegralManegeFragment): RequestMineViewModel = fragment.requestMineViewModel
    }

    /** Shows loading and asks for both growth-value sums and the first page again. */
    fun refresh() {
        LoadSirUtils.showLoading(loadsir)
        // The layout is passed only to fit onRefresh's signature, which ignores it.
        onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh))
    }

    // Load-more callback: requests the next page of uploads.
    @Suppress("UNUSED_PARAMETER")
    fun onLoadMore(it: RefreshLayout) {
        // Pre-increment: starting from listPage 1, this asks for page 2 and leaves listPage at 2
        // even if the request fails. The first argument here is null, while the first-page calls
        // pass 0.
        requestMineViewModel.getUploadList(null, ++listPage, DEFAULT_VALUE, "", "", DEFAULT_VALUE)
    }

    // Pull-to-refresh callback: restarts paging and reloads score and uploads.
    @Suppress("UNUSED_PARAMETER")
    fun onRefresh(smartRefreshLayout: RefreshLayout) {
        // Both pages reset before the requests, so the next load-more asks for page 2.
        listPage = 1
        scorePage = 1
        requestMineViewModel.getMyScore(scorePage)
        requestMineViewModel.getUploadList(DEFAULT_VALUE, listPage, DEFAULT_VALUE, "", "", DEFAULT_VALUE)

    }
}
