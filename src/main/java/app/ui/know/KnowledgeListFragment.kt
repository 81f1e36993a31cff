/*
 * Shows a paged list of knowledge items whose kind comes from the "listType" argument: 1 requests
 * articles, 2 cases and 3 videos, while 0 requests nothing. initView builds the load-state wrapper
 * around mSmartRefresh and attaches the adapter, initData shows the loading state and asks for
 * page 1, and pull-to-refresh or load-more gestures call refresh or onLoadMore. Every response
 * arrives through articleData and is handed to KnowListObserver along with this fragment. loadsir
 * is lateinit and only set in initView, so initView must run before initData calls showLoading.
 */
package app.ui.know

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ArticleMixAdapter
import app.databinding.AbstractDataBinding
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestKnowViewModel
import com.priridex.mednews.viewmodel.state.KnowViewMOdel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ext.LoadSirUtils
import kotlinx.android.synthetic.main.fragment_detailsresult.*
import ui.base.BaseNetFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.header.ClassicsHeader
import ext.parseState

/**
 *  @Des  知识列表（文章、案例、视频），支持下拉刷新和加载更多
 *
 */

class KnowledgeListFragment : BaseNetFragment<KnowViewMOdel, AbstractDataBinding>() {
    private val requestKnowViewModel: RequestKnowViewModel by viewModels()
    lateinit var loadsir: LoadService<Any>
    /**
     * Stays 0 until initData reads the argument; refresh and onLoadMore branch on it, and 0 makes
     * both do nothing.
     */
    private var listType = DEFAULT_TYPE//1是文章 2是案例 3是视频

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * JvmStatic lets Java callers reach the private lazy adapter without a companion instance.
         */
        @JvmStatic
        fun getListTypeAdapterOf(fragment: KnowledgeListFragment): ArticleMixAdapter = fragment.mListTypeAdapter
    }

    //是否是刷新，否则为加载更多
    var isRefreshing = true

    /**
     * Starts at 1 and refresh resets it to 1; onLoadMore pre-increments inside each branch, so the
     * first load-more asks for page 2, and type 0 never advances it.
     */
    private var pageIndex = 1
    private val mListTypeAdapter by lazy {
        ArticleMixAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_detailsresult


    override fun initData() {
        LoadSirUtils.showLoading(loadsir)
        //从argument中取出列表类型
        listType = arguments?.getInt("listType") ?: DEFAULT_TYPE
        when (listType) {
            0 -> {

            }
            1 -> {
                requestKnowViewModel.getNewArticle(1)
            }
            2 -> {
                requestKnowViewModel.getNewCases(1)
            }
            3 -> {
                requestKnowViewModel.getNewVideo(1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initRefreshLayout() {
        mSmartRefresh.run {
            setRefreshHeader(ClassicsHeader(context))
            //监听刷新和加载更多事件
            setOnRefreshListener { refresh(it as SmartRefreshLayout) }
            setOnLoadMoreListener { onLoadMore(it) }
        }

    }


    override fun initView() {
        // The retry callback shows the loading state again and reloads the first page.
        loadsir=LoadSirUtils.loadServiceInit(mSmartRefresh,{
            LoadSirUtils.showLoading(loadsir)
            refresh(mSmartRefresh)
        })
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mListTypeAdapter
        }
    }


    override fun observeData() {
        // Bound to viewLifecycleOwner, so responses stop reaching the observer once the view is
        // destroyed.
        requestKnowViewModel.articleData.observe(viewLifecycleOwner, {
            parseState(it, KnowListObserver(this))
        })
    }

    private fun onLoadMore(event: RefreshLayout) {
        isRefreshing = false
        when (listType) {
            0 -> {

            }
            1 -> {
                requestKnowViewModel.getNewArticle(++pageIndex)
            }
            2 -> {
                requestKnowViewModel.getNewCases(++pageIndex)
            }
            3 -> {
                requestKnowViewModel.getNewVideo(++pageIndex)
            }
        }

    }

    private fun refresh(layout: SmartRefreshLayout) {
        isRefreshing = true
        pageIndex = 1
        when (listType) {
            0 -> {

            }
            1 -> {
                requestKnowViewModel.getNewArticle(pageIndex)
            }
            2 -> {
                requestKnowViewModel.getNewCases(pageIndex)
            }
            3 -> {
                requestKnowViewModel.getNewVideo(pageIndex)
            }
        }

    }

}
