package ui.listener

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.home.HomeFragment
import app.navigation.NavHelper
import camera.CaptureCallback
import camera.CaptureRetryAction
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.camera.view.CaptureLayout
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.SplashActivity
import com.priridex.mednews.ui.activity.WebActivity
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.priridex.mednews.ui.fragment.mine.FeedbackFragment
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mmkv.MMKV
import event.EventBusHelper
import media.FileValidator
import network.NetworkUtil

/**
 * kind picks the branch and fixes the type target is cast to; a target of the wrong type throws
 * ClassCastException.
 */
class NavigationClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {

                val captureLayout = target as CaptureLayout
                val listener = captureLayout.h
                if (listener != null) {
                    val captureCallback = listener as CaptureCallback

                    val cameraView = captureCallback.cameraView
                    val file = cameraView.x
                    // Nothing happens when no captured file exists.
                    if (file != null && file.exists()) {
                        // The retry check is reached only with a connection and a valid output
                        // path; otherwise the file is delivered as it is.
                        if (NetworkUtil.isNetworkConnected() &&
                            FileValidator.isValidFile(cameraView.h.outputPath)
                        ) {
                            if (cameraView.h.isRetryRequired) {

                                // A required retry is posted as an event, and the file is not
                                // delivered on this click.
                                EventBusHelper.post(CaptureRetryAction(captureCallback))
                            } else {

                                // The output path is replaced with the captured file's path before
                                // delivery.
                                cameraView.h.outputPath = cameraView.x.absolutePath
                                if (cameraView.l == 1) {

                                    cameraView.q.visibility = View.INVISIBLE


                                    if (cameraView.n_4 != null) {
                                        cameraView.n_4.onSuccess(cameraView.x)
                                    }
                                } else {

                                    cameraView.g()
                                    if (cameraView.n_4 != null || !cameraView.x.exists()) {
                                        cameraView.n_4.onResult(cameraView.x)
                                    }
                                }
                            }
                        } else {


                            if (cameraView.l == 1) {

                                cameraView.q.visibility = View.INVISIBLE

                                if (cameraView.n_4 != null) {
                                    cameraView.n_4.onSuccess(cameraView.x)
                                }
                            } else {

                                cameraView.g()
                                if (cameraView.n_4 != null || !cameraView.x.exists()) {
                                    cameraView.n_4.onResult(cameraView.x)
                                }
                            }
                        }
                    }
                }
            }

            1 -> {


                // Opens WebActivity with a fixed URL passed under "web_url".
                val splashActivity = target as SplashActivity


                splashActivity.startActivity(

                    Intent(splashActivity, WebActivity::class.java)
                        .putExtra("web_url", "http://talent.example/portal/Index/third_party_sdk")

                )


            }

            2 -> {

                val videoDetailsFragment = target as VideoDetailsFragment
                val orientationHelper = videoDetailsFragment.orientationHelper

                // Any orientation helper is released before i0 is called on the player.
                orientationHelper?.release()

                (videoDetailsFragment.getCachedView(R.id.videoPlayer) as StandardGSYVideoPlayer).i0(videoDetailsFragment.activity)
            }

            3 -> {

                val fragment = target as ClinicalPathwayFragment
                val dataList = fragment.selectionData
                // The popup opens only once selectionData is loaded; the shadow is shown at 0.3
                // alpha behind it.
                if (dataList != null) {

                    fragment.showFilterPopup(1, dataList.department)


                    fragment.getCachedView(R.id.shadow).visibility = View.VISIBLE
                    fragment.getCachedView(R.id.shadow).alpha = 0.3f
                    (fragment.getCachedView(R.id.iv_department_arrow) as ImageView)
                        .setImageResource(R.drawable.pathway_hide)
                }
            }

            4 -> {

                val homeFragment = target as HomeFragment
                // The login flag defaults to false, so a missing value shows the toast instead of
                // navigating.
                if (MMKV.f().a("login", false)) this.run {
                   app.navigation.NavHelper.navigate(
                        NavHelper.findNavController2(homeFragment),
                        R.id.action_mainfragment_to_visitFragment, this.run {


                            Bundle().apply {
                                // The visit destination receives type 1.
                                putInt("type", 1)
                            }
                        })
                }
                else {

                    ToastUtils.a("请登录后查看")
                }


            }

            else -> {

            // Every kind outside 0..4 casts target to FeedbackFragment.
            FeedbackFragment.onCommitClicked(
                target as FeedbackFragment
            )
        }
        }
    }
}
