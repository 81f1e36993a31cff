/*
 * Shows the phone-code login screen: the user enters a phone number and an image captcha, ticks
 * the agreement box, and taps the send-code button. initView and initListener wire the views once
 * the view exists, onResume reloads the captcha image, and a valid tap calls
 * requestLoginViewModel.getCode, whose result comes back through mCode to LoginCodeSentObserver.
 * setCountDownTimer drives the send button's label while a countdown runs. The fragment stays
 * registered on the default EventBus from initView until onDestroy so that message 7 can pop the
 * screen, and the click handlers share one timestamp in StringUtil.lastTime to drop rapid repeat
 * taps.
 */
package com.priridex.mednews.ui.fragment.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import app.context.AppContextHolder
import ui.base.BaseNetFragment
import app.login.callbacks.BackClickListener
import callbacks.CaptchaRefreshListener
import app.login.callbacks.LoginAgreementToggleListener
import app.login.callbacks.LoginPhoneNextClickListener
import click.ClickHelper
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView
import app.databinding.LoginBaseBinding
import event.MessageEvent2
import logging.LogConfig
import app.navigation.NavHelper
import app.login.callbacks.LoginCodeSentObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.UserSession
import network.BackendSettings
import com.gyf.immersionbar.ImmersionBar
import app.throttle.CodeSendState
import app.throttle.StringUtil

class LoginFragment : BaseNetFragment<LoginViewModel, LoginBaseBinding>(), LoginPhoneEdtView.PhoneInputListener {

    /**
     * Scoped to this fragment's own ViewModelStore, so the instance lives as long as the fragment,
     * not as long as the activity or nav graph.
     */
    private val requestLoginViewModel: RequestLoginViewModel by createViewModelLazy(
        RequestLoginViewModel::class,
        { viewModelStore }
    )
    /**
     * Read once when the fragment is constructed; the same value is the captcha_random query in
     * loadCaptchaImage and the third argument to getCode, so the captcha shown and the code
     * request carry one identifier.
     */
    private val deviceId: String = UserSession.getDeviceId()

