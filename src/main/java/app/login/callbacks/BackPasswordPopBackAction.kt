/*
 * Callback that, whatever list it receives, moves the back-password fragment's navigation
 * controller up one destination.
 */
package app.login.callbacks

import app.navigation.NavHelper
import com.priridex.mednews.ui.fragment.login.BackPasswordFragment

class BackPasswordPopBackAction(
    private val fragment: BackPasswordFragment
) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        NavHelper.findNavController2(fragment).navigateUp()
    }
}
