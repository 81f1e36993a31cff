/*
 * Resets a password from a phone number, an SMS code and a new password. The code button and the
 * confirm button share a 500 ms click throttle and validate the phone number before calling
 * RequestLoginViewModel. The new password is AES-encrypted and Base64-encoded before it is sent. A
 * CodeCountDownTimer held in countDownTimer relabels the code button, with its timing kept in the
 * static fields of CodeSendState. That lets a countdown resume when the screen is reopened.
 */
package com.priridex.mednews.ui.fragment.login

import android.util.Base64
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ContainerBaseBinding
import app.login.callbacks.BackPasswordResetObserver
import app.browse.ResultObserver
import app.login.callbacks.BackClickListener
import app.throttle.CodeSendState
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.android.synthetic.main.fragment_back_password.*
import com.gyf.immersionbar.ImmersionBar
import network.BackendSettings
import ui.base.BaseNetFragment

class BackPasswordFragment : BaseNetFragment<LoginViewModel, ContainerBaseBinding>() {


    override fun getLayoutId() = R.layout.fragment_back_password


    private val requestLoginViewModel: RequestLoginViewModel by viewModels()



    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(toolbar)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
        tvTitle.setText("修改密码")


        imgBack.setOnClickListener(BackClickListener(this))

        // resume a countdown that is still running
        if (!CodeSendState.Running && CodeSendState.StartTime + 6 * 1000 > System.currentTimeMillis()) {
            setCountDownTimer(CodeSendState.StartTime + 6 * 1000 - System.currentTimeMillis())
            if (countDownTimer != null) {
                CodeSendState.Running = false
                countDownTimer!!.start()
            }
        } else {
            // A fresh 60 000 ms timer is only created here, not started.
            setCountDownTimer(6 * 10 * 1000L)
        }

    }

    /**
     * Replaced through setCountDownTimer, which CodeCountDownTimer.onFinish also calls.
     */
    var countDownTimer: CodeCountDownTimer? = null

    fun setCountDownTimer(millisInFuture: Long) {
        countDownTimer = CodeCountDownTimer(millisInFuture,this)
    }


    override fun observeData() {
        requestLoginViewModel.mBackPassword.observe(viewLifecycleOwner, BackPasswordResetObserver(this))
        requestLoginViewModel.mCode.observe(viewLifecycleOwner, ResultObserver(this@BackPasswordFragment, 9))
    }

    override fun initListener() {
        tv_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                // StringUtil.lastTime is shared by both buttons and updated even for ignored taps.
                // With taps at t, t+400 and t+800, the second and third are both dropped.
                if (currentTime - StringUtil.lastTime > 500L) {
                    //处理点击事件
                    if (StringUtil.isEmptyOrNull(et_phone.text.toString().trim()) ) {
                        ToastUtils.showShort("手机号不能为空")
                    } else if (!StringUtil.isPhoneNumber(et_phone.text.toString().trim()) ) {
                        ToastUtils.showShort("请输入正确的手机号")
                    } else {
                        // Sends the untrimmed text, while the checks above used the trimmed value.
                        requestLoginViewModel.getNoCode(et_phone.text.toString())
                    }

                }
                StringUtil.lastTime = currentTime
            }
        })
        btn_sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - StringUtil.lastTime > 500L) {
                    //处理点击事件
                    if (StringUtil.isEmptyOrNull(et_phone.text.toString().trim()) ) {
                        ToastUtils.showShort("手机号不能为空")
                    } else if (!StringUtil.isPhoneNumber(et_phone.text.toString().trim()) ) {
                        ToastUtils.showShort("请输入正确的手机号码")
                    } else if (StringUtil.isEmptyOrNull(et_code.text.toString().trim()) ) {
                        ToastUtils.showShort("请输入验证码")
                    } else if (StringUtil.isEmptyOrNull(et_password.text.toString().trim()) ) {
                        ToastUtils.showShort("请输入密码")
                    } else {
                        // AES encryption
                        val originalBytes: ByteArray = et_password.text.toString().toByteArray(Charset.forName("UTF-8"))
                        // Takes the UTF-8 bytes of passwordKey, cut or zero-filled to 16 bytes for
                        // AES-128. A 10-byte key leaves the last 6 bytes zero, and a 20-byte key
                        // keeps only its first 16.
                        val keyBytes = ByteArray(16)
                        System.arraycopy(BackendSettings.passwordKey.toByteArray(Charset.forName("UTF-8")), 0, keyBytes, 0, Math.min(BackendSettings.passwordKey.toByteArray(Charset.forName("UTF-8")).size, keyBytes.size))

                        // With PKCS5 padding the ciphertext is the input rounded up to the next
                        // 16-byte block, so 5 bytes become 16 and 16 bytes become 32.
                        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                        val key = SecretKeySpec(keyBytes, "AES")
                        cipher.init(Cipher.ENCRYPT_MODE, key)

                        val encrypted = cipher.doFinal(originalBytes)
                        // With DEFAULT flags the Base64 text contains line breaks.
                        val encodedBytes = Base64.encodeToString(encrypted, Base64.DEFAULT)
                        // Arguments go in the order phone, encrypted password, code.
                        requestLoginViewModel.getResetPassword(et_phone.text.toString(),encodedBytes,et_code.text.toString())
                    }
                }
                StringUtil.lastTime = currentTime
            }
        })

    }

}
