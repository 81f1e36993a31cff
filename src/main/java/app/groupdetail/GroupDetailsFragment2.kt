/*
 * Shows one paged, pull-to-refresh list of a group's articles, cases or videos, chosen by the
 * listType argument. Factory.newInstance stores listType and id in the arguments, and initView
 * reads them and wraps the refresh layout in a LoadSir service, which loadData then uses to show
 * the loading page. Refresh and load-more gestures go to ListRefreshListener, and requests go to
 * RequestGroupDetailsViewModel. ListLoadConsumer reads the public refresh flag and uses the
 * adapter to decide whether to replace or append rows.
 */
package app.groupdetail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ArticleMultiItemAdapter
import app.browse.ResultObserver
import app.databinding.AbstractDataBinding
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.viewmodel.request.RequestGroupDetailsViewModel
import com.kingja.loadsir.core.LoadService
import com.priridex.mednews.viewmodel.state.GroupDetailsViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ext.LoadSirUtils
import ui.base.BaseNetFragment

/**
 * 部门详情列表页
 */
class GroupDetailsFragment2 : BaseNetFragment<GroupDetailsViewModel, AbstractDataBinding>() {

    companion object {
        const val DEFAULT_LIST_TYPE = 0

        /**
         * Exposes the private adapter to helper classes; ListLoadConsumer sets or appends rows
         * through it.
         */
        fun listAdapterOf(fragment: GroupDetailsFragment2) = fragment.listAdapter
    }

    object Factory {
        fun newInstance(listType: Int, id: Int): GroupDetailsFragment2 {
            val fragment = GroupDetailsFragment2()
            val bundle = Bundle()
            bundle.putInt("listType", listType)
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initView; reading it before then throws because it is lateinit.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Stays 0 unless the arguments set it; loadData sends no request for 0 or for any value other
     * than 1, 2 or 3.
     */
    var listType = DEFAULT_LIST_TYPE

    var groupId = 0

    //当前页面状态-刷新
    var refresh = true

    //当前加载页码
    var page = 1

    private val viewModel by viewModels<RequestGroupDetailsViewModel>()

    private val listAdapter by lazy { ArticleMultiItemAdapter() }

    override fun initView() {
        // Bundle.getInt returns 0 for a missing key, so the fallback only applies when arguments
        // itself is null.
        listType = arguments?.getInt("listType") ?: DEFAULT_LIST_TYPE
        groupId = arguments?.getInt("id") ?: 0
        with(requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)) {
            loadsir = LoadSirUtils.loadServiceInit(this, ReloadAction(this@GroupDetailsFragment2))
        }
        with(requireView().findViewById<RecyclerView>(R.id.mRecyclerView)) {
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
    }

    override fun initListener() {
        with(requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)) {
            this.setRefreshHeader(ClassicsHeader(context))
            // Refresh and load more are handled by two separate instances of the same listener
            // type.
            this.setOnRefreshListener(ListRefreshListener(this@GroupDetailsFragment2))
            this.setOnLoadMoreListener(
                ListRefreshListener(
                    this@GroupDetailsFragment2
                )
            )
        }
    }

    override fun observeData() {
        // The observer is bound to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.mArticle.observe(viewLifecycleOwner, ResultObserver<ArrayList<Article>>(this, 4))
    }

    override fun getLayoutId() = R.layout.fragment_detailsresult

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        // This path always requests page 1, whatever the page field holds.
        loadData(1, listType)
    }


    //按列表类型请求：1 文章，2 病例，3 视频
    fun loadData(mPage: Int, mListType: Int) {
        // For example, listType 2 calls getGroupCases(groupId, mPage); a type with no branch sends
        // nothing, and the loading page shown before stays.
        when (mListType) {
            1 -> {
                viewModel.getGroupArticle(groupId, mPage)
            }
            2 -> {
                viewModel.getGroupCases(groupId, mPage)
            }
            3 -> {
                viewModel.getGroupVideo(groupId, mPage)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
