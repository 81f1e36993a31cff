/*
 * Success callback for the department list load on the tag screen; it puts the list into the
 * child-tag adapter and sets the confirm button and empty-state layout from whether the list is
 * empty.
 */
package app.login.callbacks

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DepartmentListData
import com.priridex.mednews.ui.fragment.login.SetTagFragment

class DepartmentListLoadHandler(
    private val fragment: SetTagFragment,
) : (List<DepartmentListData>) -> Unit {

    override fun invoke(data: List<DepartmentListData>) {
        SetTagFragment.peekMyChildTagAdapter(fragment).setList(data)
        (fragment.getCachedView(R.id.btn_sure) as Button).isEnabled = data.isEmpty()
        ((fragment.getCachedView(R.id.ll_empty) as RelativeLayout)).visibility =
            if (data.isEmpty()) View.VISIBLE else View.GONE
    }
}
