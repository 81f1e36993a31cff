/*
 * Opens the article details screen for one collected item, passing its article id and table_name,
 * unless the last tap came within 500 ms.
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

class ArticleClickListener(
    val holder: BaseViewHolder,
    val data: CollectData
) : View.OnClickListener{
    override fun onClick(view: View) {
        var currentTime = System.currentTimeMillis();
        if (currentTime - StringUtil.lastTime > 500) {
            NavHelper.navigate(Navigation.findNavController(holder.itemView), R.id.action_to_ArticleDetailsFragment,
                Bundle().apply {
                    this.putInt("id", data.articles.id)
                    this.putString("table_name",data.table_name)
                }, 4)
        }
        // This is stamped on every tap, accepted or not. After an accepted tap at 0 ms, taps at
        // 300 and 700 ms are both ignored, because each is measured from the tap just before it.
        StringUtil.lastTime = currentTime;
    }

}
