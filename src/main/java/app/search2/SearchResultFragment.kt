/*
 * Shows search results for one keyword and list type, read from the fragment arguments, as a paged
 * list with pull-to-refresh. initData requests page 1. A refresh resets page to 1 and requests it
 * again, and load-more advances page and requests the next one, with isRefresh recording which
 * kind was sent last. Each response arrives through searchData and goes to parseState with a
 * DocumentPageHandler built on this fragment. loadsir is assigned in initView, so initData and the
 * retry action must run after it or the lateinit read throws.
 */
package app.search2

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ArticleListAdapter
import app.databinding.AbstractDataBinding
import ext.LoadSirUtils
import ext.showLoading
import ext.parseState
import android.os.Bundle
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.android.synthetic.main.layout_recyclerview.*
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestSearchViewModel
import com.priridex.mednews.viewmodel.state.SearchViewModel
import kotlinx.android.synthetic.main.include_list.*
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SearchResultFragment : BaseNetFragment<SearchViewModel, AbstractDataBinding>() {
    var listType = 0
    var mDataList: ArrayList<String>? = null
    private val mListTypeAdapter: ArticleListAdapter by lazy { ArticleListAdapter() }
    /**
     * Scoped to this fragment through viewModels().
     */
    private val requestSearchViewModel: RequestSearchViewModel by viewModels()
    //true 表示下拉刷新，false 表示加载更多
    var isRefresh: Boolean = true
    /**
     * Last page requested, starting at 1 to match the first request in initData.
     */
    private var page: Int = 1
    var keyword: String = ""
    lateinit var loadsir: LoadService<Any>

    fun adapterOf() = mListTypeAdapter

    fun viewModelOf() = requestSearchViewModel

    override fun initRefreshLayout() {
        smartRefresh.apply {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                isRefresh = true
                // INITIAL_INDEX + 1 gives 1, so the next load-more pre-increments it to 2.
                page = INITIAL_INDEX + 1
                requestSearchViewModel.getSearch(
                    keyword,listType, 1
                )
            }
            setOnLoadMoreListener { onListLoadMore(this@SearchResultFragment, it) }
        }
    }

    override fun initView() {
        // Wraps smartRefresh in a load service whose lambda is the retry action: it shows loading
        // and asks for page 1 again.
        loadsir = LoadSirUtils.loadServiceInit(smartRefresh) {
            //点击重试时触发的操作
            loadsir.showLoading()
            requestSearchViewModel.getSearch(keyword, listType, 1)
        }
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mListTypeAdapter
    }


    override fun observeData() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        requestSearchViewModel.searchData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, DocumentPageHandler(this))
        }
        )
    }

    override fun getLayoutId(): Int = R.layout.include_list

    override fun initData() {
        loadsir.showLoading()
        //默认第一次进入会进行网络请求
        keyword = this.getArguments()?.getString("keyword").toString()
        // Bundle.getInt yields 0 for a missing key, and the elvis only covers absent arguments.
        listType = this.getArguments()?.getInt("listType") ?:0
        requestSearchViewModel.getSearch(keyword,listType,1)
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** One result tab of the search: the items of [listType] found for [keyword]. */
        @JvmStatic
        fun newInstance(keyword: String, listType: Int): SearchResultFragment {
            val fragment = SearchResultFragment()
            val bundle = Bundle()
            // These keys are the ones initData reads back.
            bundle.putString("keyword", keyword)
            bundle.putInt("listType", listType)
            fragment.arguments = bundle
            return fragment
        }

        /** Load more: asks for the next page of the same keyword and type. */
        @JvmStatic
        fun onListLoadMore(fragment: SearchResultFragment, layout: RefreshLayout) {
            fragment.isRefresh = false
            // The pre-increment updates page before the call, so with page 1 the request asks for
            // page 2.
            fragment.requestSearchViewModel.getSearch(
                fragment.keyword, fragment.listType, ++fragment.page
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
