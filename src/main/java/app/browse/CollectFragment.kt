/*
 * Shows the user's collected articles in a paged, pull-to-refresh list. Refresh and load-more set
 * isRefresh and page, then request a page from the request view model. observeData routes each
 * result through CollectDataHandler, which reads those same fields and fills browseList. initView
 * must run before loadData or any result arrives, because both use loadsir and initView assigns
 * it.
 */
package app.browse

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GroupDetailsBinding
import androidx.lifecycle.Observer
import ext.parseState
import app.ui.home.PortalBrowseAdapter
import app.util.view.LazyFactory
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.BrowseData
import com.priridex.mednews.viewmodel.request.RequestCollectViewModel
import com.priridex.mednews.viewmodel.state.CollectViewModel
import ext.LoadSirUtils
import kotlinx.android.synthetic.main.fragment_detailsresult.*
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.header.ClassicsHeader
import ui.base.BaseNetFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CollectFragment : BaseNetFragment<CollectViewModel, GroupDetailsBinding>() {

    val mBrowseArticleAdapter : PortalBrowseAdapter
        by LazyFactory.create {
            PortalBrowseAdapter()
        }
    /**
     * Shared with CollectDataHandler, which clears it on refresh and appends to it on load-more.
     * The adapter receives this same list.
     */
    val browseList: ArrayList<BrowseData> = ArrayList<BrowseData>()
    /**
     * True makes the next result replace the list; false makes it append.
     */
    var isRefresh = true
    /**
     * Refresh resets this to 1, and each load-more raises it by one.
     */
    var page = 1

    lateinit var loadsir: LoadService<Any>

    private val requestCollectViewModel: RequestCollectViewModel by viewModels()

    companion object {
        // Attaches an empty Bundle as arguments.
        fun getInstance(): CollectFragment {
            val fragment = CollectFragment()
            val bundle = Bundle()
            fragment.setArguments(bundle)
            return fragment
        }

        /** Load more: asks for the next page of the browsed articles. */
        @JvmStatic
        fun handleRefreshEvent(fragment: CollectFragment, layout: RefreshLayout) {
            // Cleared before the request so the result is appended. The first load-more moves page
            // from 1 to 2.
            fragment.isRefresh = false
            fragment.page++
            fragment.requestCollectViewModel.getBrowseList("portal_post", fragment.page)
        }
    }

    override fun initListener() {
        mSmartRefresh.apply {
            setRefreshHeader(ClassicsHeader(context))
            //刷新列表
            setOnRefreshListener {
                isRefresh = true
                page = 1
                requestCollectViewModel.getBrowseList("portal_post", page)
            }
            //加载更多
            setOnLoadMoreListener { handleRefreshEvent(this@CollectFragment, it) }
        }
    }

    override fun initView() {
        loadsir =
            LoadSirUtils.loadServiceInit(mSmartRefresh
            ) {
                LoadSirUtils.showLoading(loadsir)
                requestCollectViewModel.getBrowseList("portal_post", 1)
            }
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = mBrowseArticleAdapter
        }
    }

    override fun observeData() {
        // Each emission builds a new handler around this fragment and passes it to parseState
        // along with the state.
        requestCollectViewModel.mCollectData.observe(viewLifecycleOwner,
            Observer { parseState(it, CollectDataHandler(this)) })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detailsresult
    }

    override fun loadData() {
        LoadSirUtils.showLoading(loadsir)
        requestCollectViewModel.getBrowseList("portal_post", 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
