/*
 * Opens the video details screen for a collected video, passing the article id and table_name,
 * under the same shared 500 ms guard as the other listeners.
 */
package ui.collect

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CollectData

import app.navigation.NavHelper
import app.throttle.StringUtil

class VideoClickListener(
    val holder: BaseViewHolder,
    val data: CollectData
) : View.OnClickListener{
    override fun onClick(view: View) {
        var currentTime = System.currentTimeMillis();
        // The test is strictly greater than, so a tap exactly 500 ms after the previous one is
        // still ignored; the stamp below moves even when the guard rejects a tap.
        if (currentTime - StringUtil.lastTime > 500) {
            NavHelper.navigate(Navigation.findNavController(holder.itemView), R.id.action_to_VideoDetailsFragment,
                Bundle().apply {
                    this.putInt("id", data.articles.id)
                    this.putString("table_name",data.table_name)
                }, 4)
        }
        StringUtil.lastTime = currentTime;
    }

}
