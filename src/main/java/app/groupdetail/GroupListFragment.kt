/*
 * Products of one group: initView reads the id and builds the load service, the listeners set
 * refresh and page before each getGroupProduct call, and mProduct results go to
 * ProductListConsumer or to the error page.
 */
package app.groupdetail

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductAdapter
import app.databinding.RefreshListBinding
import com.kingja.loadsir.core.LoadService
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestGroupDetailsViewModel
import com.priridex.mednews.viewmodel.state.GroupDetailsViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ext.LoadSirUtils
import ext.parseState
import ui.base.BaseNetFragment

/**
 * 部门产品列表页: the "产品" tab of a group page (arguments "listType" 4 and the group "id"), with
 * pull-to-refresh and paged loading; a product row opens its detail.
 */
class GroupListFragment : BaseNetFragment<GroupDetailsViewModel, RefreshListBinding>() {

    /**
     * Created in initView; ProductListConsumer also uses it to switch between the content and
     * empty pages.
     */
    lateinit var loadsir: LoadService<Any>
    var groupId = 0
    //当前页面状态-刷新
    var refresh = true
    //当前加载页码
    var page = 1
    /**
     * A second view model beside the base class's GroupDetailsViewModel; every product request
     * goes through it.
     */
    private val viewModel by viewModels<RequestGroupDetailsViewModel>()
    val productAdapter by lazy { ProductAdapter() }

    override fun getLayoutId() = R.layout.fragment_product

    override fun initView() {
        // 0 when there are no arguments or no "id" among them.
        groupId = arguments?.getInt("id") ?: 0
        // A retry from the error page reloads page 1.
        with(requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)) {
            loadsir = LoadSirUtils.loadServiceInit(this) { loadData() }
        }
        with(requireView().findViewById<RecyclerView>(R.id.mRecyclerView)) {
            layoutManager = LinearLayoutManager(activity)
            adapter = productAdapter
        }
    }

    override fun initListener() {
        with(requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)) {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                refresh = true
                page = 1
                viewModel.getGroupProduct(groupId, page)
            }
            setOnLoadMoreListener {
                refresh = false
                // refresh is cleared so the page is appended; e.g. after a refresh, the first
                // load-more asks for page 2.
                viewModel.getGroupProduct(groupId, ++page)
            }
        }
    }

    override fun observeData() {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.mProduct.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, ProductListConsumer(this), { LoadSirUtils.showError(loadsir, it.errorMsg) })
        }
    }

    override fun loadData() {
        // Also the retry target; showing loading first covers the list until the first page is
        // back.
        LoadSirUtils.showLoading(loadsir)
        refresh = true
        page = 1
        viewModel.getGroupProduct(groupId, page)
    }
}
