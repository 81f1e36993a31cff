package com.priridex.mednews.ui.fragment.home.exam

import android.view.Display
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.DepartmentTagAdapter
import app.adapter.ExamTypeTagAdapter
import app.adapter.ExamWrongCollectAdapter
import ui.base.BaseNetFragment
import app.databinding.ContainerBaseBinding
import click.onSingleClick
import dialog.MessageDialog
import ext.bind
import ext.showEmpty
import ext.showLoading
import ext.showSuccess
import header.RefreshHeaderView
import popup.PopupWindowCompat
import statusbar.StatusBarHelper

import com.kingja.loadsir.core.LoadService
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.ui.activity.MainActivity
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WrongPagerFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {

    private val requestExamViewModel: RequestExamViewModel by viewModels()
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val mExamHoriMenuAdapter: DepartmentTagAdapter by lazy { DepartmentTagAdapter() }
    private val mExamWrongCollectPagerAdapter: ExamWrongCollectAdapter by lazy { ExamWrongCollectAdapter() }


    //列表类型：1 为错题，其他为收藏
    private var listType = 0
    private var examTypeId = 0
    private var selectedMenuIndex = DEFAULT_INDEX//默认选中第一行
    private var pageNo = 1

    private lateinit var popView: View//题型弹窗的布局
    private var popupWindow: PopupWindowCompat? = null//弹窗视图
    private lateinit var mExamGVTagAdapter: ExamTypeTagAdapter//弹窗视图的适配器
    private lateinit var display: Display
    private lateinit var mLayoutManager: LinearLayoutManager

    private lateinit var loadsir: LoadService<Any>

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View>()

    override fun initView() {
        val statusBar = StatusBarHelper.with(this)
        val view = getCachedView(R.id.title)
        statusBar.titleBar(view)
        statusBar.statusBarDarkFont(true)
        statusBar.init()

        //设置返回按钮
        val backBtn = getCachedView(R.id.imgBack) as ImageView
        backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        popView = layoutInflater.inflate(R.layout.topdialog_exam_wrongpager, null)
        display = mActivity.windowManager.defaultDisplay
        //状态页配置
        val mSmartRefresh = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        // The retry callback shows the loading page and reloads page 1 with the current type and
        // list type.
        loadsir = mSmartRefresh.bind {
            loadsir.showLoading()
            refresh(getCachedView(R.id.smartRefresh) as SmartRefreshLayout)
        }

        //加载数据列表
        val mRecyclerView = getCachedView(R.id.mRecyclerView) as RecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mExamWrongCollectPagerAdapter
        mExamWrongCollectPagerAdapter.setOnCollectItemClickListener(object: ExamWrongCollectAdapter.CollectItemClickListener{
            override fun onCollectItemClick(position: Int, id: Int) {
                (activity as MainActivity).startExam(id, false, "", 0, listType)
            }
        })

        //下拉列表小箭头
        val arrow = getCachedView(R.id.iv_dropdown) as ImageView
        // Kept disabled until the exam-type list arrives, since the popup needs its adapter.
        arrow.isEnabled = false
    }

    override fun initListeners() {
        //侧滑菜单取消收藏
        mExamWrongCollectPagerAdapter.setOnSlideMenuClckListener(object :
            ExamWrongCollectAdapter.SlideMenuClickListener {
            override fun onSlideMenuClick(position: Int, position1: Int) {
                val messageDialog = MessageDialog(requireContext())
                messageDialog.setMessageStr("是否确定取消收藏该题？")
                messageDialog.show()
                messageDialog.setYesOnclickListener {
                    // position picks the group and position1 the item within it; the data is read
                    // when Yes is pressed, so it must still hold that index after any refresh in
                    // between.
                    val examId = mExamWrongCollectPagerAdapter.getData()[position][position1].id
                    requestExamViewModel.postAbolishCollectionPaper(examId)
                }
            }
        })

        //下拉刷新与上拉加载
        val refreshLayout = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        val context = refreshLayout.context
        refreshLayout.setRefreshHeader(RefreshHeaderView(context))
        refreshLayout.setOnRefreshListener { refresh(it as SmartRefreshLayout) }
        refreshLayout.setOnLoadMoreListener { loadMore(it) }

        //横向滚动栏
        val mRecyclerView = getCachedView(R.id.horizontalRecyclerView) as RecyclerView
        LinearLayoutManager(activity)
            .apply {
                mLayoutManager = this
                orientation = LinearLayoutManager.HORIZONTAL
            }
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mExamHoriMenuAdapter
        mExamHoriMenuAdapter.setOnItemClickListener { _, _, index ->
            selectedMenuIndex = index//滑动栏被选中的菜单
            val sedData = mExamHoriMenuAdapter.data[selectedMenuIndex]
            selectExamType(sedData)
        }


        //弹出的题型列表
        val dropdownBtn = getCachedView(R.id.iv_dropdown) as ImageView
        dropdownBtn.onSingleClick {
            // The shadow's visibility tracks whether the popup is open: it is set VISIBLE after
            // showing and GONE in the dismiss listener.
            if (getCachedView(R.id.shadow)!!.visibility == View.VISIBLE) {
                //弹出列表已显示，则关闭
                popupWindow!!.dismiss()
            } else {
                // The popup and its grid listener are built once on first open and reused
                // afterwards; later opens only call showAt again.
                if (popupWindow == null) {
                    //显示弹出列表，并置灰阴影
                    val gvTag: GridView = popView.findViewById(R.id.gv_tag)
                    val popupWindowBuilder = PopupWindowCompat.PopupWindowBuilder(context)
                    val popup = popupWindowBuilder.setView(popView).setSize(
                        display.width,
                        display.height / 3
                    )
                        .setFocusAndOutsideEnable(true)
                        .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                            override fun onDismiss() {
                                getCachedView(R.id.shadow)!!.visibility = View.GONE//置灰阴影消除

                                getCachedView(R.id.tv_selected_tag)!!.visibility = View.GONE
                                getCachedView(R.id.horizontalRecyclerView)!!.visibility =
                                    View.VISIBLE
                                getCachedView(R.id.iv_dropdown)!!.setBackgroundResource(R.drawable.pop_down)
                            }
                        })
                        .create()
                    popup.showAt(getCachedView(R.id.horizontalRecyclerView) as RecyclerView)
                    popupWindow = popup
                    gvTag.adapter = mExamGVTagAdapter
                    gvTag.onItemClickListener = object : AdapterView.OnItemClickListener {
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            val sedData = mExamGVTagAdapter.data[position]
                            selectExamType(sedData)
                            popupWindow?.dismiss()

                        }

                    }
                } else {
                    popupWindow?.showAt(getCachedView(R.id.horizontalRecyclerView) as RecyclerView)
                }
                getCachedView(R.id.shadow)!!.visibility = View.VISIBLE
                getCachedView(R.id.shadow)!!.alpha = 0.3f

                (getCachedView(R.id.tv_selected_tag) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.horizontalRecyclerView) as RecyclerView).visibility = View.GONE

                (getCachedView(R.id.iv_dropdown) as ImageView).setImageResource(R.drawable.pop_down)
            }
        }

    }

    override fun layoutId(): Int = R.layout.fragment_exam_menu_pager_list

    override fun initData() {
        // 1 selects the wrong-answer list; any other value is treated as favorites, both for the
        // title and for requests.
        listType = requireArguments().getInt("listType")
        if(listType == 1) (getCachedView(R.id.tvTitle) as TextView).text="我的错题"
        else (getCachedView(R.id.tvTitle) as TextView).text="我的收藏"
        mExamWrongCollectPagerAdapter.setNoteType(listType)
        loadsir.showLoading()

        //获取题型列表
        requestExamViewModel.getExamTypeList()
    }

    override fun observeViewModel() {
        requestExamViewModel.apply {
            // Each emission appends to the menu adapter without clearing it, so a second delivery
            // duplicates the entries in the horizontal bar.
            mExamTypeData.observe(viewLifecycleOwner, {
                //数据添加到滚动栏的适配器
                mExamHoriMenuAdapter.data.addAll(it)

                //数据添加到上拉弹出列表
                mExamGVTagAdapter = ExamTypeTagAdapter()
                // The drop-down grid is rebuilt from the full horizontal menu, skipping id 3 for
                // both list types and also id 6 for any list type; the horizontal menu itself
                // keeps every entry.
                mExamHoriMenuAdapter.data.forEachIndexed { _, examTypeData ->
                    /**
                     * 过滤掉练习一
                     */
                    if (examTypeData.id != 3) {
                        if (listType == 1) {
                            if(examTypeData.id != 6 ) mExamGVTagAdapter.data.add(examTypeData)
                        } else {
                            if(examTypeData.id != 3 && examTypeData.id != 6) mExamGVTagAdapter.data.add(examTypeData)
                        }
                    }


                }
                //刷新数据
                mExamHoriMenuAdapter.notifyDataSetChanged()
                (getCachedView(R.id.iv_dropdown) as ImageView).isEnabled = true
            })

            mCollectionPaperListData.observe(viewLifecycleOwner, {
                if (it != null) {
                    val mRefreshLayout = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
                    // Which branch runs depends on the refresh layout's state when the page
                    // arrives: pull-to-refresh replaces the list, load-more appends, and a load
                    // from a menu or drop-down pick, which has no refresh indicator, also
                    // replaces.
                    if (mRefreshLayout.isRefreshing) {
                        if(it.isEmpty()) loadsir.showEmpty()
                        else {
                            mExamWrongCollectPagerAdapter.setData(it, 0)
                            loadsir.showSuccess()
                        }
                        mRefreshLayout.finishRefresh(true)
                    } else if (mRefreshLayout.isLoading) {
                        //加载更多，如果没有数据就回退页码
                        if (it.size == 0) pageNo --
                        mExamWrongCollectPagerAdapter.addData(it, mExamWrongCollectPagerAdapter.itemCount)
                        mRefreshLayout.finishLoadMore()
                    } else {
                        if(it.isEmpty()) loadsir.showEmpty()
                        else {
                            mExamWrongCollectPagerAdapter.setData(it, 0)
                            loadsir.showSuccess()
                        }

                    }
                }
            })

            //移出收藏刷新
            mabolishCollectionData.observe(viewLifecycleOwner) {

                // Reloads page 1 so the removed item disappears from the list.
                refresh(getCachedView(R.id.smartRefresh) as SmartRefreshLayout)
            }

        }

    }
    /**
     * 选择题型，然后更新列表数据
     */
    fun selectExamType(data: ExamTypeData) {
        examTypeId = data.id
        val size = mExamHoriMenuAdapter.data.size
        // Only the entry at selectedMenuIndex is checked and its id overrides examTypeId; when
        // called from the drop-down, selectedMenuIndex is still the last horizontal choice, so the
        // request uses that entry's id while the label shows the drop-down item's name.
        for (index in 0 until size) {
            if (index == selectedMenuIndex) {
                //设置滚动栏选中菜单
                examTypeId = mExamHoriMenuAdapter.data[selectedMenuIndex].id
                mExamHoriMenuAdapter.data[selectedMenuIndex].check = true
            } else mExamHoriMenuAdapter.data[index].check = false
        }
        (getCachedView(R.id.tv_selected_tag) as TextView).text = data.name
        mExamWrongCollectPagerAdapter.setExamTypeName(data.name)
        mExamHoriMenuAdapter.notifyDataSetChanged()

        // A new type starts from the first page so later load-more calls count from it.
        pageNo = 1

        requestExamViewModel.getCollectionPaperList(examTypeId, listType, pageNo)

    }

    /**
     * The layout argument is unused; refreshing only resets pageNo to 1 and requests again.
     */
    private fun refresh(rl: SmartRefreshLayout) {
        pageNo = 1
        requestExamViewModel.getCollectionPaperList(examTypeId, listType, pageNo)
    }

    private fun loadMore(it: RefreshLayout) {

        // Incremented before the request; a failed or empty response is rolled back only by the
        // empty-page branch in the list observer.
        pageNo++
        requestExamViewModel.getCollectionPaperList(examTypeId, listType, pageNo)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    // 清理缓存
    override fun clearCache() {
        viewCache.clear()
    }

    // 按 id 查找视图并缓存
    override fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // Returns null rather than caching when the fragment has no view or the id is absent,
            // so a later call can still find it; the cache is emptied in onDestroyView so a
            // recreated view never gets stale references.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }



}
