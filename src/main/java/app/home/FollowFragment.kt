/*
 * Shows the followed groups as a two-column grid in the list header, with their articles in a
 * paged list below, and uses LoadSir for the login, empty and retry states. Data is requested in
 * onResume when the MMKV login flag is set, and also on pull-to-refresh, on load-more and on a
 * FollowChangedEvent. The view model's two LiveData results go through parseState to
 * FollowArticleCallback, LoadSirRetryHandler and TopGroupHandler. The page and isRefreshing fields
 * are shared with FollowArticleCallback, which reads isRefreshing to choose between replacing and
 * appending. Views are found through getCachedView, whose cache is emptied when the view is
 * destroyed.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ConsultListAdapter
import app.adapter.DepartmentAdapter
import app.databinding.GroupDetailsBinding
import app.dialog.BaseBindingFragment
import app.callback.LoginPage
import ext.LoadSirUtils
import ext.parseState
import event.FollowChangedEvent
import app.navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Group
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowFragment : BaseBindingFragment<HomeViewModel, GroupDetailsBinding>() {
    /**
     * Holds the last article page requested; it is reset to 1 on every reload and raised by one on
     * each load-more.
     */
    var page = 1
    /**
     * Assigned in initView; onResume's logged-out branch uses it, so it must be set by then.
     */
    lateinit var loadService: LoadService<Any>
    /**
     * True when the next article result should replace the list, false when it should be appended;
     * FollowArticleCallback reads it.
     */
    var isRefreshing = true
    val articleTypeAdapter by lazy { ConsultListAdapter() }
    val followGroupAdapter by lazy { DepartmentAdapter() }
    val requestViewModel: RequestHomeViewModel by viewModels()
    override fun getLayoutId() = R.layout.fragment_detailsresult


    override fun loadData() {
    }

    override fun initView() {
        getCachedView(R.id.mSmartRefresh).also { v ->
            v as SmartRefreshLayout
            // The LoadSir service is created around the refresh layout, together with a
            // LoginCheckAction for this fragment.
            loadService = LoadSirUtils.loadServiceInit(v, LoginCheckAction(this))
        }

        getCachedView(R.id.mRecyclerView).also { v ->
            v as RecyclerView
            //设置适配器
            v.layoutManager = LinearLayoutManager(activity)
            v.adapter = articleTypeAdapter
            articleTypeAdapter.showType = 1
            // The followed-group grid is added as a header of the article list, so both scroll as
            // one list.
            articleTypeAdapter.addHeaderView(getFollowView())


            // Only taps on the ly_rec_dep child of a group item reach onItemChildClick.
            followGroupAdapter.addChildClickViewIds(R.id.ly_rec_dep)
            followGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
        }
    }
    private fun getFollowView(): View {
        // The header is inflated with the RecyclerView as parent, for its layout params, but is
        // not attached, because the adapter adds it as a header view.
        return layoutInflater.inflate(
            R.layout.item_focus_group,
            getCachedView(R.id.mRecyclerView) as RecyclerView?, false)
            .also { v ->
                val mRvFocus: RecyclerView = v.findViewById(R.id.mRvFocus)
                mRvFocus.layoutManager = GridLayoutManager(activity, 2)
                mRvFocus.adapter = followGroupAdapter
            }
    }

    override fun onResume() {
        super.onResume()
        val isLogin = MMKV.defaultMMKV().decodeBool("login", false)
        if (isLogin){
            // While logged in, groups and page 1 of the articles are requested on every resume, so
            // returning to this screen reloads from the start.
            requestViewModel.getFollowGroup()
            // Always asks for page 1 and resets page and isRefreshing to match.
            isRefreshing = true
            page = 1
            requestViewModel.getFollowGroupArticle(1)
        }else{
            // When logged out, the login page is shown and nothing is requested.
            loadService.loadLayout.showCallback(LoginPage::class.java)
        }
    }

    override fun observeData() {
        requestViewModel.mGroupArticle.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, FollowArticleCallback(this), LoadSirRetryHandler(this))
        }
        requestViewModel.mGroup.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, TopGroupHandler(this))
        }
    }

    override fun initListener() {
        // The check keeps a repeated initListener call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //触摸刷新
        getCachedView(R.id.mSmartRefresh).also { v ->
            v as SmartRefreshLayout
            v.setRefreshHeader(ClassicsHeader(v.context))
            // Pull-to-refresh and load-more lead to onRefresh and onLoadMore, which set page and
            // isRefreshing before requesting.
            v.setOnRefreshListener(OnRefreshListener { onRefresh(it as SmartRefreshLayout) })
            v.setOnLoadMoreListener(OnLoadMoreListener { onLoadMore(it) })
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy, the counterpart of the registration done in initListener.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收特定的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: FollowChangedEvent) {
        // Only a message of 1 causes a reload, which resets to page 1 exactly as onRefresh does.
        if (messageEvent.message == 1) {
            isRefreshing = true
            page = 1
            requestViewModel.getFollowGroup()
            requestViewModel.getFollowGroupArticle(1)
        }
    }

    fun onRefresh(it: SmartRefreshLayout) {
        isRefreshing = true
        page = 1
        requestViewModel.getFollowGroup()
        requestViewModel.getFollowGroupArticle(1)
    }
    fun onLoadMore(it: RefreshLayout) {
        isRefreshing = false
        // The counter is raised before the request is sent; the next reload sets it back to 1.
        page++
        requestViewModel.getFollowGroupArticle(page)
    }
    /**
     * Maps view ids to views found in the current fragment view; it is cleared in onDestroyView.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here keeps views of a destroyed hierarchy from being returned after
        // the fragment's view is recreated.
        clearCache()
    }

    /**
     * Returns the cached view, or else looks it up in the fragment's root view and caches it. It
     * returns null when there is no root view or no such id; misses are not cached, so they are
     * looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            val view = view
            if (view != null) {
                v = view.findViewById(id)
                if (v != null) {
                    viewCache[id] = v
                    return v
                }
            }
            v = null
        }
        return v
    }

    override fun clearCache() {
        viewCache.clear()
    }


    /**
     * 点击科室的回调
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when(view.id) {
            R.id.ly_rec_dep -> {
                // A group with id -1 opens the MyFocusFragment screen; any other group opens
                // GroupDetailsFragment with its id in the bundle under the key "id".
                if ((followGroupAdapter.data[i] as Group).id==-1){//去添加组
                    NavHelper.navigateAction(NavHelper.findNavController(this), R.id.action_mainfragment_to_MyFocusFragment)
                }else{
                    val nav = NavHelper.findNavController(this)
                    val bundle = Bundle()
                    bundle.putInt("id", (followGroupAdapter.data[i] as Group).id)
                    NavHelper.navigateAction(nav, R.id.action_mainfragment_to_GroupDetailsFragment, bundle)
                }
            }
        }
    }




    companion object {
        /**
         * Each read builds a new FollowFragment; no instance is kept.
         */
        val instance: FollowFragment
            get() {
                val followFragment = FollowFragment()
                return followFragment
            }
    }
}
