/*
 * Opens the article details screen for one feed card, passing the article's id and table_name in a
 * Bundle. It ignores a tap that comes within 500 ms of the last tap stored in StringUtil.lastTime,
 * a value shared with the other card listeners.
 */
package app.feed

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.navigation.NavHelper
import app.throttle.StringUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article

class ArticleCardClickListener(
    private val holder: BaseViewHolder,
    private val article: Article
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // The check is strictly greater than 500: with lastTime 1000, a tap at 1500 is ignored and
        // a tap at 1501 navigates.
        if (nowTime - StringUtil.lastTime > 500) {
            val navController = Navigation.findNavController(holder.itemView)
            val bundle = Bundle()
            bundle.putInt("id", article.id)
            bundle.putString("table_name", article.table_name)
            NavHelper.navigate(navController, R.id.action_to_ArticleDetailsFragment, bundle)
        }
        // This is stored even when the tap was ignored, so every tap restarts the 500 ms window.
        StringUtil.lastTime = nowTime
    }
}
