/*
 * Submit handler for the nickname and password form. After the shared 500 ms throttle, it rejects
 * a blank nickname or password with a toast. It then AES-encrypts the password text and sends the
 * nickname with the Base64 result to the view model. The blank checks use trimmed text, but the
 * encrypted password and the sent nickname are untrimmed.
 */
package app.login.callbacks

import android.util.Base64
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetPasswordFragment
import javax.crypto.Cipher
import network.BackendSettings
import javax.crypto.spec.SecretKeySpec
import app.throttle.StringUtil

class PasswordSubmitClickListener(
    private val fragment: SetPasswordFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // ignore clicks within 500 ms of the previous one
        if (nowTime - StringUtil.lastTime > 500L) {

            if (StringUtil.isEmptyOrNull((fragment.getCachedView(R.id.et_nickname) as EditText).text.toString().trim()))
            {
                ToastUtils.showShort("请输入昵称")
                // Early returns must record the click time themselves, because they skip the
                // update at the end.
                StringUtil.lastTime = nowTime
                return
            }
            if (StringUtil.isEmptyOrNull((fragment.getCachedView(R.id.et_news_password) as EditText).text.toString().trim()))
            {   ToastUtils.showShort("请设置密码")
                StringUtil.lastTime = nowTime
                return
            }

            // AES-encrypt the password with the backend key zero-padded to 16 bytes, then Base64 it
            val input = ((fragment.getCachedView(R.id.et_news_password) as EditText).text.toString().toByteArray())
            val encrypt = ByteArray(16)
            var key = BackendSettings.passwordKey.toByteArray()
            // A key shorter than 16 bytes leaves trailing zero bytes, and a longer key is cut to
            // 16, so the cipher always gets a 128-bit key.
            System.arraycopy(key, 0, encrypt, 0, minOf(key.size, encrypt.size))
            val encipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val key2 = SecretKeySpec(encrypt, "AES")
            encipher.init(Cipher.ENCRYPT_MODE, key2)
            val output = encipher.doFinal(input)
            // Base64.DEFAULT wraps lines and ends the output with a newline, and that newline is
            // part of the sent string.
            val base_encode = Base64.encodeToString(output,Base64.DEFAULT)

            SetPasswordFragment.requestViewModelOf(fragment).getNickName((fragment.getCachedView(R.id.et_nickname) as EditText).text.toString(), base_encode)
        }
        StringUtil.lastTime = nowTime
    }
}
