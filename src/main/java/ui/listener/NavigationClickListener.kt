/*
 * Dispatches clicks by kind, casting target to the screen each kind expects; a target of the wrong
 * type throws ClassCastException. Kind 1 opens a web page activity, kind 2 puts a video player
 * into full screen, kind 3 shows a department filter popup over a dimmed shade, kind 4 opens a
 * visit screen only for logged-in users, and any other kind submits feedback.
 */
package ui.listener

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.home.HomeFragment
import app.navigation.NavHelper
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.SplashActivity
import com.priridex.mednews.ui.activity.WebActivity
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.priridex.mednews.ui.fragment.mine.FeedbackFragment
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mmkv.MMKV

class NavigationClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 was PictureSelector's own capture-confirm click; it reads private fields of the
            // library's camera view, which handles that click itself.
            0 -> {}

            1 -> {


                val splashActivity = target as SplashActivity


                // Passes the page address to the web activity under the "web_url" extra.
                splashActivity.startActivity(

                    Intent(splashActivity, WebActivity::class.java)
                        .putExtra("web_url", "http://talent.example/portal/Index/third_party_sdk")

                )


            }

            2 -> {

                val videoDetailsFragment = target as VideoDetailsFragment
                val orientationHelper = videoDetailsFragment.orientationHelper

                // Any orientation helper turns the screen before the player goes full screen.
                orientationHelper?.resolveByClick()

                (videoDetailsFragment.getCachedView(R.id.videoPlayer) as StandardGSYVideoPlayer).startWindowFullscreen(videoDetailsFragment.activity, true, true)
            }

            3 -> {

                val fragment = target as ClinicalPathwayFragment
                val dataList = fragment.mSelectionData
                // Without loaded selection data the click is ignored; the shade and arrow change
                // only when the popup is shown.
                if (dataList != null) {

                    fragment.showFilterPopup(1, dataList.department)


                    fragment.getCachedView(R.id.shadow)!!.visibility = View.VISIBLE
                    // The shade is made visible at 30% opacity to dim the content behind the
                    // popup.
                    fragment.getCachedView(R.id.shadow)!!.alpha = 0.3f
                    (fragment.getCachedView(R.id.iv_department_arrow) as ImageView)
                        .setImageResource(R.drawable.pathway_hide)
                }
            }

            4 -> {

                val homeFragment = target as HomeFragment
                // The login flag comes from the default MMKV store and defaults to false, so a
                // missing entry counts as logged out.
                if (MMKV.defaultMMKV().decodeBool("login", false)) this.run {
                   app.navigation.NavHelper.navigate(
                        NavHelper.findNavController2(homeFragment),
                        R.id.action_mainfragment_to_visitFragment, this.run {


                            Bundle().apply {
                                // The visit destination receives type 1 in its arguments.
                                putInt("type", 1)
                            }
                        })
                }
                else {

                    // Logged-out users only see a short toast and stay on this screen.
                    ToastUtils.showShort("请登录后查看")
                }


            }

            else -> {

            (target as FeedbackFragment).onCommitClicked()
        }
        }
    }
}