    override fun initView() {
        // The guard matters because initView can run again for a new view while this instance
        // lives on, and the default EventBus throws if the same subscriber registers twice;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        ImmersionBar.with(this).apply {
            titleBar(requireView().findViewById<Toolbar>(R.id.toolbars))
            statusBarDarkFont(false)
            init()
        }
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(BackClickListener(this))
        // The toolbar's right-hand text is shown with a fixed label and color, and its click goes
        // through ClickHelper to LoginPhoneNextClickListener.
        requireView().findViewById<TextView>(R.id.tvSave)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tvSave)
            .setText("密码登录")
        requireView().findViewById<TextView>(R.id.tvSave).setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3AA7FF))
        ClickHelper.setOnClick(requireView().findViewById<TextView>(R.id.tvSave),
            LoginPhoneNextClickListener(this))
        requireView().findViewById<ImageView>(R.id.iv_code).setOnClickListener(CaptchaRefreshListener(this))
        ClickHelper.setOnClick(requireView().findViewById<RelativeLayout>(R.id.llcheck),LoginAgreementToggleListener(this)
        )
    }

    fun loadCaptchaImage() {
        val captchaUrl = "${BackendSettings.apiBaseUrl}common/get_captcha_code?captcha_random=$deviceId"
        // Memory and disk caching are both off, so each call fetches the image again; since the
        // URL is identical on every call, caching would otherwise return the earlier captcha. The
        // same icon_error drawable serves as placeholder and error image.
        AppContextHolder.appContext.also { context ->
            Glide.with(context)
                .asDrawable()
                .load(Uri.parse(captchaUrl))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.iv_code))
        }
    }

    /**
     * Sent-code results come back through mCode and are handled by LoginCodeSentObserver.
     * Observing on viewLifecycleOwner stops delivery once the view is destroyed.
     */
    override fun createObserver() {
        requestLoginViewModel.mCode.observe(viewLifecycleOwner,LoginCodeSentObserver(this))
    }





    /**
     * Message 7 pops this screen off the navigation stack. The subscriber is registered in
     * initView and dropped in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        when (messageEvent.message) {
            7 -> {
                NavHelper.findNavController2(this).navigateUp()
            }

        }

    }


    @SuppressLint("ResourceAsColor")
    override fun initListener() {
        // Hands this fragment, the PhoneInputListener implementation, to the phone field.
        requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).setEnable(this);
        // 距上次点击不足 500ms 时忽略本次点击
        requireView().findViewById<TextView>(R.id.tv_login_code).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                // Checks run in order and stop at the first failure, each showing its own toast:
                // empty phone, empty captcha text, unticked agreement box, then phone format; e.g.
                // a filled phone and captcha with the box unticked never reaches the format check
                // or the request.
                when {
                    StringUtil.isEmptyOrNull(requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).getText().toString().trim()) -> {
                        ToastUtils.showShort("手机号不能为空")
                    }
                    StringUtil.isEmptyOrNull(requireView().findViewById<EditText>(R.id.edt_code).getText().toString().trim()) -> {
                        ToastUtils.showShort("图形验证码不能为空")
                    }
                    !requireView().findViewById<CheckBox>(R.id.chLogin).isChecked() -> {
                        ToastUtils.showShort("请阅读并勾选同意隐私政策和用户协议")
                    }
                    else -> {
                        val phone = requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).getPhoneText()
                        if (LogConfig.jetpackMvvmLog && !TextUtils.isEmpty(phone)) {
                            Log.d("JetpackMvvm", phone)
                        }
                        val resource= requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).getPhoneText()

                        val isPhone = StringUtil.isPhoneNumber(resource)
                        if(!isPhone){
                            ToastUtils.showShort("请输入正确的手机号")
                        }else{
                            // Sends the phone, the trimmed captcha text and deviceId; the reply
                            // lands in mCode and is handled by the observer set up in
                            // createObserver.
                            requestLoginViewModel.getCode(requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).getPhoneText(), requireView().findViewById<EditText>(R.id.edt_code).getText().toString().trim(),deviceId.toString())
                        }
                    }
                }
            }
            // Set on every tap, accepted or not, so a run of taps each under 500 ms apart keeps
            // being ignored; because all four handlers use StringUtil.lastTime, a tap here also
            // blocks the other guarded views for 500 ms.
            StringUtil.lastTime = currentTimeMillis

        }

        // Uses the same shared lastTime gate, so opening the agreement page within 500 ms of a
        // send-code or clear tap is dropped; the web_url extra carries a label string rather than
        // an address.
        requireView().findViewById<TextView>(R.id.tvLoginXy).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) startActivity(
                Intent(
                    activity,
                    PrivacyActivity::class.java
                ).putExtra("web_url", "用户协议")
            )
            StringUtil.lastTime = currentTimeMillis
        }
        // Same as the agreement link, but passes the privacy-policy label as web_url.
        requireView().findViewById<TextView>(R.id.tvLoginZC).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) startActivity(
                Intent(
                    activity,
                    PrivacyActivity::class.java
                ).putExtra("web_url", "隐私政策")
            )
            StringUtil.lastTime = currentTimeMillis
        }
        requireView().findViewById<ImageView>(R.id.iv_clear_phone).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L)  {
                // Empties the phone field; the clear icon is made visible in onPhoneFocusChanged
                // only when hasFocus is true.
                requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).setText("")
            }
            StringUtil.lastTime = currentTimeMillis

        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_login


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregistered here rather than in onDestroyView, matching the guarded register in initView,
     * so the subscription spans view recreations.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Runs on every resume, so returning from PrivacyActivity, for example, shows a newly fetched
     * captcha.
     */
    override fun onResume() {
        super.onResume()
        loadCaptchaImage()

    }


    /**
     * Each call creates a new CodeSendState of l milliseconds. onTick shows the remaining time as
     * whole seconds (j = 42700 shows 42s) and keeps the button disabled; onFinish re-enables it
     * with a retry label and grey text. When l is anything other than 60000, onFinish also creates
     * one follow-up 60000 ms timer, which does not chain again since its own l is 60000.
     * requireView throws IllegalStateException once the view is gone, and both callbacks swallow
     * it, so a timer outliving the view does nothing.
     */
    fun setCountDownTimer(l: Long) {
        object : CodeSendState(l) {
            override fun onFinish() {
                try {
                    requireView().findViewById<TextView>(R.id.tv_login_code).setEnabled(true)
                    requireView().findViewById<TextView>(R.id.tv_login_code).setText("重新获取")
                    requireView().findViewById<TextView>(R.id.tv_login_code).setTextColor(Color.parseColor("#DBDBDB"))
                    if (l != 60000L) {
                        setCountDownTimer(60000)
                    }
                } catch (exception: Exception) {
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(j: Long) {
                try {
                    requireView().findViewById<TextView>(R.id.tv_login_code).setEnabled(false)
                    requireView().findViewById<TextView>(R.id.tv_login_code).setText((j / 1000).toString() + "s")
                } catch (exception: Exception) {
                }
            }
        }
    }

    /**
     * Focus gained switches the send button to bg_mine_login and shows the clear icon; focus lost
     * switches it to bg_mine_nopresslogin and hides the icon with GONE, so it takes no layout
     * space.
     */
    override fun onPhoneFocusChanged(phone: String, hasFocus: Boolean) {



        if(hasFocus){
            requireView().findViewById<TextView>(R.id.tv_login_code).setBackgroundResource(R.drawable.bg_mine_login)
            requireView().findViewById<ImageView>(R.id.iv_clear_phone).setVisibility(View.VISIBLE)
        }else{
            if(hasFocus) return;
            requireView().findViewById<TextView>(R.id.tv_login_code).setBackgroundResource(R.drawable.bg_mine_nopresslogin)
            requireView().findViewById<ImageView>(R.id.iv_clear_phone).setVisibility(View.GONE)

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }





}
