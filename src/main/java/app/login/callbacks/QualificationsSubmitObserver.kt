/*
 * Feeds each submit result of SetQualificationsFragment to parseState: QualificationsWaitNavigator
 * takes success, and the shared ErrorToastHandler object takes failure.
 */
package app.login.callbacks

import androidx.lifecycle.Observer
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment
import ext.parseState
import state.Resource

/**
 * Result of submitting the qualification photos: on success opens the waiting screen, on failure
 * shows the error.
 */
class QualificationsSubmitObserver(
    private val fragment: SetQualificationsFragment
) : Observer<Resource<ArrayList<String>>> {
    override fun onChanged(value: Resource<ArrayList<String>>) {
        fragment.parseState(value, QualificationsWaitNavigator(fragment), ErrorToastHandler)
    }
}
