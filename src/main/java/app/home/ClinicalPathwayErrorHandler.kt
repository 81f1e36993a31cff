/*
 * Reports an API failure on ClinicalPathwayFragment twice with the same errorMsg: as a short toast
 * and as the error page of its loadsir.
 */
package app.home

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import ext.LoadSirUtils
import app.network.ApiError

class ClinicalPathwayErrorHandler(
    private val fragment: ClinicalPathwayFragment
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        ToastUtils.showShort(error.errorMsg)
        LoadSirUtils.showError(fragment.loadsir, error.errorMsg)
    }
}
