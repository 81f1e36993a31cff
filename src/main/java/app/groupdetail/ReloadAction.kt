/*
 * Reload handler for the group list's LoadSir page: it shows the loading page and requests page 1
 * of the current list type.
 */
package app.groupdetail

import ext.LoadSirUtils

class ReloadAction(private val fragment: GroupDetailsFragment2) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        fragment.loadData(1, fragment.listType)
    }
}
