package app.click2

import android.content.Intent
import android.view.View
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.MainActivity
import com.priridex.mednews.ui.activity.SplashActivity
import com.priridex.mednews.ui.fragment.home.MoreFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerFragment

class NavigationClickListener(
    val kind: Int, val first: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // first is an a_2 instance. The enclosing activity is read through its this$0
                // field.
                val pictureExternalPreviewActivity = (first as PictureExternalPreviewActivity.a_2).`this$0`
                pictureExternalPreviewActivity.finish()
                // Called right after finish(), it sets the fade-in and exit animations for this
                // close.
                pictureExternalPreviewActivity.overridePendingTransition(R.anim.picture_anim_fade_in, R.anim.picture_anim_exit)
            }
            1 -> {
                val splashActivity = first as SplashActivity
                splashActivity.startActivity(Intent(splashActivity, MainActivity::class.java))
                // skipped is set before finish(), so it is already true once finishing begins.
                splashActivity.skipped = true
                splashActivity.finish()
            }

            // Kind 2 and every other kind only forward to static handlers on the fragment classes.
            2 -> {
                val moreFragment = first as MoreFragment
                MoreFragment.onMoreClick(moreFragment)
            }
            else -> {
                val answerFragment = first as AnswerFragment
                AnswerFragment.onAnswerClick(answerFragment)
            }
        }
    }
}
