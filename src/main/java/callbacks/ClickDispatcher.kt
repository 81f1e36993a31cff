/*
 * Turns one click listener into one of four screen actions, picked by the integer kind. The stored
 * target is cast to the type that action needs when the click happens.
 */
package callbacks

import android.content.Intent
import android.view.View
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.priridex.mednews.ui.activity.SplashActivity
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerFragment
import com.priridex.mednews.ui.fragment.login.VeriPhoneFragment
import app.navigation.NavHelper

/**
 * The target must match the kind: 0 needs a SplashActivity, 1 a VideoDetailsFragment, 2 an
 * AnswerFragment, and any other value a VeriPhoneFragment. If it doesn't match, the cast throws a
 * ClassCastException on click.
 */
class ClickDispatcher(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as SplashActivity
                // Starts PrivacyActivity with the web_url extra set to the same label that
                // PrivacyArticleHandler compares webUrl against.
                target.startActivity(
                    Intent(
                        target,
                        PrivacyActivity::class.java
                    ).putExtra("web_url", "用户协议")
                )
            }
            1 -> {
                NavHelper.findNavController(target as VideoDetailsFragment).navigateUp()
            }
            2 -> AnswerFragment.previousQuestion(target as AnswerFragment)
            else -> {
                NavHelper.findNavController(target as VeriPhoneFragment).navigateUp()
            }
        }
    }
}
