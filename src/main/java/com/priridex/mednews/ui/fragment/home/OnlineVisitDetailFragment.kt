/*
 * Shows a visit's detail for the "id" argument and submits one chosen option from a bottom dialog.
 * loadData requests the detail with type 1, and observeData sends that result to
 * CallbackDispatcher2 and the commit result to ResultObserver. optionDataList is handed to the
 * adapter when the adapter is created. commitSelectedOption later scans the same list for the
 * entry whose isSelect is 1. showOptionDialog builds a full-width bottom dialog around the
 * adapter, and both its commit button and onDetailClick go through commitSelectedOption.
 */
package com.priridex.mednews.ui.fragment.home

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OnlineVisitOptionAdapter
import app.home.OptionChildClickListener
import app.databinding.ObjectBinding
import app.dialog.ResultObserver
import app.home.OnlineVisitDetailBackListener
import app.listeners.CallbackDispatcher2
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.OptionData
import com.priridex.mednews.viewmodel.request.RequestVisitViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import com.gyf.immersionbar.ImmersionBar
import ui.base.BaseNetFragment
import ui.listener.ListActionClickListener
import kotlin.jvm.internal.Ref

class OnlineVisitDetailFragment : BaseNetFragment<HomeViewModel, ObjectBinding>() {
    private val visitViewModelLazy by viewModels<RequestVisitViewModel>()
    private val requestVisitViewModel: RequestVisitViewModel
        get() = visitViewModelLazy
    /**
     * Passed to the adapter at construction and read by commitSelectedOption, which uses positions
     * in this list as the submitted value.
     */
    val optionDataList = arrayListOf<OptionData>()
    /**
     * Built on first access, from showOptionDialog or getOptionAdapter.
     */
    private val optionAdapterLazy: OnlineVisitOptionAdapter by lazy {
        OnlineVisitOptionAdapter(optionDataList)
    }
    private val mOnlineVisitDetailOptionAdapter: OnlineVisitOptionAdapter
        get() = optionAdapterLazy

    override fun getLayoutId(): Int = R.layout.fragment_onlinevisitdetail

    override fun initView() {
        ImmersionBar.with(this).run {
            titleBar(requireView().findViewById<View>(R.id.navbar))
            statusBarDarkFont(true)
            init()
        }
        requireView().findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener(OnlineVisitDetailBackListener(this))
        requireView().findViewById<Button>(R.id.bt_join)
            .setOnClickListener(ListActionClickListener(2, this))
        requireView().findViewById<TextView>(R.id.tvTitle).text = "拜访详情"
    }

    override fun observeData() {
        requestVisitViewModel.visitDetailData.observe(viewLifecycleOwner, CallbackDispatcher2(6, this))
        requestVisitViewModel.commitOptionData.observe(viewLifecycleOwner, ResultObserver(this,11))
    }

    override fun loadData() {
        // Unlike the survey screen, no loading state is shown before this request;
        // requireArguments throws if the fragment has no arguments.
        requestVisitViewModel.getVisitDetail(requireArguments().getInt("id"), 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_TYPE = 0

         /**
          * Finds the chosen option by index. If several entries have isSelect == 1, the last one
          * wins: with entries 1 and 3 selected, "3" is sent. The dialog is dismissed only after a
          * successful commit, and it must be non-null whenever an option is selected, or the
          * non-null assertion throws.
          */
         fun commitSelectedOption(fragment: OnlineVisitDetailFragment, dialog: Dialog?) {
            var selectedOption = -1
            fragment.optionDataList.indices.forEach { i ->
                if (fragment.optionDataList[i].isSelect == 1) {
                    selectedOption = i
                }
            }
            if (selectedOption != -1) {
                fragment.requestVisitViewModel.commitVisitOption(fragment.requireArguments().getInt("id"), 1, selectedOption.toString())
                dialog!!.dismiss()
            }else {
                ToastUtils.showShort("未选中任何选项")
            }
        }
         fun showOptionDialog(fragment: OnlineVisitDetailFragment) {
            // The dialog is null when the fragment has no activity, and the later dialog!! then
            // throws NullPointerException.
            val dialog: Dialog? = fragment.activity?.let { Dialog(it, R.style.BottomDialog) }
            val contentView = fragment.layoutInflater.inflate(R.layout.dialog_bottom, null)
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_option)
            val commitButton = contentView.findViewById<Button>(R.id.btn_commit)
            recyclerView.layoutManager = LinearLayoutManager(fragment.activity)
            recyclerView.adapter = fragment.mOnlineVisitDetailOptionAdapter
            // The child click listener is given both the fragment and the adapter, so option taps
            // can update entries in optionDataList.
            fragment.mOnlineVisitDetailOptionAdapter.run {
                addChildClickViewIds(R.id.item_option)
                setOnItemChildClickListener(OptionChildClickListener(fragment,this))
            }
            // The same path as onDetailClick: commit, then dismiss only on success.
            commitButton.setOnClickListener {
                OnlineVisitDetailFragment.commitSelectedOption(fragment,dialog)
            }
            dialog!!.setContentView(contentView)
            // Places the dialog at the bottom edge with no offset, stretched to the full screen
            // width.
            val layoutParams = dialog.window!!.attributes
            dialog.window!!.setGravity(Gravity.BOTTOM)
            layoutParams.x = 0
            layoutParams.y = 0
            layoutParams.width = (fragment.resources.displayMetrics.widthPixels) //宽度铺满全屏
            // A measure spec of 0 is UNSPECIFIED, so measuredHeight is the content's natural
            // height, and the window height is set to match it.
            contentView.measure(0, 0)
            layoutParams.height = contentView.measuredHeight
            layoutParams.alpha = 9f
            dialog.window!!.attributes = layoutParams
            dialog.show()
        }

        /**
         * Gives code outside the class access to the private adapter.
         */
        fun getOptionAdapter(fragment: OnlineVisitDetailFragment) = fragment.mOnlineVisitDetailOptionAdapter

        /**
         * The commit button of the option dialog; [ref] holds that dialog.
         */
        fun onDetailClick(fragment: OnlineVisitDetailFragment, ref: Ref.ObjectRef<*>) =
            commitSelectedOption(fragment, ref.element as Dialog?)
    }
}
