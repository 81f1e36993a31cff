/*
 * Click callback for the password-setting screen that pops one destination off this fragment's
 * navigation back stack.
 */
package app.login.callbacks

import android.view.View
import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew
import app.navigation.NavHelper

class BackNavigationClickHandler(
    private val fragment: SetPwdFragmentNew,
) : (View) -> Unit {

    override fun invoke(it: View) {
        NavHelper
            .findNavController2(fragment)
            .navigateUp()
    }
}
