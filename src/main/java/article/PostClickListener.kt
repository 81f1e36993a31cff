/*
 * Opens the article details screen with the article's id and table name. It skips taps within 500
 * ms of the last tap, which either this listener or ArticleClickListener records, since both share
 * StringUtil.lastTime.
 */
package article

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import app.navigation.NavHelper
import app.throttle.StringUtil

class PostClickListener(private val holder: BaseViewHolder, private val article: Article) : View.OnClickListener {

    override fun onClick(v: View) {
        val shortClickThreshold: Long = 500
        val now = System.currentTimeMillis()
        val lastTime: Long = StringUtil.lastTime

        if (now - lastTime > shortClickThreshold) {
            val controller: NavController = Navigation.findNavController(holder.itemView)
            NavHelper.navigate(
                controller,
                R.id.action_to_ArticleDetailsFragment,
                Bundle().apply {
                    putInt("id", article.id)
                    // A null table_name is sent as "portal_post".
                    putString("table_name", article.table_name ?: "portal_post")
                },
                4
            )
        }
        // Recorded even for skipped taps, so a tap 400 ms after a skipped one is skipped too.
        StringUtil.lastTime = now
    }
}
