package callbacks

import com.priridex.mednews.ui.activity.SplashActivity
import errors.AppException

class SplashRetryHandler(private val activity: SplashActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // A failed banner request still moves the splash on, just without a banner.
        activity.showPrivacyOrCountdown()
    }
}
