/*
 * Opens the article detail screen for a portal post, passing its id and the table name
 * portal_post. The click is skipped if StringUtil's shared timestamp shows the previous click came
 * 500 ms or less before it.
 */
package app.ui.home

import android.os.Bundle
import android.view.View

import androidx.navigation.findNavController

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article

import app.navigation.NavHelper
import app.throttle.StringUtil

class PortalClickListener(private val holder: BaseViewHolder,
                          private val article: Article) : View.OnClickListener{
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                NavHelper.navigate(holder.itemView.findNavController(),
                    R.id.action_to_ArticleDetailsFragment,getArguments())
            }
            // The timestamp is updated even when navigation was skipped, so taps spaced 500 ms or
            // less apart keep being ignored. For example, after a tap at 1000 ms, taps at 1400 and
            // 1800 ms both do nothing.
            StringUtil.lastTime = currentTime
        }

    private fun getArguments():Bundle{
        val bundle = Bundle()
        bundle.putInt("id", article.id)
        bundle.putString("table_name","portal_post")
        return bundle
    }
  }
