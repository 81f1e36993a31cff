/*
 * Shows the loading view on the KnowledgeListFragment's load service.
 */
package app.ui.know

import ext.LoadSirUtils

class ShowLoadingAction(private val fragment: KnowledgeListFragment) : () -> Unit {
    override operator fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
    }
}
