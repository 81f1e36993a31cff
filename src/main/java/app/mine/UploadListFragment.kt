/*
 * Shows a paged list of uploaded files whose type comes from the listType argument, with
 * pull-to-refresh, load-more and a retryable load page. The initial load, refresh, retry and
 * load-more all call getUploadList with listType and pageIndex; the first three reset pageIndex to
 * 1 and load-more adds 1. Results come back through uploadFileListData, which is observed with
 * IntegralFileListObserver. isRefreshing records whether the pending page should replace the list
 * or be appended, and views are looked up through a per-view cache that is emptied when the view
 * is destroyed.
 */
package app.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UploadFileAdapter
import app.databinding.AbstractDataBinding
import app.dialog.IntegralFileListObserver
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.KnowViewMOdel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ext.LoadSirUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.kingja.loadsir.core.LoadService
import ui.base.BaseNetFragment

class UploadListFragment :
    BaseNetFragment<KnowViewMOdel, AbstractDataBinding>(){

    var listType :Int = 0
    /**
     * Maps a view id to the view found in the current view hierarchy; it is cleared in
     * onDestroyView so that views from a destroyed hierarchy are not handed out.
     */
    private val viewCache = mutableMapOf<Int,View>()

    private val requestMineViewModel: RequestMineViewModel by viewModels()

    override fun clearCache() {
        viewCache.clear()
    }

    override fun observeData() {
        requestMineViewModel.uploadFileListData.observe(viewLifecycleOwner,IntegralFileListObserver(this))
    }

    private val uploadAdapter by lazy {
        UploadFileAdapter()
    }

    fun adapterOf(): UploadFileAdapter = uploadAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_detailsresult
    }
    override fun initView() {
        // loadsir is assigned here, so initView must run before initData, which reads it.
        // Its callback shows loading again when the load page is retried.
        loadsir =  LoadSirUtils.loadServiceInit(getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout) {
          LoadSirUtils.showLoading(loadsir)
          isRefreshing = true
          pageIndex = 1
          requestMineViewModel.getUploadList(listType,pageIndex,0,"","",0)
        }
        (getCachedView(R.id.mRecyclerView) as RecyclerView).run {
            layoutManager =  LinearLayoutManager(activity)
            adapter = uploadAdapter
        }
    }

    override fun initRefreshLayout() {
        (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Inside run the SmartRefreshLayout is the receiver, so the label makes this
                // assignment go to the fragment's flag.
                this@UploadListFragment.isRefreshing = true
                pageIndex =  1
                requestMineViewModel.getUploadList(listType,pageIndex,0,"","",0)
            }
            setOnLoadMoreListener {
                //置为上拉
                this@UploadListFragment.isRefreshing = false
                pageIndex += 1
                requestMineViewModel.getUploadList(listType,pageIndex,0,"","",0)
            }
        }
    }

    var isRefreshing = true

    lateinit var loadsir: LoadService<Any>

    var pageIndex = 1
    companion object {
        const val DEFAULT_TYPE = 0

        /** Load-more entry for CallbackDispatcher2: the next page of this list. */
        @JvmStatic
        fun loadMore(fragment: UploadListFragment, layout: RefreshLayout) = fragment.run {
            isRefreshing = false
            pageIndex += 1
            requestMineViewModel.getUploadList(listType, pageIndex, 0, "", "", 0)
        }
    }
    object Factory{
        fun newInstance(type :Int):UploadListFragment{
            val fragment = UploadListFragment()
            val bundle = Bundle()
            bundle.putInt("listType",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        LoadSirUtils.showLoading(loadsir)
        // Bundle.getInt already returns 0 for a missing key, so DEFAULT_TYPE only applies when the
        // fragment has no arguments at all; Factory.newInstance always sets the key.
        listType = arguments?.getInt("listType")?: DEFAULT_TYPE
        pageIndex =  1
        requestMineViewModel.getUploadList(listType,pageIndex,0,"","",0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
    /**
     * Returns null when the fragment has no view yet or the id is not found; a miss is not cached,
     * so a later call searches again.
     */
    override fun getCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = this.view?.findViewById<View>(resId) ?: return null
            viewCache[resId] = view
        }
        return view
    }
}
