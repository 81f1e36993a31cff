/*
 * Shows a paged list for the "video_manage" category with pull-to-refresh and load-more, following
 * the same steps as CasesCollectFragment but with VideoBrowseAdapter. loadData and the companion
 * refresh and loadMore functions request pages from RequestCollectViewModel, and the companion
 * functions set page and refreshing first. Responses on mCollectData are observed through a
 * ResultObserver built with this fragment and kind 1. LoadSir wraps the refresh layout, with
 * VideoReloadAction as its retry action, and views found by id stay in viewCache until the view is
 * destroyed.
 */
package app.browse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupDetailsBinding
import app.dialog.ResultObserver
import ext.LoadSirUtils
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.home.VideoBrowseAdapter
import app.util.view.LazyFactory
import com.scwang.smart.refresh.header.ClassicsHeader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.BrowseData
import com.priridex.mednews.viewmodel.request.RequestCollectViewModel
import com.priridex.mednews.viewmodel.state.CollectViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.base.BaseNetFragment

class VideoCollectFragment : BaseNetFragment<CollectViewModel, GroupDetailsBinding>() {

    /**
     * Assigned in initView. Because it is lateinit, loadData must not run before initView or it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    private val requestCollectViewModel: RequestCollectViewModel by viewModels()
    val browseList: ArrayList<BrowseData> = ArrayList<BrowseData>()
    /**
     * Starts true so the first response counts as a refresh. refresh sets it to true and loadMore
     * sets it to false before each request.
     */
    var refreshing = true
    var page: Int = 1
    private val mBrowseVideoAdapter: VideoBrowseAdapter by LazyFactory.create { VideoBrowseAdapter() }

    override fun clearCache() {
        this.viewCache.clear()
    }

    override fun observeData() {
        requestCollectViewModel.mCollectData.observe(
            viewLifecycleOwner,
            ResultObserver(this, 1)
        )
    }

    override fun initRefreshLayout() {
        val smartRefreshLayout = this.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(smartRefreshLayout.context))
        smartRefreshLayout.setOnRefreshListener { refresh(this, smartRefreshLayout) }
        smartRefreshLayout.setOnLoadMoreListener { loadMore(this, it) }
    }

    override fun initView() {
        val smartRefreshLayout = this.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout
        this.loadsir = LoadSirUtils.loadServiceInit(
            smartRefreshLayout,
            VideoReloadAction(this)
        )
        val recyclerView = this.getCachedView(R.id.mRecyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this.activity)
        recyclerView.adapter = mBrowseVideoAdapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_detailsresult

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestCollectViewModel.getBrowseList("video_manage", 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here means getCachedView finds views again in the new hierarchy when the view
        // is recreated, instead of returning ones from the destroyed view.
        clearCache()
    }

    val viewCache = LinkedHashMap<Int, View?>()

    override fun getCachedView(i: Int): View? {
        var view = viewCache[i]
        if (view == null) {
            val mainView = this@VideoCollectFragment.getView() ?: return null
            // Only found views are cached: a missing id is searched again next time, and with no
            // view yet the function returns null before any lookup.
            view = mainView.findViewById(i)
            if (view != null) viewCache[i] = view
        }
        return view
    }

    companion object {
        fun getInstance(): VideoCollectFragment {
            val fragment = VideoCollectFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun adapterOf(thisRef: VideoCollectFragment): VideoBrowseAdapter {
            return thisRef.mBrowseVideoAdapter
        }

        @JvmStatic
        fun viewModelOf(thisRef: VideoCollectFragment): RequestCollectViewModel {
            return thisRef.requestCollectViewModel
        }

        /** Pull-to-refresh: reloads the first page. */
        @JvmStatic
        fun refresh(thisRef: VideoCollectFragment, it: SmartRefreshLayout) {
            thisRef.refreshing = true
            thisRef.page = 1
            viewModelOf(thisRef).getBrowseList("video_manage", 1)
        }

        /** Load more: requests the next page. */
        @JvmStatic
        fun loadMore(thisRef: VideoCollectFragment, it: RefreshLayout) {
            thisRef.refreshing = false
            // The increment happens before the request: with page 3 this asks for page 4 and
            // stores 4. A later refresh puts it back to 1.
            viewModelOf(thisRef).getBrowseList("video_manage", ++thisRef.page)
        }
    }

}
