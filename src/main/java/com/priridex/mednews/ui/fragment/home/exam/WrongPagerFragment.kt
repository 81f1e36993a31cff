/*
 * Shows a paged list of exam questions, wrong ones when listType is 1 and collected ones
 * otherwise, filtered by exam type. initData reads listType and requests the exam type list. The
 * type observer fills the horizontal bar and the popup grid, then calls selectExamType, which
 * marks the chosen entry, resets pageNo to 1 and requests the first page. The page observer uses
 * the refresh layout's state to decide whether to replace or append rows, while refresh and
 * loadMore only change pageNo and request again. Views are looked up through a cache that is
 * emptied when the view is destroyed.
 */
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
import app.click.DebouncedClickListener
import app.update.MessageDialog
import ext.LoadSirUtils
import ext.showEmpty
import ext.showLoading
import ext.parseState
import com.scwang.smart.refresh.header.ClassicsHeader as RefreshHeaderView
import com.example.zhouwei.library.CustomPopWindow as PopupWindowCompat
import com.gyf.immersionbar.ImmersionBar as StatusBarHelper

import com.kingja.loadsir.core.LoadService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import app.exam.callbacks.CollectionPaperRemoveAction
import app.exam.callbacks.WrongPagerErrorCallback
import app.exam.callbacks.WrongPagerItemClickListener
import com.priridex.mednews.viewmodel.request.RequestExamViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Paging and selection state lives in fields that every request reads: examTypeId, listType and
 * pageNo are always passed together to getCollectionPaperList.
 */
class WrongPagerFragment : BaseNetFragment<HomeViewModel, ContainerBaseBinding>() {

    private val requestExamViewModel: RequestExamViewModel by viewModels()
    companion object {
        const val DEFAULT_INDEX = 0

        // These static accessors give code outside the class, which receives the fragment, access
        // to the private adapters and view model.
        @JvmStatic
        fun collectAdapterOf(fragment: WrongPagerFragment): ExamWrongCollectAdapter = fragment.mExamWrongCollectPagerAdapter

        @JvmStatic
        fun horiAdapterOf(fragment: WrongPagerFragment): DepartmentTagAdapter = fragment.mExamHoriMenuAdapter

        @JvmStatic
        fun requestViewModelOf(fragment: WrongPagerFragment): RequestExamViewModel = fragment.requestExamViewModel

        /** A tap on an exam type of the horizontal menu selects it. */
        @JvmStatic
        fun onHoriMenuItemClick(fragment: WrongPagerFragment, adapter: BaseQuickAdapter<*, *>, view: View, index: Int) = with(fragment) {
            // The index is stored before selectExamType runs, because that method checks only the
            // entry at selectedMenuIndex and takes its id.
            selectedMenuIndex = index//滑动栏被选中的菜单
            val sedData = mExamHoriMenuAdapter.data[selectedMenuIndex]
            selectExamType(sedData)
        }
    }

    private val mExamHoriMenuAdapter: DepartmentTagAdapter by lazy { DepartmentTagAdapter() }
    private val mExamWrongCollectPagerAdapter: ExamWrongCollectAdapter by lazy { ExamWrongCollectAdapter() }


    //列表类型：1 为错题，其他为收藏
    @JvmField var listType = 0
    /**
     * Id of the listed exam type, set by selectExamType and reused unchanged by refresh and
     * loadMore.
     */
    @JvmField var examTypeId = 0
    var selectedMenuIndex = DEFAULT_INDEX//默认选中第一行
    /**
     * Page number of the last request, starting at 1; loadMore raises it before asking, and the
     * list observer lowers it again when that page comes back empty.
     */
    var pageNo = 1

    private lateinit var popView: View//题型弹窗的布局
    var popupWindow: PopupWindowCompat? = null//弹窗视图
    /**
     * Built anew on each exam type emission, so reading it before the first one throws; this is
     * why the dropdown arrow starts disabled.
     */
    lateinit var mExamGVTagAdapter: ExamTypeTagAdapter//弹窗视图的适配器
    private lateinit var display: Display
    private lateinit var mLayoutManager: LinearLayoutManager

