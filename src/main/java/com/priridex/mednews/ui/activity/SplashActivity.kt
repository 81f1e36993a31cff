/*
 * Runs the launch screen. On first launch, tracked by the MMKV boolean "first" (default true), it
 * shows a consent dialog; on later launches it requests splash banner data from
 * RequestLoginViewModel. Banner results arrive through splashBannerData, reveal the skip button
 * and go to parseState with a banner handler and a retry handler. A Handler drives a
 * once-per-second countdown on the skip button that opens MainActivity unless skip is already set,
 * and onDestroy drops any pending ticks. onPause shows a warning dialog when the top task's
 * package differs from this app's.
 */
package com.priridex.mednews.ui.activity

import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog

import adapter.SplashBannerAdapter
import ui.base.BaseVmDbFragment
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.tencent.mmkv.MMKV
import callbacks.SplashBannerHandler
import callbacks.SplashRetryHandler
import ext.parseState
import ui.listener.NavigationClickListener
import com.zhpan.bannerview.BannerViewPager
import app.databinding.ObjectBinding

class SplashActivity : BaseVmDbFragment<BaseViewModel, ObjectBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    private val requestLoginViewModel: RequestLoginViewModel by viewModels()
    override fun initView() {
        // This is the same flag that showPrivacyOrCountdown checks, so when called from here that
        // method always takes its dialog branch.
        if (MMKV.defaultMMKV().decodeBool("first", true)) {
            showPrivacyOrCountdown()
        } else {
            requestLoginViewModel.getSplashBanner()
        }
        findViewById<Button>(R.id.btn_skip)
            .setOnClickListener {
                // Set before leaving, so a pending countdown tick will not open MainActivity a
                // second time.
                skip = true
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        mBanner = findViewById(R.id.splashBanner)
        mBanner.setAdapter(SplashBannerAdapter())
    }

    var skip = false

    override fun initData() {

        requestLoginViewModel.splashBannerData.observe(this) {
            // Every emission makes the skip button visible, whether it carries data or an error
            // state.
            findViewById<Button>(R.id.btn_skip).visibility = View.VISIBLE
            parseState(it, SplashBannerHandler(this), SplashRetryHandler(this))
        }
    }

    /**
     * Counts down the seconds. The runnable lowers it from 6 to 1, one step per second, and opens
     * MainActivity on the tick after that.
     */
    var codeLen: Int = 6
    private val handler = Handler()
    override fun onPause() {
        super.onPause()
        val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Assumes at least one running task with a non-null top activity; otherwise the [0] index
        // or the !! throws.
        var topPackageName = mActivityManager.getRunningTasks(1)[0].topActivity!!.packageName
        // A mismatch only shows a warning dialog; nothing is finished or blocked.
        if(topPackageName != packageName) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage("检测到窗口被劫持")
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown ticks so that none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    lateinit var mBanner: BannerViewPager<String>

    fun showPrivacyOrCountdown() {
        if (MMKV.defaultMMKV().decodeBool("first", true)) {
            // The content view is set after show(), so the custom layout replaces the content the
            // AlertDialog installs when it is shown.
            val dialog: Dialog = AlertDialog.Builder(this).create()
            dialog.show()
            // Touches outside the dialog do not dismiss it, but the back key is not blocked here.
            dialog.setCanceledOnTouchOutside(false)
            val window: Window? = dialog.window
            window?.setContentView(R.layout.item_pop_privacy)
            // The non-null cast throws if the window or view is missing, and it lets the later
            // calls on window skip the safe-call.
            val id = window?.findViewById<View>(R.id.tvAgreed) as TextView
            val tvAgreement = window.findViewById<TextView>(R.id.tv_agreement)
            val tvPrivacy = window.findViewById<TextView>(R.id.tv_privacy)
            val tvSdk = window.findViewById<TextView>(R.id.tv_sdk)
            val tvRefused = window.findViewById<TextView>(R.id.tvRefused)
            tvAgreement.setOnClickListener {
                // PrivacyActivity treats any label other than "上传协议" as a request for the privacy
                // settings and shows the label as its title.
                startActivity(Intent(this, PrivacyActivity::class.java).putExtra("web_url", "用户协议"))
            }
            tvPrivacy.setOnClickListener {
                startActivity(Intent(this, PrivacyActivity::class.java).putExtra("web_url", "隐私政策"))
            }
            tvSdk.setOnClickListener(NavigationClickListener(1, this))
            id.setOnClickListener {
                dialog.dismiss()
                // Persisting false sends later launches down the banner path in initView.
                MMKV.defaultMMKV().putBoolean("first", false)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            tvRefused.setOnClickListener {
                // Refusing writes no flag, so the dialog appears again on the next launch.
                dialog.dismiss()
                finish()
            }
        } else {
            // This branch is reached only when the method is called while "first" is already
            // false.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // For example, the ticks at 1 to 5 s show 5 down to 1, and the tick at 6 s
                    // finds codeLen at 1 and opens MainActivity unless skip is set, scheduling
                    // nothing further.
                    if (codeLen > 1) {
                        codeLen = codeLen - 1
                        findViewById<Button>(R.id.btn_skip).text = "跳过$codeLen S"
                        handler.postDelayed(this, 1000)
                    } else if (codeLen == 1 && !skip) {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }
                }
            }, 1000)
        }
    }
}
