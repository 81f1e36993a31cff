/*
 * Full points-detail list with type, status and date filters. Every list request passes the
 * current typeId, pageNumber, statusId, startDateId and endDateId. Choosing a filter item or
 * pulling to refresh resets pageNumber to 1, while loading more pre-increments it. The type and
 * status filters share one popup view whose grid is refilled per call. List results arrive on
 * uploadFileListData via IntegralFileListObserver, and types arrive on uploadTypeData. A
 * MessageEvent2 with message 1 triggers an automatic refresh.
 */
package com.priridex.mednews.ui.fragment.mine

import android.view.Display
import android.widget.AdapterView
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DepartmentDataAdapter
import app.adapter.IntegralListAdapter
import app.databinding.ContainerBinding
import app.databinding.DateTimeDialogBaseBinding
import app.databinding.TimeSelectBinding
import app.dialog.IntegralFileListObserver
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2
import app.media.DatePopupHelper
import app.mine.ConfirmClickListener
import app.mine.DateRangeClickListener
import app.mine.FiltrateClickListener
import app.mine.IntegralAllListItemClick
import app.mine.IntegralAllListNavClick
import app.mine.IntegralFilterDismissListener
import app.mine.IntegralTypeClickListener
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DepartmentData
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import event.MessageEvent2
import kotlinx.android.synthetic.main.fragment_integralalllist.*
import kotlinx.android.synthetic.main.view_pop_date.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.example.zhouwei.library.CustomPopWindow
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ui.base.BaseNetFragment
import ui.listener.ListActionClickListener

class IntegralAllListFragment : BaseNetFragment<MineViewModel, ContainerBinding>() {

    private val requestMineViewModel: RequestMineViewModel by viewModels()
    private val integralListAdapter: IntegralListAdapter by lazy { IntegralListAdapter() }

    /**
     * Page of the next list request. loadMore advances it before asking, so successive loads
     * request pages 1, 2, 3.
     */
    var pageNumber = 1  // 当前页码
    var typeDataList: ArrayList<DepartmentData> = arrayListOf()
    /**
     * Starts at 0 and is sent as is until a type item is picked. statusId below follows the same
     * rule.
     */
    var typeId: Int = 0  //积分类型id
    var statusDataList: ArrayList<DepartmentData> = arrayListOf()
    var statusId: Int = 0  //积分状态id

    /**
     * Both dates are passed unchanged into every getUploadList call in this file.
     */
    var startDateId: String = ""  //开始日期
    var endDateId: String = ""  //结束日期

