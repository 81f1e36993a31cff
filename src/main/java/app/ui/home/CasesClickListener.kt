/*
 * Opens the article detail screen when a case row is clicked, passing the article id and the table
 * name cases. A click is ignored if it comes 500 ms or less after the previous one. The time of
 * that previous click is kept in StringUtil, and the portal and video listeners also read and
 * write it.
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

class CasesClickListener(private val holder: BaseViewHolder, private val article: Article):View.OnClickListener {

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - StringUtil.lastTime > 500) {
                NavHelper.navigate(holder.itemView.findNavController(),
                    R.id.action_to_ArticleDetailsFragment,getArguments())
            }
            StringUtil.lastTime = currentTime
        }
    private fun getArguments():Bundle{
        val bundle = Bundle()
        bundle.putInt("id", article.id)
        bundle.putString("table_name","cases")
        return bundle
    }
    }
