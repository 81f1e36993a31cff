/*
 * Click handler with three branches chosen by kind. Kinds 0 and 1 dismiss a PopupDialog over a
 * PictureSelector screen, and kind 1 also runs r0_2.l and sets i0. Every other kind closes the
 * splash screen's AlertDialog, moves on to MainActivity and stores false under the "first" key of
 * the default MMKV store.
 */
package app.click2

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.r0_2
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.priridex.mednews.ui.activity.MainActivity
import com.priridex.mednews.ui.activity.SplashActivity
import com.tencent.mmkv.MMKV

@Suppress("DEPRECATION")
class DismissDialogClickListener(
    val kind: Int, val first: Any, val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val pictureExternalPreviewActivity = first as PictureExternalPreviewActivity
                val mDialog = second as app.dialog.PopupDialog
                // The popup is only dismissed while the activity is not finishing; kind 0 does
                // nothing else.
                if (!pictureExternalPreviewActivity.isFinishing) {
                    mDialog.dismiss()
                }
            }

            1 -> {
                val pictureSelectorActivity = first as PictureSelectorActivity
                val mDialog = second as app.dialog.PopupDialog
                if (!pictureSelectorActivity.isFinishing) {
                    mDialog.dismiss()
                }
                // These two steps run whether or not the dismiss happened.
                r0_2.l(pictureSelectorActivity)
                pictureSelectorActivity.i0 = true
            }

            else -> {
                val dialog = first as AlertDialog
                val splashActivity = second as SplashActivity
                // The dialog is dismissed before finish() so it is not left attached to a window
                // that is going away.
                dialog.dismiss()
                // MainActivity is started before the splash activity finishes, so the user lands
                // on the main screen.
                splashActivity.startActivity(Intent(splashActivity, MainActivity::class.java))
                splashActivity.finish()
                // The flag is written only after the switch to MainActivity has been started and
                // the splash screen finished.
                MMKV.defaultMMKV().encode("first", false)

            }
        }
    }
}
