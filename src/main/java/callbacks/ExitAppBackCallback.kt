/*
 * Handles back presses for MainActivity. Away from the main destination it navigates up; at the
 * main destination it takes two presses within two seconds to finish the activity.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.MainActivity

/**
 * Enabled from construction, so it intercepts every back press while registered.
 */
class ExitAppBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navController = Navigation.findNavController(activity, R.id.host_fragment)
        // A null current destination skips navigation and falls through to the exit timing check.
        if (navController.currentDestination != null && navController.currentDestination?.id != R.id.mainFragment) {
            navController.navigateUp()
        } else if (System.currentTimeMillis() - activity.exitTime > 2000) {
            // A second back press within two seconds closes the activity
            activity.exitTime = System.currentTimeMillis()
        } else {
            activity.finish()
        }
    }
}
