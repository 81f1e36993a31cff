/*
 * Lists clinical pathway or guideline documents, chosen by the integer type argument, and lets the
 * user narrow them by year, department and scope through a drop-down grid popup. Paging is driven
 * by pull-to-refresh and load-more. initView must run before loadData, because it reads mType and
 * builds loadsir, which loadData uses first. The static companion functions receive the fragment
 * as thiz and share its page, yearId, departmentId and scopeId fields; every change to these is
 * followed by a getDocumentList call that carries all of them. Results arrive through the
 * observers set up in observeData, which are tied to the view lifecycle.
 */
package com.priridex.mednews.ui.fragment.home

import ext.LoadSirUtils
import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerBaseBinding
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Department
import com.priridex.mednews.data.entity.DocumentSelectionData
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.callback.LoadingCallback
import app.dialog.ResultObserver
import com.example.zhouwei.library.CustomPopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.navigation.NavHelper
import app.adapter.DepartmentFlowAdapter
import app.adapter.PathwayAdapter
import java.io.Serializable
import com.chad.library.adapter.base.BaseQuickAdapter
import ext.parseState
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.NavClickDispatcher
import com.gyf.immersionbar.ImmersionBar
import app.home.ClinicalPathwayBackListener
import app.home.ClinicalPathwayErrorHandler
import app.home.ClinicalPathwayListCallback
import app.home.ClinicalPathwayListListener
import app.home.ClinicalPathwayGridItemListener
import app.home.ClinicalPathwayRetryAction
import app.home.PathwayPopupDismissListener
import app.home.SearchDocumentNavigationListener
import ui.listener.NavigationClickListener
import ui.base.BaseNetFragment
import com.kingja.loadsir.core.LoadService

class ClinicalPathwayFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {

    /**
     * Defaults to 1 but is replaced in initView by the type argument; it is sent with the
     * filter-options request and with every list request.
     */
    var mType: Int = 1
    var mSelectionData: DocumentSelectionData? = null
    private val requestHomeViewModel: RequestHomeViewModel by viewModels()
    private val mPathWayAdapter by lazy { PathwayAdapter() }
    /**
     * Inflated once in initView with no parent and reused by every showFilterPopup call, so the
     * grid inside it is always the same instance.
     */
    private lateinit var popView: View
    private lateinit var display: Display
    /**
     * Set each time a popup is shown; onFilterItemClick dismisses through it and throws if no
     * popup was shown first.
     */
    private var popupWindow: CustomPopWindow? = null

    /**
     * Filter ids start empty and are sent unchanged with every list request until a grid item
     * replaces one. Choices accumulate, so picking a year and then a department sends both.
     */
    var yearId = ""
    var departmentId = ""
    var scopeId = ""

    private val viewCache = LinkedHashMap<Int, View>()

    lateinit var loadsir: LoadService<Any>

    /**
     * Page number of the last list request; refresh and filter changes reset it to 1, and
     * load-more increments it before the request.
     */
    var page = 1


    override fun initView(){
        ImmersionBar.with(this)
            .titleBar(getCachedView(R.id.toolbar) as Toolbar?).statusBarDarkFont(true).init()
        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(ClinicalPathwayBackListener(this))
        // requireArguments throws if the fragment was opened without arguments. A missing type key
        // reads as 0, which gets the second title but keeps the department filter, since only 2
        // hides it.
        mType = requireArguments().getInt("type")
        (getCachedView(R.id.tvTitle) as TextView).text = if (mType == 1) "临床路径" else "指南规范"
        if (mType == 2) {
            (getCachedView(R.id.fl_department) as LinearLayout).visibility = View.GONE
            (getCachedView(R.id.tv_scope) as TextView).text = "类别"
        }
        // The !! throws if smartRefresh is not in the layout; loadsir must be assigned here before
        // loadData calls showCallback on it.
        loadsir = getCachedView(R.id.smartRefresh)?.let { LoadSirUtils.loadServiceInit(it, ClinicalPathwayRetryAction(this)) }!!
        popView =
            layoutInflater.inflate(R.layout.topdialog_exam_wrongpager, null)

        // Kept for its size, which showFilterPopup uses to set the popup's dimensions.
        display = mActivity.getWindowManager().getDefaultDisplay()
        (getCachedView(R.id.mRecyclerView) as RecyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mPathWayAdapter
        }

        mPathWayAdapter.setOnItemClickListener(ClinicalPathwayListListener(
            this
        ) )

        (getCachedView(R.id.imgShare) as ImageView).visibility =View.VISIBLE
        (getCachedView(R.id.imgShare) as ImageView).setImageResource(R.drawable.pathway_search)
        (getCachedView(R.id.imgShare) as ImageView).setOnClickListener(SearchDocumentNavigationListener(this))


    }

