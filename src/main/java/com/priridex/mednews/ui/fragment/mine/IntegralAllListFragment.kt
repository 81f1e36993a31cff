package com.priridex.mednews.ui.fragment.mine

import android.view.Display
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import app.media.DatePopupHelper
import app.mine.ConfirmClickListener
import app.mine.DateRangeClickListener
import app.mine.FiltrateClickListener
import app.mine.IntegralAllListNavClick
import app.mine.IntegralFilterDismissListener
import click.IntegralTypeClickListener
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
import popup.PopupWindowCompat
import statusbar.StatusBarHelper
import ui.base.BaseNetFragment
import ui.listener.ListActionClickListener

class IntegralAllListFragment : BaseNetFragment<MineViewModel, ContainerBinding>() {

    private val requestMineViewModel: RequestMineViewModel by viewModels()
    private val integralListAdapter: IntegralListAdapter by lazy { IntegralListAdapter() }

    /**
     * Starts at 1. Refresh and every filter change reset it to 1, and loadMore advances it before
     * each request.
     */
    private var pageNumber = 1  // 当前页码
    var typeDataList: ArrayList<DepartmentData> = arrayListOf()
    var typeId: Int = 0  //积分类型id
    var statusDataList: ArrayList<DepartmentData> = arrayListOf()
    var statusId: Int = 0  //积分状态id

    var startDateId: String = ""  //开始日期
    var endDateId: String = ""  //结束日期

    var popupWindow: PopupWindowCompat? = null
    lateinit var display: Display//屏幕分辨率容器
    lateinit var popView: View

    override fun getLayoutId(): Int = R.layout.fragment_integralalllist

    override fun observeData() {
        requestMineViewModel.uploadFileListData.observe(viewLifecycleOwner,IntegralFileListObserver(this))
        requestMineViewModel.uploadTypeData.observe(viewLifecycleOwner, CallbackDispatcher(13, this))
    }

    override fun initViews() {
        StatusBarHelper.with(this).apply {
            titleBar(toolbar)
            init()
        }
        imgBack.setOnClickListener(IntegralAllListNavClick(this))
        tvTitle.text = "全部明细"

        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = integralListAdapter
        display = mActivity.windowManager.defaultDisplay//初始化屏幕分辨率容器
        // Inflated once and reused by every filter popup, so the grid inside is re-adapted on each
        // show.
        popView = layoutInflater.inflate(R.layout.topdialog_exam_wrongpager, null)
        val timeBinding = TimeSelectBinding.inflate(layoutInflater)
        timeBinding.vm = mViewModel
        fl_type.setOnClickListener(IntegralTypeClickListener(4, this))
        fl_status.setOnClickListener(ListActionClickListener(3, this))
        // Paired with the unregister in onDestroy; events arrive only between these two calls.
        EventBus.getDefault().register(this)

        fl_date.setOnClickListener(DateRangeClickListener(this, timeBinding))
    }

    override fun loadData() {
        requestMineViewModel.getUploadType()
        requestMineViewModel.getUploadList(typeId, pageNumber,statusId, startDateId, endDateId, 0)

        smartRefresh.f0 = CallbackAdapter(11, this)
        smartRefresh.B {
            // A refresh reloads from the first page so earlier pages are not skipped with the
            // current filters.
            pageNumber = 1
            requestMineViewModel.getUploadList(typeId, pageNumber,statusId, startDateId, endDateId, 0)
        }

    }

    // Requests the next page of the upload list with the current filters.
    fun loadMore() {
        // Pre-increment: after page 1 has loaded, this requests page 2 and leaves pageNumber at 2.
        requestMineViewModel.getUploadList(typeId, ++pageNumber, statusId, startDateId, endDateId, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        // Only message 1 triggers a refresh; any other value is ignored.
        if (messageEvent.message == 1) {
            smartRefresh.i()
        }
    }

    fun showDatePopup(tvDate: TextView, ivImage: ImageView, layout: LinearLayout) {
        val dataBinding = DateTimeDialogBaseBinding.inflate(layoutInflater)
        val datePopup = DatePopupHelper.instance.showPopup(mActivity, dataBinding.root, fl_date)
        dataBinding.root.dateTimePicker.setDisplayType(intArrayOf(0, 1, 2))
        val picker = dataBinding.root.dateTimePicker
        picker.t = ""
        picker.u = ""
        picker.v = ""
        picker.b(picker.n)
        dataBinding.root.tv_cancel.setOnClickListener(FiltrateClickListener(datePopup))
        dataBinding.root.tv_confirm.setOnClickListener(
            ConfirmClickListener(dataBinding, tvDate, this, layout, ivImage, datePopup)
        )
    }

    fun showFilterPopup(filterType: Int, list: ArrayList<DepartmentData>) {
        val gridView = popView.findViewById(R.id.gv_tag) as GridView
        val builder = PopupWindowCompat.PopupWindowBuilder(context)
        builder.setView(popView)
        // Full screen width and a third of its height, e.g. a 1080x1920 display gives a 1080x640
        // popup.
        builder.size(display.width, display.height / 3)
        builder.window.focusable = true
        builder.window.touchable = true
        builder.window.onDismissListener = IntegralFilterDismissListener(this)
        val popup = builder.create()
        popup.showAsDropDown(ll_filtrate)
        // Stored before any item can be clicked, so the dismiss in the item listener always has a
        // popup to close.
        popupWindow = popup

        val adapter = DepartmentDataAdapter(gridView.context, list)
        gridView.adapter = adapter
        gridView.setOnItemClickListener { _, _, position, _ ->
            popupWindow!!.dismiss()
            // 0 updates the type filter and 1 the status filter; any other value changes no label
            // but still reloads the list.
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
            // A filter change restarts paging, otherwise the list would resume at a page number
            // reached under the old filter.
            pageNumber = 1
            requestMineViewModel.getUploadList(typeId, pageNumber,statusId, startDateId, endDateId, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here rather than when the view is destroyed, matching the single
        // registration made during view setup.
        EventBus.getDefault().unregister(this)
    }
}
