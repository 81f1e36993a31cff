/*
 * Opens the popup for choosing a title and type for the selected file on UploadFileFragment. After
 * the throttle it shows a toast if no file is chosen; otherwise it passes the
 * popAddUploadTypeBinding root and the add-upload-type view to DatePopupHelper.createAddUpload,
 * keeps the result in uploadTypePopup, and prefills the title field with the file's name.
 */
package app.mine

import android.view.View
import app.media.DatePopupHelper
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment

class UploadTypeClickListener(val uploadFragment: UploadFileFragment) : View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            if(uploadFragment.file == null) {
                ToastUtils.showShort("请先选择文件")
                StringUtil.lastTime = currentClickTime
                return
            }
            uploadFragment.uploadTypePopup = DatePopupHelper.instance.createAddUpload(
                uploadFragment.mActivity,
                uploadFragment.popAddUploadTypeBinding.root,
                uploadFragment.getCachedView(R.id.tv_add_upload_type) as ShapeTextView
            )
            uploadFragment.popAddUploadTypeBinding.fileTitleEdit.setText(uploadFragment.file?.name)
        }
        StringUtil.lastTime = currentClickTime
    }
}
