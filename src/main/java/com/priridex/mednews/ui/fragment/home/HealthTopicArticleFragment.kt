/*
 * Shows the article list of one health topic, whose id and title arrive as fragment arguments.
 * initView wraps the refresh layout in a LoadSir service, reads the arguments and attaches an
 * ArticleMixAdapter, and loadData shows the loading page and asks RequestVisitViewModel for the
 * current page of that topic. Pull-to-refresh resets page to 1 and load-more advances it, with
 * refreshing recording which of the two issued the request. Every response comes back through
 * articleData, which observeData hands to HealthTopicArticleListHandler.
 */
package com.priridex.mednews.ui.fragment.home

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ArticleMixAdapter
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestVisitViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.databinding.ContainerBaseBinding
import app.home.HealthTopicArticleListHandler
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.header.ClassicsHeader
import ext.LoadSirUtils
import ext.parseState

/**
 * 健康专题下的文章列表。
 */
class HealthTopicArticleFragment : BaseNetFragment<RequestVisitViewModel, ContainerBaseBinding>() {
    /**
     * Status-page service around the SmartRefreshLayout, assigned only in initView; reading it
     * earlier, from loadData or the error callback, throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    val mListTypeAdapter by lazy { ArticleMixAdapter() }
    /**
     * True after a refresh and before any load-more, false once a load-more has been issued, so it
     * always describes the most recent request.
     */
    var refreshing = true
    val requestVisitViewModel: RequestVisitViewModel by viewModels()

    /**
     * 1-based page sent to getTopicArticle; for example a refresh followed by two load-mores
     * requests pages 1, 2 and 3.
     */
    var page = 1
    var topicId:Int=-1

    override fun observeData() {
        requestVisitViewModel.articleData.observe(viewLifecycleOwner) {
            // A refresh replaces the list and an empty one shows the empty state; an error shows
            // the error page.
            parseState(it, HealthTopicArticleListHandler(this), { error -> LoadSirUtils.showError(loadsir, error.errorMsg) })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_visit

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        // Uses page as it stands, so a retry from the error page asks again for the last page
        // requested rather than restarting at 1.
        requestVisitViewModel.getTopicArticle(page,topicId)
    }

    override fun initView() {
        loadsir = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            LoadSirUtils.loadServiceInit(this) {
                loadData()
            }
        }
        ImmersionBar.with(this).run {
            titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true)
            init()
        }
        // requireArguments throws IllegalStateException without arguments, and getInt gives 0 if
        // topic_id is absent; until this line topicId stays -1.
        topicId= requireArguments().getInt("topic_id")
        val title= requireArguments().getString("title")
        requireView().findViewById<TextView>(R.id.tvTitle).text=title
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager =
                LinearLayoutManager(activity)
            adapter = this@HealthTopicArticleFragment.mListTypeAdapter
        }
    }


    override fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            setRefreshHeader(ClassicsHeader(this.context))
            setOnRefreshListener {
                // The flag and page are reset before the request so the response belongs to page
                // 1.
                refreshing=true
                page=1
                requestVisitViewModel.getTopicArticle(page,topicId)
            }
            setOnLoadMoreListener {
                onLoadMore(this@HealthTopicArticleFragment, it)
            }
        }
    }

    companion object {
        /**
         * Takes the fragment explicitly because it is called from the listener lambda; refreshing
         * is cleared before page is advanced so both match the new request.
         */
        fun onLoadMore(thiz: HealthTopicArticleFragment, refreshLayout: RefreshLayout) {
            thiz.refreshing=false
            thiz.page++
            thiz.requestVisitViewModel.getTopicArticle(thiz.page,thiz.topicId)
        }
    }
}
