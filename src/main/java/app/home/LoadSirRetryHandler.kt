/*
 * An error callback for FollowFragment. Only error code 10001 switches its load service to the
 * login page; any other error changes nothing.
 */
package app.home

import app.network.ApiError
import ext.LoadSirUtils

internal class LoadSirRetryHandler(private val owner: FollowFragment) : (ApiError) -> Unit {
    override fun invoke(err: ApiError) {
        if (err.errCode == 10001) {
            LoadSirUtils.showLogin(owner.loadService)
        }
    }
}
