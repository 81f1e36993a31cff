/*
 * Opens the video details destination for a full-screen video row, carrying id and table_name. It
 * drops any tap that comes within 500 ms of the last tap recorded in StringUtil.lastTime.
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
 * 视频全屏点击
 */
class VideoScreenClickListener(private val holder: BaseViewHolder, private val article: Article) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // The check is strictly greater, so a tap exactly 500 ms after the previous one is still
        // ignored.
        if (nowTime - StringUtil.lastTime > 500) {
            val navController = Navigation.findNavController(holder.itemView)
            val bundle = Bundle()
            bundle.putInt("id", article.id)
            bundle.putString("table_name", article.table_name)
            NavHelper.navigate(navController, R.id.action_to_VideoDetailsFragment, bundle)
        }
        StringUtil.lastTime = nowTime
    }
}
