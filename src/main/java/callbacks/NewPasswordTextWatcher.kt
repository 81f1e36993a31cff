/*
 * Only afterTextChanged acts. It swaps the button's background by the new text's length and leaves
 * the button's enabled state alone.
 */
package callbacks

import android.text.Editable
import android.text.TextWatcher
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew

/**
 * New password field: the submit button looks active while the password has 8 to 16 characters.
 */
class NewPasswordTextWatcher(
    private val fragment: SetPwdFragmentNew
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The range is inclusive: 8 or 16 characters give bg_mine_login, while 7 or 17 give
        // bg_mine_nopresslogin.
        fragment.mDatabind.button.setBackgroundResource(
            if (s.length in 8..16) R.drawable.bg_mine_login else R.drawable.bg_mine_nopresslogin
        )
    }
}
