/*
 * Shows the followed-group list: an empty result switches the fragment's load service to its empty
 * state without touching the adapter, and otherwise success is shown and the list is replaced.
 */
package app.home

import ext.LoadSirUtils
import com.priridex.mednews.data.entity.Group
import com.priridex.mednews.ui.fragment.home.MyFocusFragment

class MyFocusListCallback(private val fragment: MyFocusFragment) : (ArrayList<Group>) -> Unit {
    override fun invoke(data: ArrayList<Group>) {
        if (data.size == 0) {
            LoadSirUtils.showEmpty(fragment.loadService)
        } else{
            fragment.loadService.showSuccess()
            MyFocusFragment.getAdapter(fragment).setList(data)
        }
    }
}
