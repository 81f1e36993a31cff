package app.login.callbacks

import app.navigation.NavHelper
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment

/**
 * After qualifications are submitted, moves to the waiting screen; the returned list is ignored.
 */
class QualificationsWaitNavigator(
    private val fragment: SetQualificationsFragment
) : (ArrayList<String>) -> Unit {
    override fun invoke(data: ArrayList<String>) {
        NavHelper.navigate(NavHelper.findNavController2(fragment), R.id.action_SetQualificationsFragment_to_SetQualificationsWaitFragment)
    }
}
