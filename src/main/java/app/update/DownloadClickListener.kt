/*
 * Handles the dialog's download button by building an AppUpdateDownloadTask from the
 * yes-listener's owner fragment and key. The task starts at once when installs from unknown
 * sources are allowed. On API 26 and above without that permission, it opens the unknown-sources
 * settings screen through a headless result fragment, whose ActivityResultHandler carries the
 * task.
 */
package app.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.home.AppUpdateDownloadTask
import app.home.ItemSelectionListener
import com.maning.updatelibrary.utils.OnActResultEventDispatcherFragment
import update.ActivityResultHandler

class DownloadClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = dialog.yesListener
        if (listener != null) {
            // The cast throws if yesListener is any other type.
            listener as ItemSelectionListener
            val fragment = listener.owner
            val downloadUrl = listener.key
            val tipsProgress = dialog.tips_progress
            val confirmDialog = dialog
            val activity = fragment.activity
            val task = AppUpdateDownloadTask(tipsProgress, fragment, confirmDialog, downloadUrl)
            val sdkInt = Build.VERSION.SDK_INT
            // From API 26 on, installing packages needs the user's permission for unknown sources
            if (if (sdkInt >= 26) activity!!.packageManager.canRequestPackageInstalls() else true) {
                // Permission is already granted here, so the task runs while the dialog stays in
                // place.
                task.onSuccess()
            } else if (sdkInt >= 26) {
                val uri = Uri.parse("package:" + activity!!.packageName)
                val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri)
                val fragmentManager = activity.fragmentManager
                // Looking the dispatcher fragment up by tag lets repeated clicks reuse one
                // instance instead of adding duplicates.
                var resultFragment =
                    fragmentManager.findFragmentByTag("on_act_result_event_dispatcher") as OnActResultEventDispatcherFragment?
                if (resultFragment == null) {
                    resultFragment = OnActResultEventDispatcherFragment()
                    // commitAllowingStateLoss lets the add go ahead even after the activity has
                    // saved its state, and executePendingTransactions attaches the fragment before
                    // startForResult.
                    fragmentManager.beginTransaction().add(resultFragment, "on_act_result_event_dispatcher")
                        .commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
                val handler = ActivityResultHandler(task)
                // The fragment keeps the handler under the request code, so the settings result is
                // routed back to this task.
                resultFragment.startForResult(intent, handler)
            } else {
                task.onSuccess()
            }
        }
    }
}
