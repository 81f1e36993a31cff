/*
 * Shows the nickname and password group of the shared set-password layout and sends its input
 * through PasswordSubmitClickListener. Results of mBackPassword on the fragment-scoped
 * RequestLoginViewModel go to CallbackDispatcher2 under code 11. The fragment also listens on the
 * default EventBus and pops itself off the back stack when message 7 arrives. Subscription starts
 * in initView and ends in onDestroy, so it spans the fragment's lifetime rather than its view's.
 */
package com.priridex.mednews.ui.fragment.login

import androidx.fragment.app.createViewModelLazy
import ui.base.BaseNetFragment
import app.login.callbacks.PasswordSubmitClickListener
import app.login.callbacks.BackClickListener
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import app.databinding.ObjectBinding
import event.MessageEvent2
import kotlinx.android.synthetic.main.include_view_login_setpwd.*
import app.listeners.CallbackDispatcher2
import app.navigation.NavHelper.findNavController2
import app.navigation.navigateBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.ImmersionBar
import android.view.View

class SetPasswordFragment : BaseNetFragment<LoginViewModel, ObjectBinding>() {

    /**
     * Scoped to this fragment's own viewModelStore, so it is not shared with other screens.
     */
    private val requestLoginViewModel: RequestLoginViewModel by
        createViewModelLazy(RequestLoginViewModel::class, { viewModelStore })

    companion object {

        const val DEFAULT_STATE = 0

        @JvmStatic
        fun requestViewModelOf(fragment: SetPasswordFragment): RequestLoginViewModel = fragment.requestLoginViewModel
    }

    override fun observeData() {

        requestLoginViewModel.run {
            mBackPassword.observe(viewLifecycleOwner, CallbackDispatcher2(11, this@SetPasswordFragment))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {

        // Any other message value is ignored.
        if (messageEvent.getMessage() == 7) {
            findNavController2(this).navigateBack()
        }
    }

    override fun initView() {
        // titleBar pads the toolbar below the status bar, dark font suits a light background, and
        // init must come last to apply both.
        ImmersionBar.with(this).run {
            titleBar(toolbar)
            statusBarDarkFont(true)
            init()
        }
        // Registered once per fragment instance and dropped in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        tvTitle.text = "设置密码"
        // This screen shares its layout with SetPwdFragmentNew and uses the nickname + password group.
        include_view_loginpwd.visibility = View.GONE
        ll_setpassword.visibility = View.VISIBLE
        // Both listeners receive this fragment, which is how they reach its view model.
        imgBack.setOnClickListener(BackClickListener(this))
        btn_sure.setOnClickListener(PasswordSubmitClickListener(this))

    }

    override fun getLayoutId(): Int = R.layout.include_view_login_setpwd

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Matches the registration in initView; because it runs in onDestroy, events still arrive
        // while only the view is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
