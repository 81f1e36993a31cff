/*
 * Click handler keyed by kind. Kind 0 cancels the custom camera screen: it dismisses its popup,
 * tells CameraConfig's result listener about the cancel and calls the activity's n(). Any other
 * kind passes the click to OnlineVisitDetailFragment.onDetailClick.
 */
package app.click2

import android.view.View
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment

@Suppress("DEPRECATION")
class CancelDialogClickListener(
    val kind: Int, val first: Any, val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val pictureCustomCameraActivity = first as com.luck.picture.lib.PictureCustomCameraActivity
                val mDialog = second as app.dialog.PopupDialog
                if (!pictureCustomCameraActivity.isFinishing) {
                    mDialog.dismiss()
                }
                // The ?. call skips the notification when no result listener is registered, and
                // n() still runs in that case.
                app.picture.CameraConfig.resultListener?.onCancel()
                pictureCustomCameraActivity.n()
            }

            else -> {
                // Every nonzero kind lands here, so first must be an OnlineVisitDetailFragment and
                // second a v_2.
                val onlineVisitDetailFragment: OnlineVisitDetailFragment = first as OnlineVisitDetailFragment
                val ref = second as kotlin.jvm.internal.v_2
                OnlineVisitDetailFragment.onDetailClick(onlineVisitDetailFragment, ref)
            }
        }
    }
}
