/*
 * An error callback that acts only on error code 10001. It clears the stored user and token, and
 * nulls userInfo in the shared app view model.
 */
package app.home

import app.global.AppViewModelHolder
import app.media.UserSession
import app.network.ApiError

internal object LoginErrorHandler : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        if (it.errCode == 10001) {
            UserSession.setUser(null)
            UserSession.setToken(null)
            AppViewModelHolder.appViewModel.userInfo.value = null
        }
    }
}
