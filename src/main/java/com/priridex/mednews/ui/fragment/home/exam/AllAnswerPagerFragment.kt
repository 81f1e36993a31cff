/*
 * Shows exam papers filtered by exam type, with a horizontal tab row of types and a dropdown grid
 * popup as a second way to pick a type. loadData shows a loading state and requests the type list,
 * and createObserver routes the type list and each page of papers from RequestExamViewModel to
 * helper callbacks that receive this fragment. Picking a type checks its tab, resets paging and
 * requests page 1. Refresh and load-more share pageNo and selectedExamTypeId. Tapping a paper
 * opens the answer sheet with the paper and type ids.
 */
package com.priridex.mednews.ui.fragment.home.exam

import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.GridView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DepartmentTagAdapter
import app.adapter.ExamPaperAdapter
import app.adapter.ExamTypeTagAdapter
import ui.base.BaseNetFragment
import app.browse.ResultObserver
import app.exam.callbacks.AllAnswerClickListener as AllAnswerBackListener
import app.exam.callbacks.AllAnswerDismissListener
import app.exam.callbacks.AllAnswerReloadAction
import app.exam.callbacks.AllAnswerTagClickListener
import app.ui.dispatch.LoadMoreCallback
import app.databinding.ContainerBaseBinding
import androidx.lifecycle.Observer
import app.exam.callbacks.AllAnswerErrorCallback
import app.exam.callbacks.AllAnswerRefreshCallback
import ext.LoadSirUtils
import ext.parseState
import com.scwang.smart.refresh.header.ClassicsHeader
import com.chad.library.adapter.base.BaseQuickAdapter
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import com.kingja.loadsir.core.LoadService
import app.navigation.nav
import app.navigation.navigateAction
import com.example.zhouwei.library.CustomPopWindow as PopupWindowCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import app.throttle.StringUtil
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AllPaperData
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.fragment_exam_menu_pager_list.*

class AllAnswerPagerFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {
    // Page of the last paper request: reset to 1 on refresh or type change, and raised by one
    // before each load-more request.
    var pageNo = 1
    private val requestExamViewModel: RequestExamViewModel by viewModels()
    var selectedTabIndex = 0
    // Exam type sent with every paper request and in the answer sheet bundle; it starts at
    // DEFAULT_ID (0) until a type is selected.
    var selectedExamTypeId = com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment.Companion.DEFAULT_ID
    lateinit var mExamGVTagAdapter: ExamTypeTagAdapter
    var popupWindow: PopupWindowCompat? = null
    private lateinit var popView: View
    private lateinit var display: Display
    private val mAllPaperPagerAdapter: ExamPaperAdapter by lazy { ExamPaperAdapter() }
    private val mExamHoriMenuAdapter: DepartmentTagAdapter by lazy { DepartmentTagAdapter() }



