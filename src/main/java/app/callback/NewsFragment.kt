package app.callback

import adapter.NoticeGroupAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.LoadMoreHandler
import app.listeners.RefreshHandler
import app.listeners.StateObserver
import callback.LoadingCallback
import callback.LoginCallback
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.NoticeGroupData
import com.priridex.mednews.viewmodel.request.RequestNewsViewModel
import com.priridex.mednews.viewmodel.state.NewsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import databinding.FragmentNewsBinding
import ui.base.BaseNetFragment

class NewsFragment : BaseNetFragment<NewsViewModel, FragmentNewsBinding>() {

    lateinit var noticeGroupAdapter: NoticeGroupAdapter
    private val cachedViews = LinkedHashMap<Int, View>()
    private val requestNewsViewModel: RequestNewsViewModel by viewModels()
    var groupDataLists: ArrayList<NoticeGroupData> = ArrayList()
    var refreshing = true
    var pageNumber = 1
    lateinit var loadsir: z8.d<Any>

    /**
     * Appends one group per key in map order; it never clears, so the caller clears before a
     * refresh.
     */
    fun fillGroups(map: LinkedHashMap<String, MutableList<Article>>) {
        for (key in map.keys) {
            val noticeGroupData = NoticeGroupData()
            val childList = ArrayList<Article>()
            noticeGroupData.time = key
            val values = map[key]!!
            for (v in values) {
                childList.add(v)
            }
            noticeGroupData.childData = childList
            groupDataLists.add(noticeGroupData)
        }
    }


    /**
     * Advances the page before the request; the loader appends when refreshing is false.
     */
    fun onLoadMore(it: he.e_2) {
        refreshing = false
        requestNewsViewModel.getNotice(++pageNumber)
    }

    override fun onInitData() {
        val mRefreshLayout = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        // Wraps the refresh layout in a load-state holder whose retry checks login again.
        loadsir = a4.a_2.D0(mRefreshLayout, LoginRetryAction(this))
        val immersionBar = r8.f_2.m(this)
        immersionBar.k(getCachedView(R.id.toolbar) as Toolbar)
        immersionBar.j(true)
        immersionBar.e()

        (getCachedView(R.id.imgBack) as ImageView).visibility = View.GONE

        (getCachedView(R.id.tvTitle) as TextView).text = "消息"
        val mRecycler = getCachedView(R.id.mRecyclerView) as RecyclerView
        mRecycler.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Restarts at page 1 and flags the result to replace the list.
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
            C(ee.a_2(context))
            f0 = RefreshHandler(18, this@NewsFragment)
            B(LoadMoreHandler(14, this@NewsFragment))
        }
    }

    override fun createObserver() {
        requestNewsViewModel.noticeData.d(viewLifecycleOwner, StateObserver(15, this))
    }

    override fun toggleLoading() {
        // Only a stored login flag triggers loading; otherwise the login prompt state is shown.
        if (MMKV.f().a("login", false)) {
            loadsir.a.b(LoadingCallback::class.java)
            requestNewsViewModel.getNotice(1)
        } else {
            loadsir.a.b(LoginCallback::class.java)
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Uses its own cache in place of the base one, so clearCache must clear this map.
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
         * Each access creates a new fragment.
         */
        val instance: NewsFragment
            get() = NewsFragment()
    }

}
