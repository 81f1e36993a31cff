/*
 * Receives a FollowData result and updates the tv_focus label: hand_status 0 applies the unfocused
 * style, and any other value applies the focused one.
 */
package app.article.detail

import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment

class ArticleFollowStatusCallback(
    private val fragment: ArticleDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        // The cast throws ClassCastException on null or anything other than FollowData.
        val data = p1 as FollowData
        val handle = data.hand_status

        if (handle == 0) {
            val tvFocus = fragment.getCachedView<TextView>(R.id.tv_focus)
            fragment.applyUnFocused(tvFocus)
        } else {
            val tvFocus = fragment.getCachedView<TextView>(R.id.tv_focus)
            fragment.applyFocused(tvFocus)
        }

        return Unit
    }
}
