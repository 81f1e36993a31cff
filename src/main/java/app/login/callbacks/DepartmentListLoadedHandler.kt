/*
 * Adds loaded departments to the tag fragment, selects the first one, then asks the login view
 * model for that department's child departments.
 */
package app.login.callbacks

import com.priridex.mednews.data.entity.DepartmentListData
import com.priridex.mednews.ui.fragment.login.SetTagFragment

class DepartmentListLoadedHandler(
    private val fragment: SetTagFragment
) : (List<DepartmentListData>) -> Unit {
    override fun invoke(data: List<DepartmentListData>) {
        fragment.departments.addAll(data)
        fragment.myTagAdapter.notifyDataSetChanged()
        // Index 0 is set on both the fragment and the adapter so they agree, and the second
        // refresh redraws that highlight.
        fragment.selectedParentIndex = 0
        fragment.myTagAdapter.selectedPosition = 0
        fragment.myTagAdapter.notifyDataSetChanged()
        // Children are loaded only when there is a first department to query.
        data.firstOrNull()?.let { SetTagFragment.peekRequestLoginViewModel(fragment).getChildDepartment(it.id) }
    }
}
