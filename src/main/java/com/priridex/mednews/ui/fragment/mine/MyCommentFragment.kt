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
import loading.LoadService
import app.mine.CommentRetryAction
import app.mine.MyCommentNavClick
import refresh.RefreshHeaderView
import statusbar.StatusBarHelper
import util.LoadSirUtils

class MyCommentFragment : BaseNetFragment<MineViewModel, ContainerBaseBinding>() {

    override fun getLayoutId() = R.layout.fragment_more

    private val requestMineViewModel: RequestMineViewModel by viewModels()

    private val mMyCommentAdapter by lazy {
        CommentInfoAdapter()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    var isRefresh: Boolean = true
    var pageNum = 1

    lateinit var loadsir: LoadService<Any>

    override fun initRefreshLayout() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        refreshLayout.apply {
            setRefreshHeader(RefreshHeaderView(context))
            setOnRefreshListener {
                isRefresh = true
                pageNum = 1
                requestMineViewModel.getMeComment(1)
            }
            setOnLoadMoreListener {
                isRefresh = false
                requestMineViewModel.getMeComment(++pageNum)
            }
        }
    }

    override fun initView() {
        val statusBarHelper = StatusBarHelper.with(this)
        statusBarHelper.setToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        statusBarHelper.setLightStatusBar(true)
        statusBarHelper.apply()


        val backView = requireView().findViewById<ImageView>(R.id.imgBack)
        backView.setOnClickListener(MyCommentNavClick(this))

        requireView().findViewById<TextView>(R.id.tvTitle).text = "我的评论"

        val refreshLayout =  requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)



        loadsir = LoadSirUtils.bindLoadService(refreshLayout,CommentRetryAction(this))


        val lRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        lRecyclerView.layoutManager = LinearLayoutManager(activity)
        lRecyclerView.adapter = mMyCommentAdapter
    }

    override fun observeData() {
        requestMineViewModel.mCommentListData.observe(viewLifecycleOwner, CallbackDispatcher(16, this))
    }

    override fun initData() {
        LoadSirUtils.showLoading(loadsir)
        requestMineViewModel.getMeComment(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
