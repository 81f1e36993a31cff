/*
 * Shows a failed paper-list load as an error state in the fragment's loadsir container, passing
 * the error message through LoadSirUtils.
 */
package app.exam.callbacks

import ext.LoadSirUtils
import com.priridex.mednews.ui.fragment.home.exam.TestPagerFragment
import app.network.ApiError

class TestPagerErrorHandler(private val fragment: TestPagerFragment): (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        fragment.run {
            LoadSirUtils.showError(loadsir, error.errorMsg)
        }
    }
}
