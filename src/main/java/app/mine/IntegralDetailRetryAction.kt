/*
 * Wraps the fragment's retryLoad as a no-argument callback for retry hooks.
 */
package app.mine

import com.priridex.mednews.ui.fragment.mine.IntegralDetailFragment

class IntegralDetailRetryAction(
    private val fragment: IntegralDetailFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.retryLoad()
    }
}
