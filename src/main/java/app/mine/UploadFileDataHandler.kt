/*
 * Takes an upload token and uploads the fragment's file with the shared upload manager. The key is
 * built from the current time and the title typed in the upload dialog. Completion goes to
 * UploadCompletionHandler, and LoadMoreCallback is passed as the progress handler.
 */
package app.mine

import app.ui.dispatch.LoadMoreCallback
import android.text.TextUtils
import android.util.Log
import app.upload.UploadCompletionHandler
import app.upload.UploadHost
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import logging.LogConfig
import com.qiniu.android.storage.UploadOptions

class UploadFileDataHandler(val fragment : UploadFileFragment): (String) -> Unit {

    override fun invoke(data: String) {
        if (LogConfig.jetpackMvvmLog && !TextUtils.isEmpty(data)) {
            Log.d("JetpackMvvm", "upload token received")
        }
        val uploader=UploadHost.uploadManager()
        // Example: at 123 ms with title a.pdf, the key is app/123/a.pdf.
        val key = "app/" + System.currentTimeMillis() + "/" +
                fragment.popAddUploadTypeBinding.fileTitleEdit.text.toString()
        // data 为上传凭证
        uploader.put(fragment.file, key, data,
            UploadCompletionHandler(fragment)
            ,UploadOptions(null, null, false, LoadMoreCallback(14,fragment), null)
        )
    }

}
