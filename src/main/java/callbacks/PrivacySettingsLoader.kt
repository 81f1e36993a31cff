/*
 * Switches the activity's loadsir to its loading state, then asks requestMineViewModel to fetch
 * the privacy settings.
 */
package callbacks

import com.priridex.mednews.ui.activity.PrivacyActivity
import ext.LoadSirUtils

class PrivacySettingsLoader(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(activity.loadsir)
        activity.requestMineViewModel.getPrivacySettings()
    }
}
