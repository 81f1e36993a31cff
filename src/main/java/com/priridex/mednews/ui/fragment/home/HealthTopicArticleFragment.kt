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
import app.databinding.ContainerBaseBinding
import header.RefreshHeaderView
import loading.LoadSirUtils
import loadsir.LoadService
import statusbar.StatusBarHelper

/**
 * 健康专题下的文章列表。
 */
class HealthTopicArticleFragment : BaseNetFragment<RequestVisitViewModel, ContainerBaseBinding>() {
    private lateinit var loadsir: LoadService<Any>
    private val mListTypeAdapter by lazy { ArticleMixAdapter() }
    private var refreshing = true
    private val requestVisitViewModel: RequestVisitViewModel by viewModels()

    private var page = 1
    var topicId:Int=-1

    override fun observeData() {
        requestVisitViewModel.articleData.observe(viewLifecycleOwner) {
            // A null result is shown as an error. A non-null result with no articles is shown as
            // the empty state instead.
            if (it == null) {
                LoadSirUtils.showError(loadsir)
            } else {
                LoadSirUtils.showSuccess(loadsir)
                if (it.articles.isNotEmpty()) {
                    mListTypeAdapter.submitList(it.articles)
                    var size=mListTypeAdapter.data.size
                    // submitList replaces the list with this page's articles, so size is the page
                    // count. A page of 1 to 9 articles is taken as the last one and the footer is
                    // removed; exactly 10 keeps it.
                    if(size in 1 until 10){
                        mListTypeAdapter.removeFooterView()
                    }

                } else {
                    mListTypeAdapter.removeFooterView()
                    LoadSirUtils.showEmpty(loadsir)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_visit

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestVisitViewModel.getTopicArticle(page,topicId)
    }

    override fun initView() {
        // The retry callback reruns loadData, which refetches the current page value rather than
        // page 1.
        loadsir = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            LoadSirUtils.register(this) {
                loadData()
            }
        }
        StatusBarHelper.of(this).run {
            setToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
            setLightStatusBar(true)
            apply()
        }
        // topicId keeps -1 until this line runs. getInt returns 0 when "topic_id" is missing, so a
        // missing argument queries topic 0.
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
            setRefreshHeader(RefreshHeaderView(this.context))
            setOnRefreshListener {
                refreshing=true
                page=1
                requestVisitViewModel.getTopicArticle(page,topicId)
            }
            setOnLoadMoreListener {
                refreshing=false
                // page is advanced before the request, so the first load-more fetches page 2.
                // Refresh resets it to 1.
                page++
                requestVisitViewModel.getTopicArticle(page,topicId)
            }
        }
    }
}
