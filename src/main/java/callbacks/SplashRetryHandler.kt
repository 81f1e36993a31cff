/*
 * On a splash request error, skips the banner and goes straight to showPrivacyOrCountdown.
 */
package callbacks

import com.priridex.mednews.ui.activity.SplashActivity
import app.network.ApiError

class SplashRetryHandler(private val activity: SplashActivity) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        activity.showPrivacyOrCountdown()
    }
}
