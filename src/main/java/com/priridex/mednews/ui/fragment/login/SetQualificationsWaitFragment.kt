/*
 * Shows the waiting screen after qualification details are submitted. initView places the toolbar
 * under an immersive status bar with dark icons, hides the back area and hands the home button to
 * a HomeClickListener built on this fragment. Nothing is observed.
 */
package com.priridex.mednews.ui.fragment.login

import android.view.View
import ui.base.BaseNetFragment
import callbacks.HomeClickListener
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.LoginViewModel
import app.databinding.ContainerBaseBinding
import kotlinx.android.synthetic.main.fragment_set_qualifications_wait.*
import com.gyf.immersionbar.ImmersionBar

//填写认证消息等待页面
class SetQualificationsWaitFragment :
    BaseNetFragment<LoginViewModel, ContainerBaseBinding>() {

    override fun observeData() {

    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(toolbars)
            statusBarDarkFont(true)
            init()
        }
        // GONE also removes the back area's space from the layout, so this screen offers no back
        // control of its own.
        ll_imgBack.visibility = View.GONE
        btn_home.setOnClickListener(HomeClickListener(this))

    }

    override fun getLayoutId() = R.layout.fragment_set_qualifications_wait


    override fun onDestroyView() {


        super.onDestroyView()

    }
}
