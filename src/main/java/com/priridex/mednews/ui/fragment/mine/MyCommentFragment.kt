/*
 * Shows a paged list of comments with pull-to-refresh and load-more. Requests go through
 * RequestMineViewModel.getMeComment(page), and results arriving on mCommentListData are handed to
 * a CallbackDispatcher together with this fragment. The fragment exposes its adapter, its view
 * model and the isRefresh/pageNum pair to outside helpers. initView must run before initData,
 * because initData shows loading on the loadsir service that only initView creates.
 */
package com.priridex.mednews.ui.fragment.mine

import app.adapter.CommentInfoAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.ContainerBaseBinding
import app.listeners.CallbackDispatcher
import com.kingja.loadsir.core.LoadService
import app.mine.CommentRetryAction
import app.mine.MyCommentNavClick
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import ext.LoadSirUtils

class MyCommentFragment : BaseNetFragment<MineViewModel, ContainerBaseBinding>() {

    override fun getLayoutId() = R.layout.fragment_more

    /**
     * Scoped to the fragment through viewModels(), so it survives view recreation along with the
     * fragment instance.
     */
    private val requestMineViewModel: RequestMineViewModel by viewModels()

    /**
     * Created on first use and kept for the fragment's life, so a recreated view reattaches the
     * same adapter and its items.
     */
    private val mMyCommentAdapter by lazy {
        CommentInfoAdapter()
    }

    companion object {
        const val DEFAULT_INT = 0

        /** Pull-to-refresh entry for LoadMoreCallback: the first page of comments again. */
        @JvmStatic
        fun onRefresh(fragment: MyCommentFragment, layout: RefreshLayout) = fragment.run {
            // Mirrors the refresh listener in initRefreshLayout. Both paths reset the same two
            // fields before requesting page 1.
            isRefresh = true
            pageNum = 1
            requestMineViewModel.getMeComment(1)
        }
    }

    fun adapterOf(): CommentInfoAdapter = mMyCommentAdapter

    fun viewModelOf(): RequestMineViewModel = requestMineViewModel

    /**
     * Marks whether the pending request came from a refresh (true) or a load-more (false). It is
     * public so helpers holding the fragment can read it.
     */
    var isRefresh: Boolean = true
    /**
     * The last page requested. It starts at 1 and goes back to 1 only on refresh.
     */
    var pageNum = 1

    /**
     * Assigned in initView. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initRefreshLayout() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                isRefresh = true
                pageNum = 1
                requestMineViewModel.getMeComment(1)
            }
            setOnLoadMoreListener {
                isRefresh = false
                // The pre-increment advances the counter before the call. From page 1, the first
                // load-more requests page 2 and the next requests page 3.
                requestMineViewModel.getMeComment(++pageNum)
            }
        }
    }

    override fun initView() {
        val statusBarHelper = ImmersionBar.with(this)
        statusBarHelper.titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        statusBarHelper.statusBarDarkFont(true)
        statusBarHelper.init()


        val backView = requireView().findViewById<ImageView>(R.id.imgBack)
        backView.setOnClickListener(MyCommentNavClick(this))

        requireView().findViewById<TextView>(R.id.tvTitle).text = "我的评论"

        val refreshLayout =  requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)



        // Built around the refresh layout, with CommentRetryAction holding this fragment for
        // retries. initData relies on this assignment having happened.
        loadsir = LoadSirUtils.loadServiceInit(refreshLayout,CommentRetryAction(this))


        val lRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        lRecyclerView.layoutManager = LinearLayoutManager(activity)
        lRecyclerView.adapter = mMyCommentAdapter
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so observation follows the view's lifetime and each
        // recreated view registers a fresh observer.
        requestMineViewModel.mCommentListData.observe(viewLifecycleOwner, CallbackDispatcher(16, this))
    }

    override fun initData() {
        // The first load asks for page 1 without touching pageNum, which already starts at 1.
        LoadSirUtils.showLoading(loadsir)
        requestMineViewModel.getMeComment(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
