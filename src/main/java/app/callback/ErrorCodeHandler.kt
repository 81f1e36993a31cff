/*
 * Handles an ApiError for NewsFragment: only errCode 10001 acts, passing the fragment's loadsir to
 * LoadSirUtils.showLogin.
 */
package app.callback

import app.network.ApiError
import ext.LoadSirUtils

class ErrorCodeHandler(val t: NewsFragment) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        val g = t
        if (it.errCode == 10001) {
            val p = g.loadsir
            LoadSirUtils.showLogin(p)
        }
    }

}
