/*
 * Only errCode 10001 changes OnlineVisitFragment, switching its loadsir to the login page; other
 * errors leave the screen unchanged.
 */
package app.home

import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment
import ext.LoadSirUtils
import app.network.ApiError

class OnlineVisitErrorHandler(private val fragment: OnlineVisitFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        if (error.errCode == 10001) {
            LoadSirUtils.showLogin(fragment.loadsir)
        }
    }

}
