package app.login.callbacks

import android.util.Base64
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetPasswordFragment
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import app.throttle.StringUtil

class PasswordSubmitClickListener(
    private val fragment: SetPasswordFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // ignore clicks within 500 ms of the previous one
        if (nowTime - StringUtil.lastTime > 500L) {

            if (StringUtil.isEmptyOrNull(fragment.getCachedView<EditText>(R.id.et_nickname).text.toString().trim()))
            {
                ToastUtils.a("请输入昵称")
                StringUtil.lastTime = nowTime
                return
            }
            if (StringUtil.isEmptyOrNull(fragment.getCachedView<EditText>(R.id.et_news_password).text.toString().trim()))
            {   ToastUtils.a("请设置密码")
                StringUtil.lastTime = nowTime
                return
            }

            // AES-encrypt the password with a 16-byte zero-padded key, then Base64 it
            val input = (fragment.getCachedView<EditText>(R.id.et_news_password).text.toString().toByteArray())
            val encrypt = ByteArray(16)
            var key = "AES_KEY_16_BYTES".toByteArray()
            System.arraycopy(key, 0, encrypt, 0, minOf(key.size, encrypt.size))
            val encipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val key2 = SecretKeySpec(encrypt, "AES")
            encipher.init(Cipher.ENCRYPT_MODE, key2)
            val output = encipher.doFinal(input)
            val base_encode = Base64.encodeToString(output,Base64.DEFAULT)

            SetPasswordFragment.requestViewModelOf(fragment).getNickName(fragment.getCachedView<EditText>(R.id.et_nickname).text.toString(), base_encode)
        }
        StringUtil.lastTime = nowTime
    }
}
