package app.update

import activityresult.ActivityResultFragment
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.home.AppUpdateDownloadTask
import app.home.ItemSelectionListener
import update.ActivityResultHandler

/**
 * Confirm-button handler: starts the update download, first asking for unknown-source install
 * permission on API 26+ when it is missing.
 */
class DownloadClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = dialog.yesListener
        if (listener != null) {
            // Throws ClassCastException if yesListener is any other type.
            listener as ItemSelectionListener
            val fragment = listener.fragment
            val downloadUrl = listener.downloadUrl
            val myDialog = listener.myDialog
            val tipsProgress = myDialog.element.tips_progress
            val confirmDialog = myDialog.element
            val activity = fragment.activity
            val task = AppUpdateDownloadTask(tipsProgress, fragment, confirmDialog, downloadUrl)
            val sdkInt = Build.VERSION.SDK_INT
            // From API 26 on, installing packages needs the user's permission for unknown sources
            if (if (sdkInt >= 26) activity!!.packageManager.canRequestPackageInstalls() else true) {
                task.onGranted()
            } else if (sdkInt >= 26) {
                val uri = Uri.parse("package:" + activity!!.packageName)
                val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri)
                val fragmentManager = activity.fragmentManager
                var resultFragment =
                    fragmentManager.findFragmentByTag("on_act_result_event_dispatcher") as ActivityResultFragment?
                if (resultFragment == null) {
                    resultFragment = ActivityResultFragment()
                    fragmentManager.beginTransaction().add(resultFragment, "on_act_result_event_dispatcher")
                        .commitAllowingStateLoss()
                    // Attaches the fragment now, so startActivityForResult below runs on an added
                    // fragment.
                    fragmentManager.executePendingTransactions()
                }
                val handler = ActivityResultHandler(task)
                // The handler's hash code is both the callback key and the request code, so the
                // settings result is routed back to this task.
                resultFragment.callbacks.put(handler.hashCode(), handler)
                resultFragment.startActivityForResult(intent, handler.hashCode())
            } else {
                task.onGranted()
            }
        }
    }
}
