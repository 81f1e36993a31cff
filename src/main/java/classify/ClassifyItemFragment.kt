/*
 * Shows one list of groups for a single classify tab. Loading fetches all group types in one
 * request, and the observer keeps only the list for this tab's listType, showing the empty page
 * when that list has none. Tapping a row's follow button stores the row and sends a follow
 * request. The reply sets that row's follow flag, redraws the row and, on a follow, posts
 * FollowChangedEvent.
 */
package classify

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GroupAdapter
import app.databinding.GroupListBinding
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ClassifyData
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.data.entity.Group
import com.priridex.mednews.viewmodel.request.RequestClassifyViewModel
import com.priridex.mednews.viewmodel.state.ClassifyViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.FollowChangedEvent
import ext.LoadSirUtils
import ext.parseState
import org.greenrobot.eventbus.EventBus
import ui.base.BaseNetFragment

/**
 * One tab of "全部分类": the groups of the type named by the "listType" argument (1 临床科室,
 * 2 企业资讯, 3 医药前沿), each with its follow button.
 */
class ClassifyItemFragment : BaseNetFragment<ClassifyViewModel, GroupListBinding>() {

    lateinit var loadsir: LoadService<Any>
    var listType = 1

    /**
     * Row whose follow button was tapped last; the follow result is applied to it.
     */
    var selectedPosition = 0
    /**
     * Scoped to this fragment, so each tab keeps its own requests and results.
     */
    private val requestClassifyViewModel by viewModels<RequestClassifyViewModel>()
    val groupAdapter by lazy { GroupAdapter() }

    override fun getLayoutId() = R.layout.fragment_classify_list

    override fun initView() {
        // getInt returns 0 for a missing key, and the when below treats 0 as type 1. The default
        // of 1 applies only when there are no arguments at all.
        listType = arguments?.getInt("listType") ?: 1
        // The tab sits under the title bar of ClassifyListFragment and shows one list of groups,
        // so the layout's own title bar and side list stay hidden.
        requireView().findViewById<View>(R.id.toolbar).visibility = View.GONE
        requireView().findViewById<View>(R.id.grouplist).visibility = View.GONE
        with(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)) {
            loadsir = LoadSirUtils.loadServiceInit(this) { loadData() }
            setRefreshHeader(ClassicsHeader(context))
            // The whole list comes in one response, so there is nothing more to load.
            setEnableLoadMore(false)
            // A pull refresh requests again without showing the loading page, unlike loadData.
            setOnRefreshListener { requestClassifyViewModel.getGroup() }
        }
        with(requireView().findViewById<RecyclerView>(R.id.mRecyclerView)) {
            layoutManager = LinearLayoutManager(activity)
            adapter = groupAdapter
        }
        groupAdapter.addChildClickViewIds(R.id.tv_focus)
        groupAdapter.setOnItemChildClickListener { _, _, position ->
            selectedPosition = position
            // The row index is stored first because the follow reply carries only the status, not
            // the row.
            requestClassifyViewModel.getFocusGroup((groupAdapter.data[position] as Group).id)
        }
    }

    override fun observeData() {
        requestClassifyViewModel.classifyData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data: ClassifyData ->
                loadsir.showSuccess()
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                // For example, listType 2 shows data.type2, and any value other than 2 or 3,
                // including 0, shows type1.
                val groups = when (listType) {
                    2 -> data.type2
                    3 -> data.type3
                    else -> data.type1
                }
                // The list is set even when empty, and the empty page then covers it.
                groupAdapter.setList(groups)
                if (groups.isEmpty()) {
                    LoadSirUtils.showEmpty(loadsir)
                }
            }, { LoadSirUtils.showError(loadsir, it.errorMsg) })
        }
        requestClassifyViewModel.mFollowData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { data: FollowData ->
                // Status 1 means followed; the follow feed reloads on the posted event.
                if (data.hand_status == 1) {
                    ToastUtils.showShort("关注成功")
                    EventBus.getDefault().post(FollowChangedEvent())
                } else {
                    ToastUtils.showShort("取消成功")
                }
                (groupAdapter.data[selectedPosition] as Group).is_collect = data.hand_status
                // Only that row is rebound.
                groupAdapter.notifyItemChanged(selectedPosition)
            })
        }
    }

    override fun loadData() {
        // The loading page shows first; the classifyData observer later replaces it with the list,
        // the empty page or the error page.
        LoadSirUtils.showLoading(loadsir)
        requestClassifyViewModel.getGroup()
    }
}