    private lateinit var mLayoutManager: LinearLayoutManager
    lateinit var loadsir: LoadService<Any>
    fun onHorizontalItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The index must be set before selectExamType, because that method checks the tab and
        // takes the type id from selectedTabIndex rather than from its argument.
        selectedTabIndex = position
        selectExamType(mExamHoriMenuAdapter.data[position] as ExamTypeData)
    }

    fun onRefresh(it: SmartRefreshLayout) {
        pageNo = 1
        requestExamViewModel.getAllPaperList(selectedExamTypeId, pageNo)
    }

    fun onLoadMore(it: RefreshLayout) {
        // The pre-increment requests the next page, so after page 1 has loaded this asks for page
        // 2.
        requestExamViewModel.getAllPaperList(selectedExamTypeId, ++pageNo)
    }

    fun onAllPaperItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val data = mAllPaperPagerAdapter.data[i]
        val navController = nav()
        val bundle = Bundle()
        // The row is cast to AllPaperData, so a row of any other type throws here.
        bundle.putInt("id", (data as AllPaperData).id)
        bundle.putString("table_name", data.paper_name)
        bundle.putInt("listType", 1)
        bundle.putInt("EXAM_TYPE_ID", selectedExamTypeId)
        // The note type id is always DEFAULT_ID from this screen.
        bundle.putInt("NOTE_TYPE_ID", com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment.Companion.DEFAULT_ID)
        navController.navigateAction(R.id.action_to_AnswerSheetFragment, bundle)
    }

    override fun initView() {
        smartRefresh.setRefreshHeader(ClassicsHeader(smartRefresh.context))
        smartRefresh.setOnRefreshListener { onRefresh(smartRefresh) }
        // Load-more goes through a dispatcher that holds this fragment instead of a lambda.
        smartRefresh.setOnLoadMoreListener(CallbackDispatcher(13, this))

        iv_dropdown.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // clicks within 500 ms of the previous one are ignored
                if (currentTime - StringUtil.lastTime > 500) {
                    // The shadow's visibility serves as the popup's open state; it is only made
                    // visible after the popup has been shown, so popupWindow is non-null on this
                    // branch.
                    if (shadow.visibility == View.VISIBLE) {
                        popupWindow!!.dissmiss()
                    } else {
                        // The popup is built on the first open only and reused afterwards; it
                        // depends on popView and display, which initData sets up.
                        if (null == popupWindow) {
                            val gv_tag = popView.findViewById(R.id.gv_tag) as GridView
                            val popupWindowBuilder = PopupWindowCompat.PopupWindowBuilder(context)
                            popupWindowBuilder.setView(popView)
                            // The popup is as wide as the screen and a third of its height, for
                            // example 1080 by 640 on a 1080 by 1920 display.
                            popupWindowBuilder.size(display.width, display.height / 3)
                            val popup = popupWindowBuilder
                            popup.setOutsideTouchable(true)
                            popup.setOnDissmissListener(AllAnswerDismissListener(this@AllAnswerPagerFragment))
                            popupWindow = popupWindowBuilder.create()
                            popupWindow!!.showAsDropDown(horizontalRecyclerView)
                            gv_tag.setAdapter(mExamGVTagAdapter)
                            gv_tag.setOnItemClickListener(AllAnswerTagClickListener(this@AllAnswerPagerFragment))
                        } else {
                            popupWindow!!.showAsDropDown(horizontalRecyclerView)
                        }
                        // While the popup is open, a dimmed shadow and the selected-tag label
                        // replace the tab row.
                        shadow.setVisibility(View.VISIBLE)
                        shadow.setAlpha(0.3f)
                        tv_selected_tag.setVisibility(View.VISIBLE)
                        horizontalRecyclerView.setVisibility(View.GONE)
                        iv_dropdown.setImageResource(R.drawable.pop_down)
                    }
                }
                // The time is stored even for ignored clicks, so a run of taps less than 500 ms
                // apart keeps being ignored until a gap longer than 500 ms.
                StringUtil.lastTime = currentTime
            }
        })
        mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        horizontalRecyclerView.setLayoutManager(mLayoutManager)
        horizontalRecyclerView.setAdapter(mExamHoriMenuAdapter)
        mExamHoriMenuAdapter.setOnItemClickListener(CallbackAdapter(9, this))
    }

    override fun initData() {
        ImmersionBar.with(this)
            .titleBar(title)
            .statusBarDarkFont(true)
            .init()
        imgBack.setOnClickListener(AllAnswerBackListener(this))
        tvTitle.text = "答题汇总"
        popView =
            layoutInflater.inflate(R.layout.topdialog_exam_wrongpager, null)
        display = mActivity.windowManager.defaultDisplay
        loadsir = LoadSirUtils.loadServiceInit(smartRefresh, AllAnswerReloadAction(this))
        mRecyclerView.setLayoutManager(LinearLayoutManager(activity))
        mRecyclerView.setAdapter(mAllPaperPagerAdapter)
        mAllPaperPagerAdapter.setOnItemClickListener(LoadMoreCallback(11, this))
        // The dropdown starts disabled and nothing in this class enables it.
        iv_dropdown.setEnabled(false)
    }

    override fun createObserver() {
        // The type list and the paper pages are observed separately: the first fills the type
        // pickers, and the second goes through parseState to a success callback and an error
        // callback.
        requestExamViewModel.mExamTypeData.observe(viewLifecycleOwner, ResultObserver<ArrayList<ExamTypeData>>(this, 6))
        requestExamViewModel.mAllPaperData.observe(
            viewLifecycleOwner,
            Observer { parseState(it, AllAnswerRefreshCallback(this), AllAnswerErrorCallback(this)) }
        )
    }

    fun selectExamType(mExamTypeData: ExamTypeData) {
        // This value is overwritten inside the loop when selectedTabIndex is a valid index, so the
        // argument's id only holds if the index is out of range, for example when the tab list is
        // empty.
        selectedExamTypeId = mExamTypeData.id
        // only the tab at selectedTabIndex stays checked
        for (i in mExamHoriMenuAdapter.data.indices) {
            if (i == selectedTabIndex) {
                // With tabs [A id 3, B id 7] and selectedTabIndex 1, the id becomes 7, B is
                // checked and A is unchecked.
                selectedExamTypeId = (mExamHoriMenuAdapter.data[selectedTabIndex] as ExamTypeData).id
                (mExamHoriMenuAdapter.data[selectedTabIndex] as ExamTypeData).isCheck = true
            } else {
                (mExamHoriMenuAdapter.data[i] as ExamTypeData).isCheck = false
            }
        }
        // The label shows the argument's name, which may differ from the checked tab if the two
        // disagree.
        tv_selected_tag.text = mExamTypeData.name
        mExamHoriMenuAdapter.notifyDataSetChanged()
        // Changing the type restarts paging, so the list is reloaded from page 1 for the new type.
        pageNo = 1
        requestExamViewModel.getAllPaperList(selectedExamTypeId, pageNo)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_menu_pager_list
    }

    override fun loadData() {
        // Loading is shown before the type request; the paper list is requested only after a type
        // is selected.
        LoadSirUtils.showLoading(loadsir)
        requestExamViewModel.getExamTypeList()
    }

    companion object {
        private const val DEFAULT_ID = 0

        /**
         * These static accessors let code outside the class reach the private adapters and view
         * model of a given fragment.
         */
        @JvmStatic
        fun collectAdapterOf(fragment: AllAnswerPagerFragment): ExamPaperAdapter = fragment.mAllPaperPagerAdapter

        @JvmStatic
        fun horiAdapterOf(fragment: AllAnswerPagerFragment): DepartmentTagAdapter = fragment.mExamHoriMenuAdapter

        @JvmStatic
        fun requestViewModelOf(fragment: AllAnswerPagerFragment): RequestExamViewModel = fragment.requestExamViewModel
    }
}
