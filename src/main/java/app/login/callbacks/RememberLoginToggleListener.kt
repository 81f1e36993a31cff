package app.login.callbacks

import android.view.View
import android.widget.CheckBox
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.PassWordFragment

class RememberLoginToggleListener(
    private val fragment: PassWordFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        val checked = fragment.getCachedView<CheckBox>(R.id.chLogin).isChecked
        if (checked) {
            fragment.getCachedView<CheckBox>(R.id.chLogin).isChecked = false
        } else if (!checked) {
            fragment.getCachedView<CheckBox>(R.id.chLogin).isChecked = true
        }
    }
}
