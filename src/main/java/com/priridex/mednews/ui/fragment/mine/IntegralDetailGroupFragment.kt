/*
 * Hosts a non-swipeable ViewPager2 for one upload record, with a confirm/cancel bar beneath it.
 * The record's int id and status come from the arguments. initView wires the toolbar, back,
 * previous, next, cancel and confirm controls to handler objects, each given this fragment.
 * initData puts the status and id into MineViewModel, asks the fragment-scoped
 * RequestMineViewModel for the record's details, and shapes the bar from the status. Results come
 * back through the two observers in createObserver, and the companion getter gives handlers access
 * to the private request view model.
 */
package com.priridex.mednews.ui.fragment.mine

import app.mine.IntegralTypeClickListener
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import ui.base.BaseNetFragment
import app.ui.clicks.ClickDispatcher
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import app.databinding.MineBinding2
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.mine.IntegralDetailClickListener
import app.mine.IntegralDetailConfirmClick
import app.mine.IntegralDetailNavClick
import app.mine.IntegralDetailPageListener
import com.gyf.immersionbar.ImmersionBar

class IntegralDetailGroupFragment : BaseNetFragment<MineViewModel, MineBinding2>() {
    private val requestMineViewModel by viewModels<RequestMineViewModel>()

    var type = DEFAULT_VALUE
    var fragments = ArrayList<Fragment>()
    override fun initView() {
        // ImmersionBar's titleBar pads the toolbar so that it sits below the status bar; init
        // applies the setting.
        val statusBarHelper = ImmersionBar.with(this)
        statusBarHelper.titleBar(requireView().findViewById<RelativeLayout>(R.id.rl_toolbar))
        statusBarHelper.init()
        val imgBack = requireView().findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener(IntegralDetailNavClick(this))

        // Hands the layout binding the state view model whose status and uploadCount initData
        // fills.
        mDatabind.vm = mViewModel
        // Swiping is turned off, so the user cannot move between pages by dragging.
        requireView().findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = false


        requireView().findViewById<ViewPager2>(R.id.viewpager)
            .registerOnPageChangeCallback(IntegralDetailPageListener(this))

        // The previous and next buttons get handlers built with this fragment and the codes 4 and
        // 5.
        requireView().findViewById<TextView>(R.id.tv_pre).setOnClickListener(
            ClickDispatcher(4, this)
        )
        requireView().findViewById<TextView>(R.id.tv_next)
            .setOnClickListener(IntegralTypeClickListener(5, this))
        requireView().findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener(IntegralDetailClickListener(this))
        requireView().findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener(IntegralDetailConfirmClick(this))

    }

    override fun createObserver() {

        // The upload detail and the agree result each go to a separate handler built with this
        // fragment, using codes 14 and 12.
        requestMineViewModel.uploadFileListData.observe(
            viewLifecycleOwner,
            CallbackDispatcher(14, this)
        )

        requestMineViewModel.isAgreeData.observe(viewLifecycleOwner, CallbackAdapter(12, this))
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_integraldetail_group
    }

    override fun initData() {
        // Both arguments default to 0 when they are absent; the id serves as the detail request
        // key and is also stored in uploadCount.
        val id = requireArguments().getInt("id", DEFAULT_VALUE)
        val status = requireArguments().getInt("status", DEFAULT_VALUE)
        mViewModel.status.set(status)
        mViewModel.uploadCount.set(id)
        // The answer arrives later through the uploadFileListData observer, not as a return value.
        requestMineViewModel.getUploadDetail(id)
        // Runs right after the request, so the bar reflects the status from the arguments, not the
        // answer.
        updateOperateBar()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The screen's request view model, for its click and result handlers. */
        @JvmStatic
        fun getRequestMineViewModelOf(fragment: IntegralDetailGroupFragment): RequestMineViewModel =
            fragment.requestMineViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateOperateBar() {
        // Empty when the argument is missing, which leaves no number in the status 4 label.
        val realScore = requireArguments().getString("REAL_SCORE", "")
        // Statuses 1, 2 and any unknown value hide the bar. Status 3 shows it with the confirm
        // label. Status 4 hides cancel and puts realScore into the confirm label, so REAL_SCORE
        // "8" shows 8 there. Status 3 never sets tv_cancel visible, so it relies on the layout's
        // default.
        when (mViewModel.status.get()) {
            1, 2 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_operate).visibility = View.GONE
            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_operate).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_confirm).text = "确定"
            }
            4 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_operate).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_confirm).text =
                    "已成功确认${realScore}成长值"
            }
            else -> {
                requireView().findViewById<LinearLayout>(R.id.ll_operate).visibility = View.GONE
            }

        }
    }

}
