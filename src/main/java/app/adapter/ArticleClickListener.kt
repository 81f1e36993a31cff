/*
 * Opens the article detail screen for one Article when its view is clicked, passing the article id
 * and a fixed table name in a Bundle. The click passes two throttles in series: a 500 ms gap check
 * on the shared StringUtil.lastTime, then NavHelper's own debounce.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import app.navigation.NavHelper
import app.throttle.StringUtil

class ArticleClickListener(
    private val holder: BaseViewHolder,
    private val article: Article
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastTime = StringUtil.lastTime
        val l = currentTimeMillis - lastTime
        if (l > 500) {
            val navController = Navigation.findNavController(holder.itemView)
            val bundle = Bundle()
            bundle.putInt("id", article.id)
            bundle.putString("table_name", "portal_post")
            NavHelper.navigate(
                navController, R.id.action_to_ArticleDetailsFragment,
                bundle, 500
            )
        }
        // Stamped on every click, even a dropped one, so taps 400 ms apart keep blocking each
        // other, since every gap is 400 and never over 500.
        StringUtil.lastTime = currentTimeMillis

    }
}
