package app.click2

import android.content.Intent
import android.view.View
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
            // Kind 0 was PictureSelector's own preview-page click; it reads the library adapter's
            // package-private activity field, and the library handles that click itself.
            0 -> {}
            1 -> {
                val splashActivity = first as SplashActivity
                splashActivity.startActivity(Intent(splashActivity, MainActivity::class.java))
                // skip is set before finish(), so it is already true once finishing begins.
                splashActivity.skip = true
                splashActivity.finish()
            }

            // Kind 2 and every other kind only forward to static handlers on the fragment classes.
            2 -> {
                val moreFragment = first as MoreFragment
                MoreFragment.onMoreClick(moreFragment)
            }
            else -> {
                val answerFragment = first as AnswerFragment
                AnswerFragment.nextQuestion(answerFragment)
            }
        }
    }
}
