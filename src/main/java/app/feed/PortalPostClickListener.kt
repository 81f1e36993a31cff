/*
 * Opens the article details screen for a question-and-answer item. It uses the same 500 ms tap
 * suppression, shared through StringUtil.lastTime, as the other card listeners.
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

class PortalPostClickListener(
    private val holder: BaseViewHolder,
    private val article: Article
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - StringUtil.lastTime > 500) {
            val navController = Navigation.findNavController(holder.itemView)
            val bundle = Bundle()
            bundle.putInt("id", article.id)
            // The table name is fixed to portal_post for every item, whereas the other card
            // listeners forward article.table_name.
            bundle.putString("table_name", "portal_post")
            NavHelper.navigate(navController, R.id.action_to_ArticleDetailsFragment, bundle)
        }
        StringUtil.lastTime = nowTime
    }
}
