/*
 * Qiniu completion callback for UploadFileFragment that splits a finished upload into success and
 * failure.
 */
package app.upload

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

/**
 * Told by the Qiniu uploader (on the main thread) when the chosen file of [target] is uploaded:
 * a stored file is added to the screen's list by [UploadFileSaveTask]; a failure is shown and the
 * popup's commit button opens again.
 */
class UploadCompletionHandler(val target: UploadFileFragment) : UpCompletionHandler {
    override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
        // Success needs an OK status and a response body; an OK status without a body is treated
        // as a failure.
        if (info != null && info.isOK && response != null) {
            // A null key becomes an empty string, and the save task runs synchronously here with a
            // fresh one-count latch.
            UploadFileSaveTask(this, key ?: "", info, response, CountDownLatch(1)).run()
        } else {
            ToastUtils.showShort(info?.error ?: "上传失败")
            target.popAddUploadTypeBinding.btnCommit.isEnabled = true
        }
    }
}
