package app.home

import app.network.ApiError
import app.util.LoadSirUtils

internal class LoadSirRetryHandler(private val owner: FollowFragment) : (ApiError) -> Unit {
    override fun invoke(err: ApiError) {
        // Only error code 10001 switches the page to the login-required state; other codes are
        // ignored.
        if (err.getErrCode() == 10001) {
            LoadSirUtils.showLoginRequired(owner.loadsir)
        }
    }
}
