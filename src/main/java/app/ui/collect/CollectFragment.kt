/*
 * Shows one table's collected or liked items as a paged, pull-to-refresh list, chosen by listType
 * from the arguments set in newInstance. initData loads page 1, refresh restarts at page 1, and
 * load-more asks for the next page. Results come back through mCollectData and go to
 * CollectListHandler or CollectErrorHandler. The list handler uses isRefresh to replace or append
 * rows, and the error handler resets paging to page 1. Views are found by id through a cache that
 * is emptied when the view is destroyed.
 */
package app.ui.collect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import app.databinding.AbstractDataBinding
import ext.parseState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.listeners.CallbackDispatcher2
import ext.LoadSirUtils
import app.util.view.LazyFactory
import com.scwang.smart.refresh.header.ClassicsHeader
import com.kingja.loadsir.core.LoadService
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestCollectViewModel
import com.priridex.mednews.viewmodel.state.CollectViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.base.BaseNetFragment
import ui.collect.CollectAdapter

class CollectFragment : BaseNetFragment<CollectViewModel, AbstractDataBinding>() {
    /**
     * Set before every request; the list handler replaces the rows while this is true and appends
     * them while it is false.
     */
    var isRefresh = true //是否是刷新状态
    /** PageParam **/
    var page = 1
    var tableName = ""
    internal val viewModel: RequestCollectViewModel by viewModels()
    lateinit var loadSir: LoadService<Any>
    /**
     * 1 requests the collect list and 2 the like list; any other value makes initData, refresh,
     * load-more and retry request nothing.
     */
    var listType = 0
    /** Adapter **/
    internal val collectAdapter: CollectAdapter by LazyFactory.create { CollectAdapter() }
    private val viewCache = LinkedHashMap<Int, View>()
    companion object {
        const val defaultTypeId = 0
        fun newInstance(listType: Int, tableName: String): CollectFragment {
            return CollectFragment().apply {
                arguments = Bundle().apply {
                    putString("table_name", tableName)
                    putInt("listType", listType)
                }
            }
        }
    }


    override fun initRefreshLayout() {
        (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).apply {
            //为SmartRefreshLayout 设置主题样式
            this.setRefreshHeader(ClassicsHeader(context))
            setOnLoadMoreListener { onLoadMore(it) }
            setOnRefreshListener(
                CallbackDispatcher2(7,this@CollectFragment)
            )
        }
    }

    override fun initView() {
        // The load service wraps the refresh layout and is given CollectRetryLoader, which reloads
        // page 1.
        loadSir = (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).let {
            LoadSirUtils.loadServiceInit(it, CollectRetryLoader(this))
        }
        (getCachedView(R.id.mRecyclerView) as RecyclerView).apply{
            layoutManager = LinearLayoutManager(activity)
            adapter = collectAdapter
        }
    }

    override fun observeData() {
        viewModel.run {
            //收藏id表结果
            mCollectData.observe(viewLifecycleOwner, Observer { parseState(it, CollectListHandler(this@CollectFragment), CollectErrorHandler(this@CollectFragment)) })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detailsresult
    }

    override fun initData() {
        LoadSirUtils.showLoading(loadSir)
        // A missing argument gives the text "null" here, since toString on a null String? returns
        // that text.
        tableName = arguments?.getString("table_name").toString()
        listType = arguments?.getInt("listType") ?:0
        when(listType){
            1->{
                viewModel.getCollectList(tableName, 1)
            }
            2->{
                viewModel.getLikeList(tableName, 1)
            }
        }
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * The first lookup of an id searches the fragment's view and stores the hit. It returns null,
     * caching nothing, before the view exists or when the id is absent.
     */
    override fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    /**
     * 刷新
     * */
    fun onRefresh(it: SmartRefreshLayout) {
        isRefresh = true
        page = 1
        when(listType){
            1->{
                viewModel.getCollectList(tableName, page)
            }
            2->{
                viewModel.getLikeList(tableName, page)
            }
        }
    }

    /**
     * 加载更多
     * */
    fun onLoadMore(it: RefreshLayout) {
        isRefresh = false
        when(listType){
            1->{
                // Pre-increment: from page 1 this asks for page 2 and leaves page at 2; a failure
                // sets it back to 1 through CollectErrorHandler.
                viewModel.getCollectList(tableName, ++page)
            }
            2->{
                viewModel.getLikeList(tableName, ++page)
            }
        }
    }


}
