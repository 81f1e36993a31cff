/*
 * Binds a topic list to the fragment: it marks the load as successful, replaces the adapter's
 * list, then switches to the empty state if the list has no items.
 */
package app.home

import com.priridex.mednews.data.entity.TopicListData
import com.priridex.mednews.ui.fragment.home.HealthTopicListFragment
import ext.LoadSirUtils

internal class HealthTopicListBinder(private val fragment: HealthTopicListFragment) : (ArrayList<TopicListData>) -> Unit {

    override fun invoke(data: ArrayList<TopicListData>) {
        fragment.loadsir.showSuccess()
        HealthTopicListFragment.adapterOf(fragment).setList(data)
        if (data.size == 0) {
            LoadSirUtils.showEmpty(fragment.loadsir)
        }
    }
}
