/*
 * Shows a paged, pull-to-refresh list of knowledge articles or groups, chosen by the listType
 * argument. loadData and the refresh and load-more callbacks set isRefreshing and pageIndex and
 * ask RequestKnowViewModel for a page. createObserver watches the view model's articleData and
 * hands each result to ArticleListHandler, which reads isRefreshing to replace or append, or to
 * ErrorCodeHandler. initView must run before any load, because it creates the loadsir service that
 * the loading and result handlers use.
 */
package app.ui.know

import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priridex.mednews.R
import app.adapter.ArticleMixAdapter
import com.priridex.mednews.viewmodel.request.RequestKnowViewModel
import com.priridex.mednews.viewmodel.state.KnowViewMOdel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.AbstractDataBinding
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.header.ClassicsHeader
import ext.parseState
import ext.LoadSirUtils
import ui.base.BaseNetFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.kingja.loadsir.core.LoadService

class KnowListFragment : BaseNetFragment<KnowViewMOdel, AbstractDataBinding>() {

    companion object {
        const val DEFAULT_LIST_TYPE = 0


        /**
         * Resets to page 1 and sets isRefreshing so the next result replaces the list. listType 1
         * requests group articles; 2 and 3 request the group list of that type; any other value
         * returns with no request, though the flag and page have already been reset.
         */
        @JvmStatic
        fun onRefresh(fragment: KnowListFragment, it: SmartRefreshLayout) {
            val host = fragment
            host.isRefreshing = true
            host.pageIndex = 1
            val listType = host.listType
            if (listType != 1) {
                var i = 2
                if (listType != 2) {
                    i = 3
                    if (listType != 3) {
                        return
                    }
                }
                host.requestKnowViewModel.getGroupList(i, 1)
            } else {
                host.requestKnowViewModel.getGroupsArticle(1)
            }
        }

        /**
         * Clears isRefreshing so the result is appended, and raises pageIndex before the request:
         * from 1 to 2, for example, then getGroupList(listType, 2). For a listType outside 1 to 3,
         * the page stays unchanged and nothing is requested.
         */
        @JvmStatic
        fun onLoadMore(fragment: KnowListFragment, it: RefreshLayout) {
            val host = fragment
            host.isRefreshing = false
            val listType = host.listType
            if (listType != 1) {
                var i = 2
                if (listType != 2) {
                    i = 3
                    if (listType != 3) {
                        return
                    }
                }

                val viewModel = host.requestKnowViewModel
                val groupType = i
                val nextPage = host.pageIndex + 1
                host.pageIndex = nextPage
                val index = nextPage
                viewModel.getGroupList(groupType, index)
            } else {
                val viewModel = host.requestKnowViewModel
                val nextPage = host.pageIndex + 1
                host.pageIndex = nextPage
                val index = nextPage
                viewModel.getGroupsArticle(index)
            }
        }

        /**
         * Lets the result handlers reach the private adapter.
         */
        @JvmStatic
        fun getListTypeAdapterOf(fragment: KnowListFragment): ArticleMixAdapter {
            return fragment.mListTypeAdapter
        }
    }


    private val mListTypeAdapter by lazy { ArticleMixAdapter() }
    /**
     * Created in initView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    var listType: Int = 0
    private val viewCache: MutableMap<Int?, View?> = LinkedHashMap<Int?, View?>()
    /**
     * Scoped to this fragment's own ViewModelStore.
     */
    private val requestKnowViewModel by createViewModelLazy(RequestKnowViewModel::class, { viewModelStore })
    /**
     * When true, the next result replaces the adapter's list; when false, it is appended. It
     * starts true, so the first load replaces.
     */
    var isRefreshing = true
    var pageIndex = 1

    override fun getLayoutId(): Int
        = R.layout.fragment_detailsresult

    /**
     * A missing arguments bundle or listType key gives 0, which requests nothing. pageIndex and
     * isRefreshing are left unchanged, so ArticleListHandler handles this result according to
     * whichever of refresh or load-more ran last.
     */
    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        val briefDetailsIndex =
            if (arguments != null) this.requireArguments().getInt("listType") else 0
        listType = briefDetailsIndex

        when (briefDetailsIndex) {
            1 -> {
                requestKnowViewModel.getGroupsArticle(1)
            }
            2 -> {
                requestKnowViewModel.getGroupList(2, 1)
            }
            3 -> {
                requestKnowViewModel.getGroupList(3, 1)
            }
            else -> {
            }
        }
    }

    /**
     * Tied to the view lifecycle, so updates stop when the view is destroyed; parseState gets both
     * the success handler and the error handler.
     */
    override fun createObserver() {
        requestKnowViewModel.articleData.observe(
            getViewLifecycleOwner(),
            Observer { parseState(it, ArticleListHandler(this), ErrorCodeHandler(this)) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }

    /**
     * The load service wraps the refresh layout and gets LoginCheckAction as its callback.
     */
    override fun initView() {
        val refreshLayout = this.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
        loadsir = LoadSirUtils.loadServiceInit(refreshLayout, LoginCheckAction(this))
        val recyclerView = this.getCachedView(R.id.mRecyclerView) as RecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(mListTypeAdapter)
    }

    override fun initRefreshLayout() {
        val refreshLayout = this.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
        refreshLayout.setRefreshHeader(ClassicsHeader(refreshLayout.getContext()))
        refreshLayout.setOnRefreshListener { onRefresh(this, refreshLayout) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(this, it) }
    }

   override fun clearCache() {
        this.viewCache.clear()
    }

    /**
     * Same cache rules as KnowFragment: hits are stored, and misses or calls made without a view
     * return null.
     */
    override fun getCachedView(resId: Int): View? {
        val cache = this.viewCache
        var v = cache.get(resId) as View?
        if (v == null) {
            val view = this.getView()
            if (view != null) {
                val found = view.findViewById<View>(resId)
                if (found == null) {
                    v = null as View?
                } else {
                    v = found
                    cache.put(resId, found)
                }
            } else {
                v = null as View?
            }
        }

        return v
    }

}
