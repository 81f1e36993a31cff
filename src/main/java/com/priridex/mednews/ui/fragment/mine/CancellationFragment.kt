/*
 * Cancellation screen: it inflates fragment_cancellation and turns the toolbar into an immersive
 * title bar with dark status-bar text. The back and cancel buttons get listener objects that are
 * given the fragment itself. Results on mCancel are forwarded to a CallbackDispatcher. The
 * companion exposes the private request view model so those outside listeners can reach it.
 */
package com.priridex.mednews.ui.fragment.mine

import androidx.fragment.app.viewModels
import app.databinding.ContainerBaseBinding
import app.listeners.CallbackDispatcher
import app.mine.CancellationClickListener
import app.mine.CancellationNavClick
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import kotlinx.android.synthetic.main.fragment_cancellation.*
import com.gyf.immersionbar.ImmersionBar
import ui.base.BaseNetFragment

class CancellationFragment : BaseNetFragment<MineViewModel, ContainerBaseBinding>() {

    /**
     * Scoped to this fragment by viewModels(). Outside classes can reach it only through
     * requestViewModelOf.
     */
    private val requestMineViewModel: RequestMineViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_cancellation

    override fun observeData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // dispatcher is not called while the synthetic views are gone.
        requestMineViewModel.mCancel.observe(viewLifecycleOwner, CallbackDispatcher(12, this))
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(toolbar)
            statusBarDarkFont(true)
            init()
        }
        imgBack.setOnClickListener(CancellationNavClick(this))
        btnCelation.setOnClickListener(CancellationClickListener(this))
    }


    /**
     * A static-style accessor, because the property is private and the click listener lives in
     * another class.
     */
    companion object {
        /** The screen's request view model, for CancellationClickListener. */
        fun requestViewModelOf(fragment: CancellationFragment): RequestMineViewModel = fragment.requestMineViewModel
    }
}
