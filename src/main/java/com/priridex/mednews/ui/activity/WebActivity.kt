/*
 * Shows a web page in a WebView under an immersive toolbar, with a back button that finishes the
 * screen; the page address comes from the "web_url" intent extra.
 */
package com.priridex.mednews.ui.activity

import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import ui.base.BaseVmDbFragment
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.R
import app.databinding.ContainerBaseBinding
import com.gyf.immersionbar.ImmersionBar

class WebActivity : BaseVmDbFragment<BaseViewModel, ContainerBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_webview
    }

    override fun initView() {
        val mStateBar = ImmersionBar.with(this)
        mStateBar.titleBar(findViewById<Toolbar>(R.id.toolbar))
        mStateBar.statusBarDarkFont(true)
        mStateBar.init()
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener { finish() }


        webUrl = intent.getStringExtra("web_url")

        // A null or empty extra leaves the WebView blank. Otherwise the string is loaded as given
        // and no title is set, unlike PrivacyActivity, which treats the same extra as a label.
        if (!webUrl.isNullOrEmpty())
            findViewById<WebView>(R.id.webview).loadUrl(webUrl!!)
    }

    var webUrl: String? = null
}
