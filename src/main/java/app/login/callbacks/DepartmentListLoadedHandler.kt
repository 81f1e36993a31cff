package app.login.callbacks

import com.priridex.mednews.data.entity.DepartmentListData
import com.priridex.mednews.ui.fragment.login.SetTagFragment

/**
 * Fills the parent department list, selects the first entry and loads its children.
 */
class DepartmentListLoadedHandler(
    private val fragment: SetTagFragment
) : (List<DepartmentListData>) -> Unit {
    override fun invoke(data: List<DepartmentListData>) {
        fragment.departments.addAll(data)
        fragment.myTagAdapter.notifyDataSetChanged()
        fragment.selectedParentIndex = 0
        fragment.myTagAdapter.selectedPosition = 0
        fragment.myTagAdapter.notifyDataSetChanged()
        // Throws on an empty list, since there is then no first department to query.
        SetTagFragment.peekRequestLoginViewModel(fragment).getChildDepartment(data[0].id)
    }
}
