/*
 * Handles a tap on a health topic banner by navigating from the row's view to the topic article
 * screen, passing topic_id and title in a Bundle.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.TopicListData
import app.throttle.StringUtil
import app.navigation.navigateTo

class HealthTopicClickListener(
    private val holder: BaseViewHolder,
    private val topic: TopicListData
) : View.OnClickListener {

    override fun onClick(p0: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within 500 ms
        if (currentTime - StringUtil.lastTime > 500L) {
            // The controller is looked up from holder.itemView. The row must therefore sit inside
            // a navigation host when tapped, or findNavController throws.
            Navigation.findNavController(holder.itemView).run {
                val bundle = Bundle()
                bundle.putInt("topic_id", topic.id)
                bundle.putString("title", topic.title)
                navigateTo(R.id.action_to_HealthTopicArticleFragment, bundle)
            }
        }
        StringUtil.lastTime = currentTime
    }
}
