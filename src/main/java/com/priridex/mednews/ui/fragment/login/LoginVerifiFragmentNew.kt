/*
 * Shows the code-entry step after a code has been sent: it reads phone and type from the
 * arguments, shows the phone in the subtitle and starts the CutDownView countdown right away. When
 * LoginSecurityCodeView reports a full code, type 1 forwards phone and code to the set-password
 * screen, and any other type calls getCodeLogin, whose result reaches CallbackDispatcher through
 * userData. EventBus message 7 pops the screen, and onDestroyView wipes the entered code and the
 * stored phone.
 */
package com.priridex.mednews.ui.fragment.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import ui.base.BaseNetFragment
import app.login.callbacks.LoginVerifyRetryListener
import callbacks.VerifiCodeClickListener
import click.ClickHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import com.priridex.mednews.weight.CutDownView
import com.priridex.mednews.weight.loginphone.LoginSecurityCodeView
import app.databinding.LoginIncludeBaseBinding
import event.MessageEvent2
import app.listeners.CallbackDispatcher
import app.navigation.NavHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginVerifiFragmentNew : BaseNetFragment<LoginViewModel, LoginIncludeBaseBinding>(),
    LoginSecurityCodeView.SecurityCodeCompleteListener {

    var loadSeconds = 2

    /**
     * Taken from the type argument in initView; 1 sends the finished code to the set-password
     * screen, and any other value (0 by default) logs in directly.
     */
    var type = 0

    /**
     * Both this and requestLoginViewModel ask the fragment's own ViewModelStore for the same class
     * under the default key, so they resolve to one shared instance; requestViewModelOf exposes it
     * to outside callers.
     */
    private val requestLoginRegisterViewModel: RequestLoginViewModel by createViewModelLazy(
        RequestLoginViewModel::class,
        { viewModelStore }
    )
    private val requestLoginViewModel: RequestLoginViewModel by createViewModelLazy(
        RequestLoginViewModel::class,
        { viewModelStore }
    )


    val thread: LoadThread?
        get() = null

    fun setThread(loadThread: LoadThread?) {

    }

    val MSG = 1

    /**
     * Cancels the visible toast when it receives a message whose what equals MSG and whose arg1 is
     * 0; other messages are ignored.
     */
    @SuppressLint("HandlerLeak")
    val handler:Handler =object :Handler(){
            override fun handleMessage(msg:  Message) {
            if(msg.what == MSG){
                if(msg.arg1 == 0){
                    ToastUtils.cancel()
                }
            }
        }
    }

    inner class LoadThread : Thread()

    var code = ""




    override  fun initView() {

        ClickHelper.setOnClick(requireView().findViewById<LinearLayout>(R.id.ll_imgBack),
            LoginVerifyRetryListener(this))
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Missing arguments fall back to an empty phone and type 0, which takes the direct-login
        // branch of onInputComplete.
        val phone = requireArguments().getString("phone", "")
        LogUtils.a("LoginVerifiFragmentNew:$phone")
        type = requireArguments().getInt("type", DEFAULT_VALUE)
        mViewModel.phone.set(phone)
        requireView().findViewById<LoginSecurityCodeView>(R.id.vsc_view).setInputCompleteListener(this)
        // The subtitle string is followed by the phone inside a font tag with its own color and
        // parsed as HTML, so the number stands out after the prompt.
        val html = Html.fromHtml(getString(R.string.tv_login_subtitle2)+"<font color=#316D4B>   " + phone + "</font>")
        requireView().findViewById<LoginSecurityCodeView>(R.id.vsc_view).requestFocus()
        requireView().findViewById<TextView>(R.id.tv_verifi_phone).setText(html)
        // 立即开始倒计时
        val cutDownView = requireView().findViewById<CutDownView>(R.id.tvRgYzm)
        cutDownView.timerHandler.postDelayed(cutDownView.countDownRunnable, 0L)
        requireView().findViewById<CutDownView>(R.id.tvRgYzm).setOnClickListener(VerifiCodeClickListener(this))

    }

    fun setLoadTime(z: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.a("onDestroyView")
        mViewModel.phone.set("")
        // Empties the code buffer, the cached content and every digit cell, resetting each cell to
        // the shape_color_e6e6 background, so the next entry starts from a blank field.
        val securityCodeView = requireView().findViewById<LoginSecurityCodeView>(R.id.vsc_view)
        securityCodeView.codeBuffer.delete(0, securityCodeView.codeBuffer.length)
        securityCodeView.content = securityCodeView.codeBuffer.toString()

        for (i in securityCodeView.digitViews.indices) {
            securityCodeView.digitViews[i].text = ""
            securityCodeView.digitViews[i].setBackgroundResource(R.drawable.shape_color_e6e6)
        }

    }



    override fun onInputIncomplete() {
    }

    override fun onInputComplete() {
        // DEFAULT_VALUE + 1 equals 1; e.g. arriving with type 1 navigates with phone, code and
        // type 1 in the bundle, while type 0 sends phone and code to getCodeLogin.
        if(type== DEFAULT_VALUE+1){
            val controller: NavController = NavHelper.findNavController2(this)
            val bundle = Bundle()
            bundle.putString("phone", mViewModel.phone.get())
            bundle.putString("code", requireView().findViewById<LoginSecurityCodeView>(R.id.vsc_view).getEditContent())
            bundle.putInt("type", 1)
            NavHelper.navigate(controller, R.id.action_vercode_to_SetPwdFragmentNew, bundle)
        }else{
            val phone = mViewModel.phone.get()
            val code = requireView().findViewById<LoginSecurityCodeView>(R.id.vsc_view).getEditContent()
            requestLoginRegisterViewModel.getCodeLogin(phone, code)
        }

    }

    override fun createObserver() {
        // Login results from getCodeLogin arrive on userData and go to CallbackDispatcher together
        // with this fragment; observing on viewLifecycleOwner stops delivery once the view is
        // destroyed.
        requestLoginRegisterViewModel.userData.observe(viewLifecycleOwner,CallbackDispatcher(10,this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        when (messageEvent.message) {
            7 -> {
                NavHelper.findNavController2(this).navigateUp()
            }

        }

    }






    override fun getLayoutId(): Int = R.layout.fragment_login_verifi

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun requestViewModelOf(fragment: LoginVerifiFragmentNew): RequestLoginViewModel = fragment.requestLoginViewModel
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Unregistered in onDestroy, pairing with the guarded register in initView, so the
     * subscription spans view recreations.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


}
