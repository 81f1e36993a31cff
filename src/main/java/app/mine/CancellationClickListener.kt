/*
 * Handles the confirm tap on the cancel-account screen. After a 500 ms repeat-tap check, it
 * requires a password and AES-encrypts it with a key from BackendSettings. It then Base64-encodes
 * the result and passes it to the view model's getCancelUser.
 */
package app.mine

import android.util.Base64
import android.view.View
import android.widget.EditText
import app.throttle.lastTime
import network.BackendSettings
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.CancellationFragment
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal class CancellationClickListener(
    private val fragment: CancellationFragment
) : View.OnClickListener {

    override fun onClick(view: View): Unit = fragment.run {
        // 使用系统当前时间是为了给每一次的点击事件记录一个时间
        val currentTime = System.currentTimeMillis()
        // 当前的时间 - 点击的时间 > 500就是不连续点了
        if (currentTime - lastTime > 500) {
            // 如果密码为空，则提示不能为空
            if ((getCachedView(R.id.et_password) as EditText).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入密码验证")
            } else {
                // 使用aes加密数据
                val str: String = (getCachedView(R.id.et_password) as EditText).text.toString()
                val s = str.toByteArray(Charsets.UTF_8)
                val keyBytes = ByteArray(16)
                val b = BackendSettings.passwordKey.toByteArray(Charsets.UTF_8)
                // The key is fitted to 16 bytes: a longer key is cut, and a shorter one leaves
                // trailing zero bytes.
                System.arraycopy(b, 0, keyBytes, 0, b.size.coerceAtMost(keyBytes.size))
                val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding") //algorithm/mode/padding
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
                // DEFAULT flags wrap the Base64 text and end it with a newline.
                val password = Base64.encodeToString(cipher.doFinal(s), Base64.DEFAULT)
                with(CancellationFragment.requestViewModelOf(this)) {
                    getCancelUser(password)
                }
            }
        }
        // This is updated even for ignored taps, so taps under 500 ms apart keep being suppressed.
        lastTime = currentTime
    }
}
