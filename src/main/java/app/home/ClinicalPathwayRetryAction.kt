/*
 * Retry for the clinical-pathway screen: it shows the loading state, then asks the view model
 * again for documents of the fragment's mType.
 */
package app.home

import ext.LoadSirUtils
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment

class ClinicalPathwayRetryAction(private val fragment: ClinicalPathwayFragment) : () -> Unit {
    override fun invoke() {
        val s = fragment
        LoadSirUtils.showLoading(s.loadsir)
        ClinicalPathwayFragment.getViewModelOf(s).getDocumentSelection(s.mType)
    }
}
