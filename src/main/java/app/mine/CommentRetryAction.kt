/*
 * Retry action for the comment list: it shows the loading page, then requests comments again from
 * page 1.
 */
package app.mine

import com.priridex.mednews.ui.fragment.mine.MyCommentFragment
import ext.LoadSirUtils

class CommentRetryAction(val fragment: MyCommentFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        fragment.viewModelOf().getMeComment(1)
    }
}
