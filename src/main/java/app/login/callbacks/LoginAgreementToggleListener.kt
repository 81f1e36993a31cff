/*
 * Click callback that flips the login agreement checkbox, so a checked box becomes unchecked and
 * an unchecked box becomes checked.
 */
package app.login.callbacks

import android.view.View
import android.widget.CheckBox
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.LoginFragment

class LoginAgreementToggleListener(
    private val fragment: LoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The checkbox is found from the fragment's view on each click, so the view must exist
        // when the callback runs.
        val checked = fragment.requireView().findViewById<CheckBox>(R.id.chLogin).isChecked
        if (checked){
            fragment.requireView().findViewById<CheckBox>(R.id.chLogin).isChecked = false
        }else if (!checked){
            fragment.requireView().findViewById<CheckBox>(R.id.chLogin).isChecked = true
        }
    }
}
