/*
 * Enabled from creation by the true passed to the base class, so while registered it takes every
 * back press and navigates up through the fragment's nav controller.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import app.navigation.NavHelper
import com.priridex.mednews.ui.fragment.login.SetTagFragment

/**
 * System back on the tag screen goes up one screen.
 */
class BackPressedCallback(
    private val fragment: SetTagFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        NavHelper.findNavController2(fragment).navigateUp()
    }
}
