/*
 * Passes a failed request's error message to WrongPagerFragment's loadsir error display.
 */
package app.exam.callbacks

import ext.showError
import app.network.ApiError
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment

class WrongPagerErrorCallback(
    private val fragment: WrongPagerFragment
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        fragment.loadsir.showError(apiError.errorMsg)
    }
}
