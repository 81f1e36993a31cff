package app.ui.know

import app.callback.ErrorPage
import ext.LoadSirUtils
import app.network.ApiError

/**
 * Error code 10001 gets the login page; every other code gets the generic error display
 * with an empty message.
 */
class ErrorCodeHandler(private val fragment: KnowListFragment) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        val error = it as ApiError
        val errCode = error.errCode
        val host = fragment
        if (errCode == 10001) {
            val loadService = host.loadsir
            LoadSirUtils.showLogin(loadService)
        } else {
            val loadService = host.loadsir
            LoadSirUtils.showError(loadService, "")
        }
    }
}