    override fun loadData() {
        // The loading state is shown before the filter options for the current mType are
        // requested.
        loadsir.loadLayout.showCallback(LoadingCallback::class.java)
        requestHomeViewModel.getDocumentSelection(mType)
        //下拉刷新
        (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).setOnRefreshListener(
            ClinicalPathwayListListener(
                this
            ))
        //加载更多
        (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).setOnLoadMoreListener(
            ClinicalPathwayListListener(
                this
            ) )
    }

    // Shows the filter popup below the filter bar; filterType is 0 for year, 1 for department, 2 for scope
    fun showFilterPopup(filterType: Int, mSelectionDataDepartment: List<Department>) {
        // The grid is looked up in the shared popView on each call, so its adapter and item
        // listener are replaced every time.
        val gridView = popView.findViewById<GridView>(R.id.gv_tag)
        val builder = CustomPopWindow.PopupWindowBuilder(context)
        builder.setView(popView)
        // Full display width and a third of its height: on a 1080 by 2340 display the popup is
        // 1080 by 780 pixels.
        builder.size(display.width, display.height / 3)
        builder.setOutsideTouchable(true)
        builder.setOnDissmissListener(PathwayPopupDismissListener(this))
        val createdPopup = builder.create()
        createdPopup.showAsDropDown(getCachedView(R.id.ll_filtrate) as LinearLayout)
        // Stored so onFilterItemClick can dismiss this popup; any earlier instance is replaced.
        popupWindow = createdPopup
        // The adapter is set after the popup is shown, from the same list that the item listener
        // indexes by position.
        gridView.adapter = DepartmentFlowAdapter(gridView.context, mSelectionDataDepartment)
        gridView.setOnItemClickListener(
            ClinicalPathwayGridItemListener(this, filterType, gridView, mSelectionDataDepartment)
        )
    }


    override fun observeData() {
        //筛选项列表
        requestHomeViewModel.mDocumentSelectionData.observe(
            viewLifecycleOwner,
            ResultObserver(this, 6))
        //列表数据
        requestHomeViewModel.mDocumentListData.observe(
            viewLifecycleOwner) { parseState(it, ClinicalPathwayListCallback(this), ClinicalPathwayErrorHandler(this)) }
    }

    /**
     * Each of the three filter bars gets its own click handler. fl_department is hidden when mType
     * is 2, so its handler cannot be clicked in that mode.
     */
    override fun initData() {
        (getCachedView(R.id.fl_year) as LinearLayout).setOnClickListener(
            NavClickDispatcher(3, this))
        (getCachedView(R.id.fl_department) as LinearLayout).setOnClickListener(
            NavigationClickListener(
            3,
            this
        )
        )
        (getCachedView(R.id.fl_scope) as LinearLayout).setOnClickListener(ClickDispatcher(2,this))

    }
    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun onRefresh(thiz: ClinicalPathwayFragment, refreshLayout: SmartRefreshLayout) {
            // Refresh restarts at the first page and keeps the current filter ids.
            thiz.page = 1
            thiz.requestHomeViewModel.getDocumentList(
                thiz.mType.toString(), "", thiz.yearId, thiz.departmentId, thiz.scopeId, thiz.page
            )
        }

