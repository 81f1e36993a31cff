/*
 * Handles loaded topic data for a HealthTopicFragment: it marks the fragment's load-state view as
 * successful, then passes the list to its banner.
 */
package app.home

import com.priridex.mednews.data.entity.TopicListData
import com.priridex.mednews.ui.fragment.home.HealthTopicFragment

internal class BannerDataHandler(private val fragment: HealthTopicFragment) : (ArrayList<TopicListData>) -> Unit {
    override fun invoke(list: ArrayList<TopicListData>) {
        fragment.loadsir.showSuccess()
        fragment.mBanner.refreshData(list)
    }
}
