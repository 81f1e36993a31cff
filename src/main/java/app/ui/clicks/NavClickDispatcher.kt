/*
 * A second click router of the same shape: kind selects the action, and target must be the
 * matching screen or the cast throws. It starts PrivacyActivity from SplashActivity, opens the
 * year filter on the clinical pathway screen, or submits survey options.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.priridex.mednews.ui.activity.SplashActivity
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment

/** 通过 kind 分发多个 View.OnClickListener 的点击行为。 */
class NavClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 and 1 were PictureSelector's own preview-page and right-button clicks; they
            // read private fields of the library, which handles those clicks itself.
            0, 1 -> {}
            2 -> {
                val activity = target as SplashActivity
                activity.startActivity(
                    Intent(activity, PrivacyActivity::class.java)
                        .putExtra("web_url", "隐私协议")
                )
            }
            3 -> {
                val fragment = target as ClinicalPathwayFragment
                val data = fragment.mSelectionData
                // Like the scope filter, the year filter at index 0 opens only once selection data
                // is loaded, and then the shadow and the year arrow are updated.
                if (data != null) {
                    fragment.showFilterPopup(0, data.year)
                    fragment.requireView().findViewById<View>(R.id.shadow).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.shadow).alpha = 0.3f
                    fragment.requireView().findViewById<ImageView>(R.id.iv_year_arrow)
                        .setImageResource(R.drawable.pathway_hide)
                }
            }
            else -> {
                // Any kind other than 0 to 3 submits the survey options of the target fragment.
                OnlineSurveyDetailFragment.commitSurveyOptions(target as OnlineSurveyDetailFragment)
            }
        }
    }
}
