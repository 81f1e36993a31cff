package app.home

import androidx.navigation.fragment.c_2
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import app.media.ImageLoader
import result.ActivityResultDispatcher
import thread.MainThread
import update.ApkInstaller
import update.CancelResultListener
import widget.ConfirmDialog
import java.io.File

/**
 * Drives the update dialog through one APK download, keeping its buttons disabled until the
 * download finishes or fails.
 */
internal class FileDownloadCallback(private val fragment: HomeFragment2, private val dialog: ConfirmDialog, private val progressBar: NumberProgressBar) : ApkInstaller.DownloadCallback {

    override fun onFinish(path: String) {
        val activity = fragment.activity
        val imageLoader = ImageLoader()
        try {
            c_2.k0(File(path))
            val intent = ApkInstaller.createInstallIntent(activity, path)
            val fragmentManager = activity!!.fragmentManager
            // reuse the headless result fragment, or attach a new one
            var dispatcher = fragmentManager.findFragmentByTag("on_act_result_event_dispatcher") as ActivityResultDispatcher?
            if (dispatcher == null) {
                dispatcher = ActivityResultDispatcher()
                fragmentManager.beginTransaction().add(dispatcher, "on_act_result_event_dispatcher").commitAllowingStateLoss()
                // Runs the add immediately so the dispatcher is attached before
                // startActivityForResult is called on it.
                fragmentManager.executePendingTransactions()
            }
            val listener = CancelResultListener(imageLoader)
            // The listener's hash code serves both as the callbacks key and as the request code,
            // so the result can be routed back to this listener.
            dispatcher.callbacks.put(listener.hashCode(), listener)
            dispatcher.startActivityForResult(intent, listener.hashCode())
        } catch (ignored: Exception) {
        }
        // Reached whether or not the installer launched, because any exception above is swallowed.
        dialog.dismiss()
        fragment.setDialogButtonsEnabled(dialog, true)
    }

    override fun onStart() {
        fragment.setDialogButtonsEnabled(dialog, false)
    }

    override fun onError() {
        ToastUtils.a("下载出错")
        dialog.dismiss()
        fragment.setDialogButtonsEnabled(dialog, true)
    }

    override fun onCancel() {

    }

    override fun onProgress(total: Long, current: Long) {
        // Example: 512 of 2048 bytes gives 25.0, shown as 25; a total of zero gives NaN or
        // infinity instead.
        val progress = current.toDouble() / total * 100
        // Posted to the main thread because download progress may arrive on another thread.
        MainThread.post { progressBar.progress = progress.toInt() }
    }
}
