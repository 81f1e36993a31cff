/*
 * Starts a single-file upload on UploadFileFragment: when a file is chosen it disables the commit
 * button and asks the view model for an upload token, and when none is chosen it only shows a
 * toast.
 */
package app.mine

import android.view.View
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment

class UploadClickListener(val uploadFragment: UploadFileFragment) :View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            if(uploadFragment.file == null) {
                ToastUtils.showShort("请先选择文件")
                // The timestamp is recorded before returning because the return skips the update
                // at the end.
                StringUtil.lastTime = currentClickTime
                return
            }
            uploadFragment.popAddUploadTypeBinding.btnCommit.isEnabled = false
            uploadFragment.getRequestMineViewModelOf().getUploadToken_2()
        }
        StringUtil.lastTime = currentClickTime
    }
}
