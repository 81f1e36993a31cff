/*
 * Shows privacy content under a title taken from the "web_url" argument. initView styles the
 * status bar, wires the back button and requests the privacy settings. observeData passes each
 * privacyData state to parseState with a PrivacyContentBinder for this fragment.
 */
package com.priridex.mednews.ui.fragment.web

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import ui.base.BaseNetFragment
import app.databinding.ObjectBinding
import androidx.lifecycle.Observer
import app.privacy.PrivacyContentBinder
import ext.parseState
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.WebViewModel
import com.gyf.immersionbar.ImmersionBar
import app.ui.BackClickListener

class PrivacyFragment : BaseNetFragment<WebViewModel, ObjectBinding>() {

    /**
     * The viewModels delegate scopes this ViewModel to the fragment, so it lives through
     * configuration changes.
     */
    private val requestMineViewModel by viewModels<RequestMineViewModel>()
    override fun observeData() {
        requestMineViewModel.privacyData.observe(
            viewLifecycleOwner,
            Observer { parseState(it, PrivacyContentBinder(this)) }
        )
    }

    //初始化视图
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            .statusBarDarkFont(true)
            .init()
        requireView().findViewById<ImageView>(R.id.imgBack)
            .setOnClickListener(BackClickListener(this))
        // The result is not read here. It arrives through the privacyData observer set up in
        // observeData.
        requestMineViewModel.getPrivacySettings()
        requireView().findViewById<TextView>(R.id.tvTitle)
            .text = requireArguments().getString("web_url")

    }

    override fun getLayoutId(): Int = R.layout.fragment_web

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
