/*
 * Builds a security menu screen with a back button and two rows, rl_cz and rl_zx. Clicks on those
 * rows go to SecurityToBackPasswordClick and SecurityToCancellationClick. Each handler is
 * constructed with this fragment, so the action taken on a click lives in those handler classes,
 * not here.
 */
package com.priridex.mednews.ui.fragment.mine

import android.widget.ImageView
import android.widget.RelativeLayout
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.MineViewModel
import app.databinding.BaseBinding2
import app.mine.SecurityNavClick
import app.mine.SecurityToBackPasswordClick
import app.mine.SecurityToCancellationClick
import com.gyf.immersionbar.ImmersionBar

class SecurityFragment : BaseNetFragment<MineViewModel, BaseBinding2>() {

    override fun getLayoutId() = R.layout.fragment_security

    override fun initView() {
        val statusBarHelper = ImmersionBar.with(this)
        // ImmersionBar treats rl_back as the title bar and offsets it below the status bar. The
        // dark font keeps the status bar icons dark.
        statusBarHelper.titleBar(requireView().findViewById<RelativeLayout>(R.id.rl_back))
        statusBarHelper.statusBarDarkFont(true)
        statusBarHelper.init()


        val backView = requireView().findViewById<ImageView>(R.id.imgBack)
        backView.setOnClickListener(SecurityNavClick(this))

        requireView().findViewById<RelativeLayout>(R.id.rl_cz).setOnClickListener(SecurityToBackPasswordClick(this))
        requireView().findViewById<RelativeLayout>(R.id.rl_zx).setOnClickListener(SecurityToCancellationClick(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
