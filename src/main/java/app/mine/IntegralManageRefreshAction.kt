/*
 * Wraps the management fragment's refresh() as a no-argument function value.
 */
package app.mine

import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment

class IntegralManageRefreshAction(val fragment: IntegralManegeFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
