/*
 * Opens the article details destination for a cases item, the same action the article listener
 * uses, with its article id and table_name as arguments.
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

class CasesClickListener(
    val holder: BaseViewHolder,
    val data: CollectData
) : View.OnClickListener{
    override fun onClick(view: View) {
        var currentTime = System.currentTimeMillis();
        // StringUtil.lastTime is shared with the article and video listeners, so a tap on any of
        // the three item types within 500 ms of another tap is dropped.
        if (currentTime - StringUtil.lastTime > 500) {
            NavHelper.navigate(Navigation.findNavController(holder.itemView), R.id.action_to_ArticleDetailsFragment,
                Bundle().apply {
                    this.putInt("id", data.articles.id)
                    this.putString("table_name",data.table_name)
                },4)
        }
        StringUtil.lastTime = currentTime;
    }

}
