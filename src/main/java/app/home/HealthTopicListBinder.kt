package app.home

import com.priridex.mednews.ui.fragment.home.HealthTopicListFragment
import loadsir.LoadSirUtils

internal class HealthTopicListBinder(private val fragment: HealthTopicListFragment) : (ArrayList<*>) -> Unit {

    override fun invoke(data: ArrayList<*>) {
        // Shows the content first, then switches to the empty state when the list has no items.
        fragment.loadsir.showContent()
        HealthTopicListFragment.adapterOf(fragment).setList(data)
        if (data.size == 0) {
            LoadSirUtils.showEmpty(fragment.loadsir)
        }
    }
}
