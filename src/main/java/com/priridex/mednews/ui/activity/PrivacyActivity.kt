/*
 * Shows an agreement text page whose content is chosen by the "web_url" intent extra. The value
 * "上传协议" requests the upload agreement from RequestMineViewModel, and any other value, null
 * included, requests the privacy settings. The same choice is made on start, in the LoadSir retry
 * callback and on pull-to-refresh, and the extra also becomes the toolbar title. Results come back
 * through two LiveData observers registered in initData.
 */
package com.priridex.mednews.ui.activity

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar

import ui.base.BaseVmDbFragment
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.databinding.ObjectBinding
import ext.LoadSirUtils
import app.listeners.CallbackDispatcher
import callbacks.NetworkTimeoutHandler
import callbacks.PrivacyArticleHandler
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import ext.parseState

class PrivacyActivity : BaseVmDbFragment<BaseViewModel, ObjectBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    val requestMineViewModel: RequestMineViewModel by viewModels()
    override fun initView() {
        val mStateBar = ImmersionBar.with(this)
        mStateBar.titleBar(findViewById<Toolbar>(R.id.toolbar))
        mStateBar.statusBarDarkFont(true)
        mStateBar.init()
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener({ finish() })

        // The retry callback reads webUrl when it runs rather than now, so it sees the extra
        // assigned below.
        loadsir = LoadSirUtils.loadServiceInit(findViewById<SmartRefreshLayout>(R.id.loading)) {
            requestMineViewModel.run {
                if (webUrl == "上传协议") getUploadAgreement() else getPrivacySettings()
            }
        }

        // Must be read before the two requests below; otherwise both would see null and load the
        // privacy settings.
        webUrl = intent.getStringExtra("web_url")
        // Posts a second copy of the request 10 ms later on this thread's looper, in addition to
        // the immediate one below.
        Handler().postDelayed({
            requestMineViewModel.run {
                if (webUrl == "上传协议") getUploadAgreement() else getPrivacySettings()
            }
        }, 10)
        requestMineViewModel.run {
            if (webUrl == "上传协议") getUploadAgreement() else getPrivacySettings()
        }

        // Any non-empty extra becomes the title; for example, "隐私政策" from the splash dialog is
        // shown as it is.
        if (!webUrl.isNullOrEmpty())
            findViewById<TextView>(R.id.tvTitle).text = webUrl

        findViewById<SmartRefreshLayout>(R.id.loading).apply {
            // Only pull-to-refresh is enabled, and a refresh repeats the same extra-based choice
            // of request.
            setEnableLoadMore(false)
            setOnRefreshListener {
                requestMineViewModel.run {
                    if (webUrl == "上传协议") getUploadAgreement() else getPrivacySettings()
                }
            }
        }
    }

    override fun initData() {
        // Privacy results go through parseState with a content handler and a timeout handler,
        // while upload-agreement results go to a CallbackDispatcher observer instead.
        requestMineViewModel.privacyData.observe(this) {
            parseState(it, PrivacyArticleHandler(this), NetworkTimeoutHandler(this))
        }
        requestMineViewModel.uploadAgreementData.observe(this, CallbackDispatcher(2, this))
    }


    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>
    var webUrl: String? = null
}
