/*
 * Connects a download of an installer package to a confirm dialog and its progress bar. Start
 * disables the dialog buttons, and progress moves the bar. Finish or error dismisses the dialog
 * and enables the buttons again. On finish, the file mode is changed, an install intent is built,
 * and the intent is launched through a headless result fragment that is found by tag or attached
 * when missing. Any exception along that path is swallowed, so the dialog is still closed.
 */
package app.home

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.maning.updatelibrary.utils.MNUtils
import com.maning.updatelibrary.utils.OnActResultEventDispatcherFragment
import update.ApkInstaller
import update.CancelResultListener
import app.update.ConfirmDialog
import java.io.File

internal class FileDownloadCallback(private val fragment: HomeFragment2, private val dialog: ConfirmDialog, private val progressBar: NumberProgressBar) : ApkInstaller.DownloadCallback {

    override fun onFinish(path: String) {
        val activity = fragment.activity
        val cancelCallback = ApkInstaller.CancelCallback { }
        try {
            MNUtils.changeApkFileMode(File(path))
            val intent = ApkInstaller.createInstallIntent(activity, path)
            val fragmentManager = activity!!.fragmentManager
            // reuse the headless result fragment, or attach a new one
            var dispatcher = fragmentManager.findFragmentByTag("on_act_result_event_dispatcher") as OnActResultEventDispatcherFragment?
            if (dispatcher == null) {
                dispatcher = OnActResultEventDispatcherFragment()
                fragmentManager.beginTransaction().add(dispatcher, "on_act_result_event_dispatcher").commitAllowingStateLoss()
                // Running the pending transaction at once attaches the new dispatcher before
                // startForResult is called on it.
                fragmentManager.executePendingTransactions()
            }
            val listener = CancelResultListener(cancelCallback)
            // The dispatcher keeps the listener under the request code it starts the installer
            // with, so the result is routed back to this listener.
            dispatcher.startForResult(intent, listener)
        } catch (ignored: Exception) {
        }
        // These calls sit after the try/catch, so they run even when the install launch threw.
        dialog.dismiss()
        fragment.setDialogButtonsEnabled(dialog, true)
    }

    override fun onStart() {
        fragment.setDialogButtonsEnabled(dialog, false)
    }

    override fun onError() {
        ToastUtils.showShort("下载出错")
        dialog.dismiss()
        fragment.setDialogButtonsEnabled(dialog, true)
    }

    override fun onCancel() {

    }

    override fun onProgress(total: Long, current: Long) {
        // For example, total 2000 and current 500 give 25.0, which the bar shows as 25.
        val progress = current.toDouble() / total * 100
        // The post moves the bar update onto the main thread, whatever thread reports the
        // progress.
        Handler(Looper.getMainLooper()).post { progressBar.progress = progress.toInt() }
    }
}
