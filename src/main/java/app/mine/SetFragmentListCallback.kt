/*
 * Stores the loaded professional options on the fragment for later selection.
 */
package app.mine

import com.priridex.mednews.data.entity.ProfessionalListData
import com.priridex.mednews.ui.fragment.mine.SetFragment

internal class SetFragmentListCallback(
    private val fragment: SetFragment
) : Function1<ArrayList<*>, Unit> {

    override fun invoke(data: ArrayList<*>) {
        // The cast is unchecked, so element types aren't checked until items are read.
        @Suppress("UNCHECKED_CAST")
        fragment.professionalList = data as ArrayList<ProfessionalListData>
    }
}
