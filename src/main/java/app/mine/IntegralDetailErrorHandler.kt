/*
 * Handles an ApiError by passing the fragment's loadService to LoadSirUtils.showError with an
 * empty message, then dismissing loading; the error itself is not read.
 */
package app.mine

import ext.LoadSirUtils
import app.network.ApiError
import com.priridex.mednews.ui.fragment.mine.IntegralDetailFragment

class IntegralDetailErrorHandler(
    private val fragment: IntegralDetailFragment,
) : (ApiError) -> Unit {

    override fun invoke(data: ApiError) {
        LoadSirUtils.showError(fragment.loadService, "")
        fragment.dismissLoading()
    }
}
