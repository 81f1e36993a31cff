/*
 * Handles a tap on a case card by opening the same article details destination as article cards,
 * with the item's id and table_name in the Bundle.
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

/**
 * 病例点击事件
 */
class CasesCardClickListener(private val holder: BaseViewHolder, private val article: Article) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // StringUtil.lastTime is shared with the other card listeners, so a tap within 500 ms of
        // the last tap on any of them is ignored.
        if (nowTime - StringUtil.lastTime > 500) {
            val navController = Navigation.findNavController(holder.itemView)
            val bundle = Bundle()
            bundle.putInt("id", article.id)
            bundle.putString("table_name", article.table_name)
            NavHelper.navigate(navController, R.id.action_to_ArticleDetailsFragment, bundle)
        }
        StringUtil.lastTime = nowTime
    }
}
