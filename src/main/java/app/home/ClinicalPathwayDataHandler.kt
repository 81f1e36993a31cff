/*
 * Applies a filter selection to ClinicalPathwayFragment and requests its document list again from
 * page 1. The first year and scope entries become the filter ids, and so does the first department
 * entry when mType is 1; otherwise the earlier departmentId is sent unchanged. Each list that is
 * read must hold at least one item.
 */
package app.home

import com.priridex.mednews.data.entity.DocumentSelectionData
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment

class ClinicalPathwayDataHandler(
    private val fragment: ClinicalPathwayFragment
) : (DocumentSelectionData) -> Unit {
    override fun invoke(data: DocumentSelectionData) {
        with(fragment) {
            fragment.mSelectionData = data
            fragment.yearId = data.year[0].id.toString()
            if (fragment.mType == 1) {
                fragment.departmentId = data.department[0].id.toString()
            }
            fragment.scopeId = data.scope[0].id.toString()
            fragment.page = 1
            ClinicalPathwayFragment.getViewModelOf(fragment)
                .getDocumentList(
                    fragment.mType.toString(),
                    "",
                    fragment.yearId,
                    fragment.departmentId,
                    fragment.scopeId,
                    fragment.page
                )
        }
    }
}