        @JvmStatic
        fun onFilterItemClick(
            thiz: ClinicalPathwayFragment, filterType: Int, gridView: GridView,
            mSelectionDataDepartment: List<Department>, position: Int
        ) {
            // Dismisses first; the !! relies on showFilterPopup having stored the popup that owns
            // this grid.
            thiz.popupWindow!!.dissmiss()
            // filterType selects which label to highlight and which id to overwrite. The position
            // indexes the same list the grid was built from, so position 3 takes the fourth
            // entry's name and id. Any other filterType changes nothing but still reloads.
            when (filterType) {
                0 -> {
                    (thiz.getCachedView(R.id.tv_year) as TextView)
                        .setTextColor(gridView.resources.getColor(R.color.color_3AA7FF))
                    (thiz.getCachedView(R.id.tv_year) as TextView).text = mSelectionDataDepartment[position].name
                    thiz.yearId = mSelectionDataDepartment[position].id.toString()
                }
                1 -> {
                    (thiz.getCachedView(R.id.tv_department) as TextView)
                        .setTextColor(gridView.resources.getColor(R.color.color_3AA7FF))
                    (thiz.getCachedView(R.id.tv_department) as TextView).text = mSelectionDataDepartment[position].name
                    thiz.departmentId = mSelectionDataDepartment[position].id.toString()
                }
                2 -> {
                    (thiz.getCachedView(R.id.tv_scope) as TextView)
                        .setTextColor(gridView.resources.getColor(R.color.color_3AA7FF))
                    (thiz.getCachedView(R.id.tv_scope) as TextView).text = mSelectionDataDepartment[position].name
                    thiz.scopeId = mSelectionDataDepartment[position].id.toString()
                }
            }
            // A filter change restarts paging, so results begin at page 1 with the updated ids.
            thiz.page = 1
            thiz.requestHomeViewModel.getDocumentList(
                thiz.mType.toString(), "", thiz.yearId, thiz.departmentId, thiz.scopeId, thiz.page
            )
        }

        @JvmStatic
        fun onLoadMore(thiz: ClinicalPathwayFragment, refreshLayout: RefreshLayout) {
            // The page is incremented before the request: from page 1 the call asks for page 2,
            // and page stays 2 whether or not the request succeeds.
            thiz.requestHomeViewModel.getDocumentList(
                thiz.mType.toString(), "", thiz.yearId, thiz.departmentId, thiz.scopeId, ++thiz.page
            )
        }

        @JvmStatic
        fun onDocumentItemClick(
            thiz: ClinicalPathwayFragment, adapter: BaseQuickAdapter<*, *>?, view: View,
            position: Int
        ) {
            NavHelper.navigate(
                NavHelper.findNavController2(
                    thiz
                ),
                R.id.action_to_PDFViewFragment,
                Bundle().apply {
                    // The tapped document is passed whole under DocumentData; the cast throws if
                    // the adapter item is not Serializable.
                    putSerializable("DocumentData", thiz.mPathWayAdapter.data[position] as Serializable)
                })
        }

        /**
         * Gives callers outside the class that hold the fragment access to its private view model;
         * getAdapterOf does the same for the adapter.
         */
        fun getViewModelOf(thiz: ClinicalPathwayFragment) = thiz.requestHomeViewModel

        fun getAdapterOf(thiz: ClinicalPathwayFragment) = thiz.mPathWayAdapter
    }
    override fun getLayoutId(): Int = R.layout.fragment_clinicalpathway


    /**
     * Clears the cache after super so views from the destroyed hierarchy are not returned once the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearCache()
    }

    override fun getCachedView(viewId: Int): View? {
        // On a miss the current root view is searched, and only a non-null result is cached, so a
        // lookup made before the view exists can succeed later.
        var view = viewCache[viewId]
        if (null == view) {
            view = this.view?.findViewById(viewId)
            if (null != view) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun clearCache() {
        viewCache.clear()
    }


}
