/*
 * Opens the video details destination for a video card, passing id and table_name. It ignores a
 * tap within 500 ms of the last tap stored in the shared StringUtil.lastTime.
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
 * 文章视屏点击
 */
class VideoCardClickListener(private val holder: BaseViewHolder, private val article: Article) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - StringUtil.lastTime > 500) {
            val navController = Navigation.findNavController(holder.itemView)
            val bundle = Bundle()
            bundle.putInt("id", article.id)
            bundle.putString("table_name", article.table_name)
            NavHelper.navigate(navController, R.id.action_to_VideoDetailsFragment, bundle)
        }
        // This is updated on ignored taps as well, so each tap restarts the 500 ms window.
        StringUtil.lastTime = nowTime
    }
}
