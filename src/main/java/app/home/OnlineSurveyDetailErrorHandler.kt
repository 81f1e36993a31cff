/*
 * Shows the error state on the survey detail screen for every API error, without looking at the
 * error or its code.
 */
package app.home

import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment
import app.network.ApiError
import ext.LoadSirUtils

internal class OnlineSurveyDetailErrorHandler(private val fragment: OnlineSurveyDetailFragment) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        LoadSirUtils.showError(fragment.loadsir, "")
    }
}
