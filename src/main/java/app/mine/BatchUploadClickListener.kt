/*
 * Handles the batch-upload button of an upload fragment: after a 500 ms click throttle it checks
 * that file types were chosen and that the agreement checkbox is ticked, then serialises the
 * fragment's fileTypes to JSON and hands it to the view model's batchUpload as the request body.
 * The throttle timestamp lives in StringUtil.lastTime, which every listener in these files reads
 * and writes, so a click on any one of them is ignored within 500 ms of a click on another.
 */
package app.mine

import android.view.View
import android.widget.CheckBox
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class BatchUploadClickListener(val uploadFragment :UploadFileFragment) : View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            if (!uploadFragment.fileTypes.isEmpty()) {
                if (uploadFragment.popAddUploadTypeBinding.fileTitleEdit.text.toString().length != 0 || uploadFragment.file != null) {
                    ToastUtils.showShort("请添加文件标题和类型")
                    StringUtil.lastTime = currentClickTime
                    return
                }
                if ((uploadFragment.getCachedView(R.id.checkbox) as CheckBox).isChecked) {
                    uploadFragment.agreeChecked = false
                    LogUtils.json(GsonUtils.toJson(uploadFragment.fileTypes))
                    var mediaType =
                        "application/json".toMediaTypeOrNull()
                    // The body is built from the same JSON serialisation that is logged above and
                    // is sent with the application/json media type.
                    var requestBody: RequestBody = RequestBody.create(
                        mediaType,
                        GsonUtils.toJson(uploadFragment.fileTypes)
                    )
                    uploadFragment.getRequestMineViewModelOf().batchUpload(requestBody)
                } else {
                    ToastUtils.showShort("请先阅读并同意《蓝海示例集团上传协议》")
                }
            } else {
                ToastUtils.showShort("请至少选择一个文件")
            }
        }
        // This also runs for ignored clicks, so taps that keep arriving less than 500 ms apart are
        // ignored until a 500 ms pause.
        StringUtil.lastTime = currentClickTime
    }
}
