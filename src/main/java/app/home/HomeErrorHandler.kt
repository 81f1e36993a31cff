/*
 * Reacts only to errCode 10001: it dismisses HomeFragment's loading dialog and clears the session
 * user, the token and the shared userInfo; other codes do nothing.
 */
package app.home

import app.media.UserSession
import app.network.ApiError
import app.global.AppViewModelHolder

class HomeErrorHandler(private val host: HomeFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        if (error.errCode == 10001) {
            host.dismissLoading()
            UserSession.setUser(null)
            UserSession.setToken(null)
            AppViewModelHolder.appViewModel.userInfo.value = null
        }
    }

}
