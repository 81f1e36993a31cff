/*
 * Retry action for CasesCollectFragment: it shows the loading page and requests page 1 of the
 * "cases" list again.
 */
package app.browse

import ext.LoadSirUtils

class ReloadAction(private val owner: CasesCollectFragment) : () -> Unit {
    override fun invoke() {
        val o = owner
        LoadSirUtils.showLoading(o.loadsir)
        viewModelOf(o).getBrowseList("cases", 1)
    }

    private fun viewModelOf(o: CasesCollectFragment) =
        CasesCollectFragment.viewModelOf(o)
}
