/*
 * Click callback that inverts the checked state of the chLogin checkbox on the password login
 * screen, whichever view it is attached to.
 */
package app.login.callbacks

import android.view.View
import android.widget.CheckBox
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.PassWordFragment

class RememberLoginToggleListener(
    private val fragment: PassWordFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        val checked = (fragment.getCachedView(R.id.chLogin) as CheckBox).isChecked
        if (checked) {
            (fragment.getCachedView(R.id.chLogin) as CheckBox).isChecked = false
        } else if (!checked) {
            (fragment.getCachedView(R.id.chLogin) as CheckBox).isChecked = true
        }
    }
}
