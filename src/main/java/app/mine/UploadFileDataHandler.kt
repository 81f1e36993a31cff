package app.mine

import actions.LoadMoreCallback
import android.text.TextUtils
import android.util.Log
import app.camera.task.ItemClickCallback
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import logging.LogConfig
import upload.QNUploadManager
import upload.UploadOptions

class UploadFileDataHandler(val fragment : UploadFileFragment): (String) -> Unit {

    override fun invoke(data: String) {
        // Logs only that a token arrived, never its value.
        if (LogConfig.getJetpackMvvmLog() && !TextUtils.isEmpty(data)) {
            Log.d("JetpackMvvm", "upload token received")
        }
        val uploader=QNUploadManager()
        // The timestamp folder keeps two uploads with the same title from sharing a key, e.g.
        // "app/1700000000000/report".
        val key = "app/" + System.currentTimeMillis() + "/" +
                fragment.popAddUploadTypeBinding.fileTitleEdit.text.toString()
        // data 为上传凭证
        uploader.put(fragment.getFile(), key, data,
            ItemClickCallback(10,fragment)
            ,UploadOptions(LoadMoreCallback(14,fragment))
        )
    }

}
