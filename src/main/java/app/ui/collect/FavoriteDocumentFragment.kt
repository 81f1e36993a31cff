/*
 * Shows favorite documents of one type as a paged, pull-to-refresh list and opens a tapped
 * document in the PDF view. initData reads the type and loads page 1, refresh restarts at page 1,
 * and load-more asks for the next page. mDocumentListData results are handed to a ResultObserver
 * built with this fragment. The public isRefresh, page, loadSir and adapter fields are what
 * DocumentListHandler and RetryDocumentLoader read. Views are found by id through a cache that is
 * emptied when the view is destroyed.
 */
package app.ui.collect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PathwayAdapter
import app.databinding.AbstractDataBinding
import app.dialog.ResultObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.navigation.NavHelper
import ext.LoadSirUtils
import app.util.view.LazyFactory
import com.scwang.smart.refresh.header.ClassicsHeader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestCollectViewModel
import com.priridex.mednews.viewmodel.state.CollectViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable
import ui.base.BaseNetFragment

class FavoriteDocumentFragment : BaseNetFragment<CollectViewModel, AbstractDataBinding>() {
    /**
     * While true the list handler replaces the rows; while false it appends them.
     */
    var isRefresh = true //是否是刷新状态
    /** PageParam **/
    var page = 1 //页数
    /**
     * Document type sent with every request; it is read from the "type" argument and is 1 when
     * absent.
     */
    var type = 1
    internal val viewModel: RequestCollectViewModel by viewModels()
    lateinit var loadSir: LoadService<Any>
    /** Adapter **/
    internal val pathWayAdapter: PathwayAdapter by LazyFactory.create { PathwayAdapter() }
    private val viewCache = LinkedHashMap<Int, View>()
    companion object {
        const val defaultTypeId = 0
    }


    override fun initRefreshLayout() {
        (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).apply {
            //为SmartRefreshLayout 设置主题样式
            this.setRefreshHeader(ClassicsHeader(context))
            setOnLoadMoreListener { onLoadMore(it) }
            setOnRefreshListener(
                { onRefresh(this) }
            )
        }
    }

    override fun initView() {
        loadSir = (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).let {
            LoadSirUtils.loadServiceInit(it, RetryDocumentLoader(this))
        }
        (getCachedView(R.id.mRecyclerView) as RecyclerView).apply{
            layoutManager = LinearLayoutManager(activity)
            adapter = pathWayAdapter
            pathWayAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        }
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun observeData() {
        viewModel.run {
            mDocumentListData.observe(viewLifecycleOwner, ResultObserver(this@FavoriteDocumentFragment, 2))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detailsresult
    }

    override fun initData() {
        LoadSirUtils.showLoading(loadSir)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        type = requireArguments().getInt("type", 1)
        viewModel.getFavoriteDocument(type, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Caches hits only; it returns null before the view exists or for an absent id.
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
        viewModel.getFavoriteDocument(type, page)
    }

    /**
     * 加载更多
     * */
    fun onLoadMore(it: RefreshLayout) {
        isRefresh = false
        // Pre-increment: from page 1 this requests page 2, and page stays 2 for the next
        // load-more.
        viewModel.getFavoriteDocument(type, ++page)
    }
    /**
     * 点击事件
     * */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val result2 = NavHelper.findNavController(this)
        val bundle2 = Bundle()
        // The tapped item is passed to the PDF view under "DocumentData"; the cast fails with
        // ClassCastException if the item isn't Serializable.
        bundle2.putSerializable("DocumentData", pathWayAdapter.data[position] as Serializable)
        NavHelper.navigate(result2, R.id.action_to_PDFViewFragment, bundle2, 4)

    }


}