    /**
     * Holds the latest filter popup so onFilterItemClick can dismiss it. It stays null until
     * showFilterPopup has run once.
     */
    var popupWindow: CustomPopWindow? = null
    /**
     * Both lateinit fields are set in initView. Calling showFilterPopup before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var display: Display//屏幕分辨率容器
    lateinit var popView: View

    override fun getLayoutId(): Int = R.layout.fragment_integralalllist

    override fun observeData() {
        requestMineViewModel.uploadFileListData.observe(viewLifecycleOwner,IntegralFileListObserver(this))
        requestMineViewModel.uploadTypeData.observe(viewLifecycleOwner, CallbackDispatcher(13, this))
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(toolbar)
            init()
        }
        imgBack.setOnClickListener(IntegralAllListNavClick(this))
        tvTitle.text = "全部明细"

        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = integralListAdapter
        display = mActivity.windowManager.defaultDisplay//初始化屏幕分辨率容器
        // Inflated once with no parent and reused by each showFilterPopup, so every popup shows
        // the same view with a newly assigned grid adapter.
        popView = layoutInflater.inflate(R.layout.topdialog_exam_wrongpager, null)
        val timeBinding = DataBindingUtil.inflate<TimeSelectBinding>(layoutInflater, R.layout.top_pop_date, null, false)
        // The time binding is bound to the state view model and handed to FiltrateClickListener
        // for the date filter.
        timeBinding.vm = mViewModel
        fl_type.setOnClickListener(IntegralTypeClickListener(4, this))
        fl_status.setOnClickListener(ListActionClickListener(3, this))
        // EventBus throws if the same subscriber registers twice, so a repeated initView must skip
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        fl_date.setOnClickListener(FiltrateClickListener(this, timeBinding))
    }

    override fun loadData() {
        requestMineViewModel.getUploadType()
        // The first request uses pageNumber 1 and the initial filters. The trailing 0 is the same
        // in every list call here.
        requestMineViewModel.getUploadList(typeId, pageNumber,statusId, startDateId, endDateId, 0)

        smartRefresh.setOnRefreshListener(CallbackAdapter(11, this))
        smartRefresh.setOnLoadMoreListener(CallbackDispatcher2(13, this))

    }

    // Requests the next page of the upload list with the current filters.
    fun loadMore() {
        // Pre-increment: with pageNumber 1 this requests page 2 and leaves the field at 2.
        requestMineViewModel.getUploadList(typeId, ++pageNumber, statusId, startDateId, endDateId, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        // Registration lasts until onDestroy, so an event can arrive after the view is gone. The
        // view check keeps smartRefresh from being touched then.
        if (messageEvent.message == 1 && view != null) {
            smartRefresh.autoRefresh()
        }
    }

    fun showDatePicker(tvDate: TextView, ivImage: ImageView, layout: LinearLayout) {
        // A fresh binding per call gives each popup its own picker, shown via the helper and
        // anchored to fl_date.
        val dataBinding = DataBindingUtil.inflate<DateTimeDialogBaseBinding>(layoutInflater, R.layout.view_pop_date, null, false)
        val datePopup = DatePopupHelper.instance.showPopup(mActivity, dataBinding.root, fl_date)
        dataBinding.root.dateTimePicker.setDisplayType(intArrayOf(0, 1, 2))
        val picker = dataBinding.root.dateTimePicker
        picker.setLabelText("", "", "")
        dataBinding.root.tv_cancel.setOnClickListener(ConfirmClickListener(datePopup))
        // The confirm listener gets the binding, the target text, icon and layout, and the popup.
        dataBinding.root.tv_confirm.setOnClickListener(
            DateRangeClickListener(dataBinding, tvDate, this, layout, ivImage, datePopup)
        )
    }

    fun showFilterPopup(filterType: Int, list: ArrayList<DepartmentData>) {
        val gridView = popView.findViewById(R.id.gv_tag) as GridView
        val builder = CustomPopWindow.PopupWindowBuilder(context)
        builder.setView(popView)
        // Full screen width and a third of the height. For example, a 1080×2340 display gives a
        // 1080×780 popup.
        builder.size(display.width, display.height / 3)
        builder.setFocusable(true)
        builder.setTouchable(true)
        builder.setOnDissmissListener(IntegralFilterDismissListener(this))
        val popup = builder.create()
        // Drops the popup below the filter bar. The reference is stored so a grid tap can close
        // it.
        popup.showAsDropDown(ll_filtrate)
        popupWindow = popup

        val adapter = DepartmentDataAdapter(gridView.context, list)
        gridView.adapter = adapter
        // The item listener gets filterType, which decides whether a tap sets the type or the
        // status filter.
        gridView.onItemClickListener = IntegralAllListItemClick(this, filterType, gridView, list)
    }

    /**
     * Outside listeners and observers reach the private view model and adapter through these two
     * accessors.
     */
    fun requestViewModelOf(): RequestMineViewModel = requestMineViewModel

    fun integralListAdapterOf(): IntegralListAdapter = integralListAdapter

    companion object {
        /** A tapped entry of the type (0) or status (1) filter grid of [showFilterPopup]. */
        @JvmStatic
        fun onFilterItemClick(fragment: IntegralAllListFragment, filterType: Int, gridView: GridView, list: ArrayList<DepartmentData>, position: Int) = fragment.run {
            // The !! throws if no popup has been shown yet.
            popupWindow!!.dissmiss()
            // filterType 0 updates the type label and id, and 1 updates the status. Any other
            // value changes no filter but still reloads from page 1.
            when (filterType) {
                0 -> {
                    tv_type.setTextColor(gridView.resources.getColor(R.color.color_9E703C))
                    tv_type.text = list[position].name
                    typeId = list[position].id
                }
                1 -> {
                    tv_status.setTextColor(gridView.resources.getColor(R.color.color_9E703C))
                    tv_status.text = list[position].name
                    statusId = list[position].id
                }
            }
            // A changed filter restarts the list at page 1, so earlier pages of the old filter are
            // not continued.
            pageNumber = 1
            requestMineViewModel.getUploadList(typeId, pageNumber,statusId, startDateId, endDateId, 0)
        }

        /** Pull-to-refresh entry for CallbackAdapter: reloads from the first page with the current filters. */
        @JvmStatic
        fun onListRefresh(fragment: IntegralAllListFragment, layout: RefreshLayout) = fragment.run {
            // Refresh keeps all filters and only rewinds to page 1.
            pageNumber = 1
            requestMineViewModel.getUploadList(typeId, pageNumber, statusId, startDateId, endDateId, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in initView. Events are still delivered between onDestroyView and
        // this call, hence the view check in handleEvent.
        EventBus.getDefault().unregister(this)
    }
}
