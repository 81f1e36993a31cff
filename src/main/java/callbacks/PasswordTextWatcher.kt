/*
 * On each password edit it reads the phone from the phone view and sets the login button's
 * background from both lengths; nothing but the background changes.
 */
package callbacks

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.PassWordFragment
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView

/**
 * Password field of the password login: the login button looks active while the phone has 11
 * digits and the password 8 to 16 characters.
 */
class PasswordTextWatcher(
    private val fragment: PassWordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The phone is read fresh on every change. An 11-digit phone with an 8-character password
        // gives bg_mine_login, while a 10-digit phone gives the inactive background.
        val phone = (fragment.getCachedView(R.id.edt_loginphone) as LoginPhoneEdtView).phoneText
        (fragment.getCachedView(R.id.btnLogin) as Button).setBackgroundResource(
            if (phone.length == 11 && s.length in 8..16) R.drawable.bg_mine_login else R.drawable.bg_mine_nopresslogin
        )
    }
}
