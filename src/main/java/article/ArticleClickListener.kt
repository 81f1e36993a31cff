/*
 * Opens the article details screen for a row, passing the article's id and table name, unless the
 * tap came too soon after the previous one.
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

class ArticleClickListener(private val holder: BaseViewHolder, private val article : Article) : View.OnClickListener {

    override fun onClick(v: View) {
        val shortClickThreshold: Long = 500
        val now = System.currentTimeMillis()
        val lastTime: Long = StringUtil.lastTime

        // Taps at 1000 ms and then 1400 ms differ by 400, which is not over 500, so the second tap
        // does nothing; a gap of exactly 500 is also rejected.
        if (now - lastTime > shortClickThreshold) {
            val controller: NavController = Navigation.findNavController(holder.itemView)
            NavHelper.navigate(
                controller,
                R.id.action_to_ArticleDetailsFragment,
                Bundle().apply {
                    putInt("id", article.id)
                    putString("table_name", article.table_name)
                },
                4
            )
        }
        // Stored even for ignored taps, so steady quick taps never navigate.
        StringUtil.lastTime = now
    }
}
