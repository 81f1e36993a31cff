/*
 * Shows the paged notice list, grouped by formatted publish time, behind a LoadSir status layer
 * and a SmartRefreshLayout. loadData checks the MMKV login flag and either shows the loading state
 * and requests page 1 or shows LoginPage. Pull-to-refresh and load-more set refreshing and
 * pageNumber before calling requestNewsViewModel.getNotice. NoticeListLoader later reads
 * refreshing to decide whether to rebuild groupDataLists and the adapter or append to them. Views
 * are found through a per-fragment cache that is emptied when the view is destroyed.
 */
package app.callback

import app.adapter.NoticeExpandableAdapter as NoticeGroupAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.NoticeGroupData
import com.priridex.mednews.viewmodel.request.RequestNewsViewModel
import com.priridex.mednews.viewmodel.state.NewsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import app.databinding.NewsListBinding as FragmentNewsBinding
import ui.base.BaseNetFragment
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.ClassicsHeader
import ext.LoadSirUtils

class NewsFragment : BaseNetFragment<NewsViewModel, FragmentNewsBinding>() {

    /**
     * Created anew by NoticeListLoader for each refresh result; load-more results only notify it,
     * so a refresh result has to arrive first.
     */
    lateinit var noticeGroupAdapter: NoticeGroupAdapter
    private val cachedViews = LinkedHashMap<Int, View>()
    private val requestNewsViewModel: RequestNewsViewModel by viewModels()
    /**
     * Indexed by group position by the adapter and NoticeChildClickListener; fillGroups only
     * appends, so a refresh has to clear it first.
     */
    var groupDataLists: ArrayList<NoticeGroupData> = ArrayList()
    /**
     * Starts true so the first result is handled as a refresh; onRefresh sets it true and
     * onLoadMore sets it false.
     */
    var refreshing = true
    /**
     * Last page requested: reset to 1 on refresh and pre-incremented on load more.
     */
    var pageNumber = 1
    lateinit var loadsir: LoadService<Any>

    /**
     * Appends one NoticeGroupData per map key, in the map's insertion order, with a copy of that
     * key's articles as its children. Example: A→[a1,a2] and B→[b1] add two groups, A then B.
     * Nothing is cleared here.
     */
    fun fillGroups(map: LinkedHashMap<String, MutableList<Article>>) {
        for (key in map.keys) {
            val noticeGroupData = NoticeGroupData()
            val childList = ArrayList<Article>()
            noticeGroupData.time = key
            // Cannot be null, because key comes from this same map's keys.
            val values = map[key]!!
            for (v in values) {
                childList.add(v)
            }
            noticeGroupData.childData = childList
            groupDataLists.add(noticeGroupData)
        }
    }


    fun onLoadMore(it: RefreshLayout) {
        refreshing = false
        // Pre-increment: after page 1 this requests page 2, and pageNumber keeps the new value.
        requestNewsViewModel.getNotice(++pageNumber)
    }

    override fun initView() {
        val mRefreshLayout = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        // loadsir is lateinit, so nothing may read it before this runs.
        loadsir = LoadSirUtils.loadServiceInit(mRefreshLayout, LoginRetryAction(this))
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(getCachedView(R.id.toolbar) as Toolbar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        (getCachedView(R.id.imgBack) as ImageView).visibility = View.GONE

        (getCachedView(R.id.tvTitle) as TextView).text = "消息"
        val mRecycler = getCachedView(R.id.mRecyclerView) as RecyclerView
        mRecycler.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Restarts paging at 1 and marks the next result as a refresh, so NoticeListLoader replaces
     * the groups.
     */
    fun onRefresh(it: SmartRefreshLayout) {
        refreshing = true
        pageNumber = 1
        requestNewsViewModel.getNotice(1)
    }

    fun viewModelOf(): RequestNewsViewModel {
        return requestNewsViewModel
    }

    override fun onInitView() {
        val smartRefresh = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        smartRefresh.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener(CallbackDispatcher(18, this@NewsFragment))
            setOnLoadMoreListener(CallbackAdapter(14, this@NewsFragment))
        }
    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so LiveData stops delivering once the view is destroyed.
        requestNewsViewModel.noticeData.observe(viewLifecycleOwner, CallbackDispatcher2(15, this))
    }

    /**
     * Only the MMKV "login" boolean decides this; when it is unset no request is sent.
     */
    override fun loadData() {
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            loadsir.showCallback(LoadingCallback::class.java)
            requestNewsViewModel.getNotice(1)
        } else {
            loadsir.showCallback(LoginPage::class.java)
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news
    }

    /**
     * Cached views belong to the destroyed hierarchy, so they are dropped and a recreated view is
     * not served stale references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Keeps its own cachedViews map. If there is no view or the id is not found, the non-local
     * return yields null and nothing is stored, so a later call searches again.
     */
    override fun getCachedView(id: Int): View? {
        return cachedViews.getOrPut(id) {
            this.view?.findViewById(id) ?: return null
        }
    }

    override fun clearCache() {
        cachedViews.clear()
    }

    class Factory {

        /**
         * Each read builds a new NewsFragment.
         */
        val instance: NewsFragment
            get() = NewsFragment()
    }

}
