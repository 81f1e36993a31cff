/*
 * Passes each reset result to parseState, with BackPasswordPopBackAction for success and the
 * shared ErrorToastReporter for failure.
 */
package app.login.callbacks

import androidx.lifecycle.Observer
import com.priridex.mednews.ui.fragment.login.BackPasswordFragment
import ext.parseState
import state.Resource

/**
 * Result of the password reset on the change-password screen: on success goes back, on failure
 * shows the error.
 */
class BackPasswordResetObserver(
    private val fragment: BackPasswordFragment
) : Observer<Resource<List<String>>> {
    override fun onChanged(value: Resource<List<String>>) {
        fragment.parseState(value, BackPasswordPopBackAction(fragment), ErrorToastReporter)
    }
}