    lateinit var loadsir: LoadService<Any>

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
        // Inflated without a parent; the popup built on the first dropdown tap uses this view as
        // its content.
        popView = layoutInflater.inflate(R.layout.topdialog_exam_wrongpager, null)
        display = mActivity.windowManager.defaultDisplay
        //状态页配置
        val mSmartRefresh = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        // The retry action shows loading and reloads page 1; it reads loadsir, which is assigned
        // before any retry can run.
        loadsir = LoadSirUtils.loadServiceInit(mSmartRefresh) {
            loadsir.showLoading()
            refresh(getCachedView(R.id.smartRefresh) as SmartRefreshLayout)
        }

        //加载数据列表
        val mRecyclerView = getCachedView(R.id.mRecyclerView) as RecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mExamWrongCollectPagerAdapter
        mExamWrongCollectPagerAdapter.setOnCollectItemClickListener(object: ExamWrongCollectAdapter.CollectItemClickListener{
            override fun onCollectItemClick(position: Int) {
                WrongPagerItemClickListener(this@WrongPagerFragment).onCollectItemClick(position)
            }
        })

        //下拉列表小箭头
        val arrow = getCachedView(R.id.iv_dropdown) as ImageView
        // Enabled again in the exam type observer, once mExamGVTagAdapter exists.
        arrow.isEnabled = false
    }

    override fun initListener() {
        //侧滑菜单取消收藏
        mExamWrongCollectPagerAdapter.setOnSlideMenuClckListener(object :
            ExamWrongCollectAdapter.SlideMenuClickListener {
            override fun onSlideMenuClick(position: Int, position1: Int) {
                // Nothing is removed until the yes action runs; the mabolishCollectionData
                // observer then reloads page 1.
                val messageDialog = MessageDialog(requireContext())
                messageDialog.setMessageStr("是否确定取消收藏该题？")
                messageDialog.show()
                // position is the paper id and position1 the row.
                messageDialog.setYesOnclickListener(CollectionPaperRemoveAction(this@WrongPagerFragment, position, position1))
            }
        })

        //下拉刷新与上拉加载
        val refreshLayout = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
        val context = refreshLayout.context
        refreshLayout.setRefreshHeader(RefreshHeaderView(context))
        // The layout's isRefreshing or isLoading flag set by these gestures later tells the list
        // observer which gesture the answer belongs to.
        refreshLayout.setOnRefreshListener { refresh(it as SmartRefreshLayout) }
        refreshLayout.setOnLoadMoreListener { loadMore(it) }

        //横向滚动栏
        val mRecyclerView = getCachedView(R.id.horizontalRecyclerView) as RecyclerView
        // The apply block stores the new manager in mLayoutManager and makes it horizontal before
        // it is attached.
        LinearLayoutManager(activity)
            .apply {
                mLayoutManager = this
                orientation = LinearLayoutManager.HORIZONTAL
            }
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mExamHoriMenuAdapter
        mExamHoriMenuAdapter.setOnItemClickListener { adapter, view, index -> onHoriMenuItemClick(this, adapter, view, index) }


        //弹出的题型列表
        val dropdownBtn = getCachedView(R.id.iv_dropdown) as ImageView
        dropdownBtn.setOnClickListener(DebouncedClickListener(500) {
            // The shadow's visibility serves as the open flag: visible means the popup is showing,
            // so the tap closes it.
            if (getCachedView(R.id.shadow)!!.visibility == View.VISIBLE) {
                //弹出列表已显示，则关闭
                popupWindow!!.dissmiss()
            } else {
                // The popup is built once and reused; later taps only show it again below the
                // horizontal bar.
                if (popupWindow == null) {
                    //显示弹出列表，并置灰阴影
                    val gvTag: GridView = popView.findViewById(R.id.gv_tag)
                    val popupWindowBuilder = PopupWindowCompat.PopupWindowBuilder(context)
                    // Full display width and a third of its height, e.g. a 1920-pixel-tall display
                    // gives a 640-pixel popup.
                    val popup = popupWindowBuilder.setView(popView).size(
                        display.width,
                        display.height / 3
                    )
                        .setFocusable(true).setOutsideTouchable(true)
                        .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                            // Each dismissal runs this, whether from a grid tap, an outside touch
                            // or the arrow, and undoes the view swap made when the popup opened.
                            override fun onDismiss() {
                                getCachedView(R.id.shadow)!!.visibility = View.GONE//置灰阴影消除

                                getCachedView(R.id.tv_selected_tag)!!.visibility = View.GONE
                                getCachedView(R.id.horizontalRecyclerView)!!.visibility =
                                    View.VISIBLE
                                getCachedView(R.id.iv_dropdown)!!.setBackgroundResource(R.drawable.pop_down)
                            }
                        })
                        .create()
                    popup.showAsDropDown(getCachedView(R.id.horizontalRecyclerView) as RecyclerView)
                    popupWindow = popup
                    gvTag.adapter = mExamGVTagAdapter
                    gvTag.onItemClickListener = object : AdapterView.OnItemClickListener {
                        override fun onItemClick(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            val sedData = mExamGVTagAdapter.items[position]
                            // The grid holds the same objects as the horizontal adapter, so
                            // indexOf finds the bar position of the picked type.
                            selectedMenuIndex = mExamHoriMenuAdapter.data.indexOf(sedData)
                            selectExamType(sedData)
                            popupWindow?.dissmiss()

                        }

                    }
                } else {
                    popupWindow?.showAsDropDown(getCachedView(R.id.horizontalRecyclerView) as RecyclerView)
                }
                // The shadow, tag text and bar are swapped only after the popup is shown, and the
                // dismiss listener swaps them back.
                getCachedView(R.id.shadow)!!.visibility = View.VISIBLE
                getCachedView(R.id.shadow)!!.alpha = 0.3f

                (getCachedView(R.id.tv_selected_tag) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.horizontalRecyclerView) as RecyclerView).visibility = View.GONE

                (getCachedView(R.id.iv_dropdown) as ImageView).setImageResource(R.drawable.pop_down)
            }
        })

    }

    override fun getLayoutId(): Int = R.layout.fragment_exam_menu_pager_list

    override fun initData() {
        // requireArguments throws when the fragment has no arguments, and a missing key reads as
        // 0, which selects collections.
        listType = requireArguments().getInt("listType")
        if(listType == 1) (getCachedView(R.id.tvTitle) as TextView).text="我的错题"
        else (getCachedView(R.id.tvTitle) as TextView).text="我的收藏"
        mExamWrongCollectPagerAdapter.noteType = listType
        // The loading page stays up until the first page of questions or the empty page replaces
        // it.
        loadsir.showLoading()

        //获取题型列表
        requestExamViewModel.getExamTypeList()
    }

    override fun observeData() {
        requestExamViewModel.apply {
            // Each emission replaces the entries of the menu adapter, so the horizontal bar holds
            // one copy of each type.
            mExamTypeData.observe(viewLifecycleOwner, { state -> parseState(state, {
                //数据添加到滚动栏的适配器
                mExamHoriMenuAdapter.data.clear()
                mExamHoriMenuAdapter.data.addAll(it)

                //数据添加到上拉弹出列表
                mExamGVTagAdapter = ExamTypeTagAdapter(mActivity, ArrayList<ExamTypeData>())
                // The grid gets a fresh adapter on each emission, and in both list types it ends
                // up without ids 3 and 6, while the horizontal bar keeps every type.
                mExamHoriMenuAdapter.data.forEachIndexed { _, examTypeData ->
                    /**
                     * 过滤掉练习一
                     */
                    if (examTypeData.id != 3) {
                        if (listType == 1) {
                            if(examTypeData.id != 6 ) mExamGVTagAdapter.items.add(examTypeData)
                        } else {
                            if(examTypeData.id != 3 && examTypeData.id != 6) mExamGVTagAdapter.items.add(examTypeData)
                        }
                    }


                }
                //刷新数据
                mExamHoriMenuAdapter.notifyDataSetChanged()
                (getCachedView(R.id.iv_dropdown) as ImageView).isEnabled = true
                // No exam type leaves nothing to ask for: the empty page ends the loading.
                if (mExamHoriMenuAdapter.data.isNotEmpty()) selectExamType(mExamHoriMenuAdapter.data[selectedMenuIndex])
                else loadsir.showEmpty()
            }) })

            // A null payload is ignored; errors are handed to WrongPagerErrorCallback.
            mCollectionPaperListData.observe(viewLifecycleOwner, { state -> parseState(state, {
                if (it != null) {
                    val mRefreshLayout = getCachedView(R.id.smartRefresh) as SmartRefreshLayout
                    // Refreshing means a pull-down answer: the list is replaced or the empty page
                    // shown, and then the header is closed.
                    if (mRefreshLayout.isRefreshing) {
                        if(it.isEmpty()) loadsir.showEmpty()
                        else {
                            mExamWrongCollectPagerAdapter.setList(it)
                            loadsir.showSuccess()
                        }
                        mRefreshLayout.finishRefresh(true)
                    } else if (mRefreshLayout.isLoading) {
                        //加载更多，如果没有数据就回退页码
                        if (it.size == 0) pageNo --
                        mExamWrongCollectPagerAdapter.addData(it)
                        mRefreshLayout.finishLoadMore()
                    } else {
                        if(it.isEmpty()) loadsir.showEmpty()
                        else {
                            mExamWrongCollectPagerAdapter.setList(it)
                            loadsir.showSuccess()
                        }

                    }
                }
            }, WrongPagerErrorCallback(this@WrongPagerFragment)) })

            //移出收藏刷新
            mabolishCollectionData.observe(viewLifecycleOwner) { state -> parseState(state, {

                // No gesture is active here, so the reloaded page 1 lands in the replace branch of
                // the list observer.
                refresh(getCachedView(R.id.smartRefresh) as SmartRefreshLayout)
            }) }

        }

    }
    /**
     * 选择题型，然后更新列表数据
     */
    fun selectExamType(data: ExamTypeData) {
        // examTypeId starts as data.id and keeps that value when no index equals
        // selectedMenuIndex.
        examTypeId = data.id
        val size = mExamHoriMenuAdapter.data.size
        // Only the entry at selectedMenuIndex is checked and its id overrides examTypeId, so
        // callers set selectedMenuIndex to the picked entry first.
        for (index in 0 until size) {
            if (index == selectedMenuIndex) {
                //设置滚动栏选中菜单
                examTypeId = mExamHoriMenuAdapter.data[selectedMenuIndex].id
                mExamHoriMenuAdapter.data[selectedMenuIndex].isCheck = true
            } else mExamHoriMenuAdapter.data[index].isCheck = false
        }
        (getCachedView(R.id.tv_selected_tag) as TextView).text = data.name
        mExamWrongCollectPagerAdapter.examTypeName = data.name
        mExamHoriMenuAdapter.notifyDataSetChanged()

        // A new type always starts from page 1, and with no pull gesture active the list observer
        // replaces the rows instead of appending.
        pageNo = 1

        requestExamViewModel.getCollectionPaperList(examTypeId, listType, pageNo)

    }

    /**
     * Reloads page 1 for the current type and list type; the list observer then clears the loading
     * or refresh state.
     */
    fun refresh(rl: SmartRefreshLayout) {
        pageNo = 1
        requestExamViewModel.getCollectionPaperList(examTypeId, listType, pageNo)
    }

    fun loadMore(it: RefreshLayout) {

        // pageNo goes up before the request, e.g. from 3 the request asks for page 4, and an empty
        // answer brings it back to 3 so the next pull asks for 4 again.
        pageNo++
        requestExamViewModel.getCollectionPaperList(examTypeId, listType, pageNo)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so the cache is emptied before a
        // new view is created.
        clearCache()
    }

    // 清理缓存
    override fun clearCache() {
        viewCache.clear()
    }

    // 按 id 查找视图并缓存
    override fun getCachedView(id: Int): View? {
        // Lookups that find nothing return null and are not cached, so a later call tries again.
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }



}
