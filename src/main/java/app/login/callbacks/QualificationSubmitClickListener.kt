/*
 * Throttled submit callback. If every fileIds entry is non-zero, it sends the first two ids to the
 * view model as the qualification upload. Otherwise it shows a toast saying an image is still
 * missing.
 */
package app.login.callbacks

import android.text.TextUtils
import android.util.Log
import android.view.View
import logging.LogConfig
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment

class QualificationSubmitClickListener(
    private val fragment: SetQualificationsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val timestamp = System.currentTimeMillis()
        // ignore repeated clicks within 500 ms
        if (timestamp - StringUtil.lastTime > 500L){
            // an id of 0 marks an image that has not been uploaded yet
            var falg = false
            // The list is turned into text only for the optional debug log.
            val toString = fragment.fileIds.toString()
            for (i in fragment.fileIds) {
                if (i == 0) {
                    falg = true
                    break
                }
            }
            if (LogConfig.jetpackMvvmLog) {
                if (!TextUtils.isEmpty(toString)) {
                    Log.d("JetpackMvvm", toString)
                }
            }
            if (!falg) {
                // Only indices 0 and 1 are sent, which are the front and back slots, and a list
                // with fewer than two entries throws here.
                SetQualificationsFragment.requestViewModelOf(fragment).uploadQualifications(fragment.fileIds[0], fragment.fileIds[1])
            } else ToastUtils.showShort("您还有图片没有上传")
        }
        StringUtil.lastTime = timestamp
    }
}
