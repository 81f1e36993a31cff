/*
 * Shows a paged list for the "cases" category, with pull-to-refresh and load-more. loadData and
 * the companion refresh and loadMore functions ask RequestCollectViewModel.getBrowseList for a
 * page. observeData passes each resulting state through parseState to CollectDataHandler2, which
 * checks refreshing to decide whether to replace or extend browseList before handing it to the
 * adapter. Views are looked up by id once and kept in viewCache until the view is destroyed.
 */
package app.browse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import ext.parseState
import app.databinding.GroupDetailsBinding
import ext.LoadSirUtils
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.home.CasesBrowseAdapter
import app.util.view.LazyFactory
import com.scwang.smart.refresh.header.ClassicsHeader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.BrowseData
import com.priridex.mednews.viewmodel.request.RequestCollectViewModel
import com.priridex.mednews.viewmodel.state.CollectViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.base.BaseNetFragment

class CasesCollectFragment : BaseNetFragment<CollectViewModel, GroupDetailsBinding>() {
    /**
     * Assigned in initView. Because it is lateinit, any use before that (loadData,
     * CollectDataHandler2, ReloadAction) throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    private val requestCollectViewModel: RequestCollectViewModel by viewModels()
    val browseList = arrayListOf<BrowseData>()
    /**
     * True when the next response should replace browseList rather than be appended to it. It
     * starts true, so the first page requested by loadData replaces the list.
     */
    var refreshing = true
    var page: Int = 1
    private val mBrowseCasesAdapter: CasesBrowseAdapter by LazyFactory.create { CasesBrowseAdapter() }

    override fun clearCache() { viewCache.clear() }

    override fun observeData() {
        requestCollectViewModel.mCollectData.observe(viewLifecycleOwner, Observer { parseState(it, CollectDataHandler2(this)) })
    }

    override fun initRefreshLayout() {
        val mSmartRefresh = getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
        mSmartRefresh.setRefreshHeader(ClassicsHeader(mSmartRefresh.context))
        mSmartRefresh.setOnRefreshListener { refresh(this, mSmartRefresh) }
        mSmartRefresh.setOnLoadMoreListener { loadMore(this, it) }
    }

    override fun initView() {
        val mSmartRefresh = getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
        // ReloadAction is handed to LoadSir as the retry callback; when invoked, it shows loading
        // again and re-requests page 1.
        loadsir = LoadSirUtils.loadServiceInit(mSmartRefresh, ReloadAction(this))
        val mRecyclerView = getCachedView(R.id.mRecyclerView) as RecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this.activity)
        mRecyclerView.adapter = mBrowseCasesAdapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_detailsresult

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestCollectViewModel.getBrowseList("cases", 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views here stops getCachedView from returning views of the destroyed
        // hierarchy once the fragment gets a new one.
        clearCache()
    }

    val viewCache = LinkedHashMap<Int, View?>()

    companion object {
        fun getInstance(): CasesCollectFragment {
            val fragment = CasesCollectFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        // These accessors expose the private adapter and view model to CollectDataHandler2 and
        // ReloadAction, which live outside the class.
        @JvmStatic
        fun adapterOf(o: CasesCollectFragment): CasesBrowseAdapter =
            o.mBrowseCasesAdapter

        @JvmStatic
        fun viewModelOf(o: CasesCollectFragment): RequestCollectViewModel =
            o.requestCollectViewModel

        /** Pull-to-refresh: reloads the first page. */
        @JvmStatic
        fun refresh(o: CasesCollectFragment, it: SmartRefreshLayout) {
            o.refreshing = true
            o.page = 1
            viewModelOf(o).getBrowseList("cases", 1)
        }

        /** Load more: requests the next page. */
        @JvmStatic
        fun loadMore(o: CasesCollectFragment, it: RefreshLayout) {
            o.refreshing = false
            // The pre-increment runs before the call: with page 1 this requests page 2 and leaves
            // page at 2, so the next load-more asks for page 3.
            viewModelOf(o).getBrowseList("cases", ++o.page)
        }
    }

    override fun getCachedView(i: Int): View? {
        var view = viewCache[i]
        // Only hits are stored, so an id not found yet is searched again on the next call. Before
        // the fragment has a view, getView is null and this returns null.
        if (view == null) {
            val mainView = this@CasesCollectFragment.getView() ?: return null
            view = mainView.findViewById(i)
            if (view != null) viewCache[i] = view
        }
        return view
    }
}
