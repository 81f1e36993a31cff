/*
 * Handles a comment request result passed in as an ApiError: only errCode 0 switches the
 * fragment's load page to success, and any other code leaves it as it is.
 */
package app.mine

import com.priridex.mednews.ui.fragment.mine.MyCommentFragment
import ext.LoadSirUtils
import app.network.ApiError

class CommentResultHandler(val fragment: MyCommentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as ApiError
        if (p1.errCode == 0) {
            //说明成功了
            LoadSirUtils.showSuccess(fragment.loadsir)
        }
    }
}
