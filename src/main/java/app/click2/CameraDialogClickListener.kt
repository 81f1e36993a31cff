/*
 * Click handler whose branch is picked by kind. Kind 0 closes the popup shown over a
 * PictureCustomCameraActivity, runs r0_2.l on that activity and sets its H flag. Every other kind
 * hands the click to SearchDocumentFragment.onDocumentClick.
 */
package app.click2

import android.view.View
import androidx.fragment.app.r0_2
import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment

@Suppress("DEPRECATION")
class CameraDialogClickListener(
    val kind: Int, val first: Any, val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val pictureCustomCameraActivity = first as com.luck.picture.lib.PictureCustomCameraActivity
                val mDialog = second as app.dialog.PopupDialog
                // Only the dismiss is guarded by isFinishing; the two steps after it run even on a
                // finishing activity.
                if (!pictureCustomCameraActivity.isFinishing) {
                    mDialog.dismiss()
                }
                r0_2.l(pictureCustomCameraActivity)
                pictureCustomCameraActivity.H = true
            }

            else -> {
                // Any kind other than 0 reaches here, so first must be a SearchDocumentFragment
                // and second a t_2.
                val searchDocumentFragment: SearchDocumentFragment = first as SearchDocumentFragment
                val documents = second as kotlin.jvm.internal.t_2
                SearchDocumentFragment.onDocumentClick(searchDocumentFragment, documents)
            }
        }
    }
}
