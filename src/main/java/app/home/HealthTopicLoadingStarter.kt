/*
 * Shows the loading state on the fragment's load service, then asks its view model for the topic
 * list.
 */
package app.home

import com.priridex.mednews.ui.fragment.home.HealthTopicFragment
import ext.LoadSirUtils

internal class HealthTopicLoadingStarter(private val fragment: HealthTopicFragment) : () -> Unit {

    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        HealthTopicFragment.viewModelOf(fragment).getTopicList()
    }
}
