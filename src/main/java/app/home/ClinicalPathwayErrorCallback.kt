/*
 * Handles a failed clinical-pathway request by showing the error message as a short toast and
 * putting the same message on the fragment's load-state layout.
 */
package app.home

import ext.LoadSirUtils
import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment

class ClinicalPathwayErrorCallback(private val fragment: ClinicalPathwayFragment) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        ToastUtils.showShort(it.errorMsg)
        LoadSirUtils.showError(fragment.loadsir, it.errorMsg)
    }
}
