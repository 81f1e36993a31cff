package com.priridex.mednews.ui.fragment.login

import android.util.Base64
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ContainerBaseBinding
import app.dialog.CollectListObserver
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
import statusbar.StatusBarHelper
import strings.trim
import ui.base.BaseNetFragment

class BackPasswordFragment : BaseNetFragment<LoginViewModel, ContainerBaseBinding>() {


    override fun getLayoutId() = R.layout.fragment_back_password


    private val requestLoginViewModel: RequestLoginViewModel by viewModels()



    override fun initView() {
        val mImmersionBar = StatusBarHelper.with(this)
        mImmersionBar.titleBar(toolbar)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
        tvTitle.setText("修改密码")


        imgBack.setOnClickListener(BackClickListener(this))

        // resume a countdown that is still running
        if (!CodeSendState.finished && CodeSendState.startTime + 6 * 1000 > System.currentTimeMillis()) {
            setCountDownTimer(CodeSendState.startTime + 6 * 1000 - System.currentTimeMillis())
            if (countDownTimer != null) {
                CodeSendState.finished = false
                countDownTimer!!.start()
            }
        } else {
            setCountDownTimer(6 * 10 * 1000L)
        }

    }

    private var countDownTimer: CodeCountDownTimer? = null

    fun setCountDownTimer(millisInFuture: Long) {
        countDownTimer = CodeCountDownTimer(millisInFuture,this)
    }


    override fun observeData() {
        requestLoginViewModel.mBackPassword.d(viewLifecycleOwner, CollectListObserver(14, this))
        requestLoginViewModel.mCode.d(viewLifecycleOwner, ResultObserver(this@BackPasswordFragment, 9))
    }

    override fun setListeners() {
        tv_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - StringUtil.lastTime > 500L) {
                    //处理点击事件
                    if (StringUtil.isEmptyOrNull(trim(et_phone.text.toString()).toString()) ) {
                        ToastUtils.a("手机号不能为空")
                    } else if (!StringUtil.isPhoneNumber(trim(et_phone.text.toString()).toString()) ) {
                        ToastUtils.a("请输入正确的手机号")
                    } else {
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
                    if (StringUtil.isEmptyOrNull(trim(et_phone.text.toString()).toString()) ) {
                        ToastUtils.a("手机号不能为空")
                    } else if (!StringUtil.isPhoneNumber(trim(et_phone.text.toString()).toString()) ) {
                        ToastUtils.a("请输入正确的手机号码")
                    } else if (StringUtil.isEmptyOrNull(trim(et_code.text.toString()).toString()) ) {
                        ToastUtils.a("请输入验证码")
                    } else if (StringUtil.isEmptyOrNull(trim(et_password.text.toString()).toString()) ) {
                        ToastUtils.a("请输入密码")
                    } else {
                        // AES encryption
                        val originalBytes: ByteArray = et_password.text.toString().toByteArray(Charset.forName("UTF-8"))
                        val keyBytes = ByteArray(16)
                        System.arraycopy("AES_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8")), 0, keyBytes, 0, Math.min("AES_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8")).size, keyBytes.size))

                        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                        val key = SecretKeySpec(keyBytes, "AES")
                        cipher.init(Cipher.ENCRYPT_MODE, key)

                        val encrypted = cipher.doFinal(originalBytes)
                        val encodedBytes = Base64.encodeToString(encrypted, Base64.DEFAULT)
                        requestLoginViewModel.getResetPassword(et_phone.text.toString(),encodedBytes,et_code.text.toString())
                    }
                }
                StringUtil.lastTime = currentTime
            }
        })

    }

}
