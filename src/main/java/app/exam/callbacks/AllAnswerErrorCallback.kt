/*
 * Passes a failed request's error message to the fragment's loadsir error display.
 */
package app.exam.callbacks

import ext.showError
import app.network.ApiError
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment

class AllAnswerErrorCallback(
    private val fragment: AllAnswerPagerFragment
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        fragment.loadsir.showError(apiError.errorMsg)
    }
}
