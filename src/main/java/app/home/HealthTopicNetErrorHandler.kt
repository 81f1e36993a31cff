package app.home

import com.priridex.mednews.ui.fragment.home.HealthTopicFragment
import app.network.ApiError
import ext.LoadSirUtils

internal class HealthTopicNetErrorHandler(private val fragment: HealthTopicFragment) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        // Error code 10001 switches the page to the login state; every other error shows the
        // error page, whose retry asks for the topics again.
        if (error.errCode == 10001) {
            LoadSirUtils.showLogin(fragment.loadsir)
        } else {
            LoadSirUtils.showError(fragment.loadsir)
        }
    }
}
