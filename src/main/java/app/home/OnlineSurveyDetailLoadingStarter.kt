/*
 * Shows the loading state, then asks the view model for the survey detail, passing the id from the
 * fragment's arguments and 2 as the second argument.
 */
package app.home

import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment
import ext.LoadSirUtils

internal class OnlineSurveyDetailLoadingStarter(private val fragment: OnlineSurveyDetailFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        OnlineSurveyDetailFragment.getVisitViewModel(fragment).getSurveyDetail(fragment.requireArguments().getInt("id"), 2)
    }
}
