/*
 * Handles the confirm click on the tag screen by choosing one department. When the child list has
 * entries, the selected child is used; when it is empty, the selected parent is used, and an index
 * of -1 means no selection. With action type 0 the choice is saved to the user profile through the
 * view model. Any other type posts the choice on EventBus and then navigates up.
 */
package app.login.callbacks

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.DepartmentListData
import com.priridex.mednews.ui.fragment.login.SetTagFragment
import event.DepartmentSelectedEvent
import app.navigation.NavHelper
import org.greenrobot.eventbus.EventBus
import app.throttle.StringUtil

class DepartmentSelectClickListener(
    private val fragment: SetTagFragment,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // StringUtil.lastTime is one global timestamp that PasswordSubmitClickListener also uses,
        // so a click on either listener throttles the other.
        val currentTime = System.currentTimeMillis()
        // ignore clicks within 500 ms of the previous one
        if (currentTime - StringUtil.lastTime > 500L) {

            var mAdapter = SetTagFragment.peekMyChildTagAdapter(fragment)
            val mList = mAdapter.data

            var mDepartment: DepartmentListData?
            val hasChildEmpty =
                mList.isEmpty() && fragment.selectedParentIndex != -1
            val hasChildAvailable =
                fragment.selectedChildIndex != -1 && mList.isNotEmpty()

            // An empty child list falls back to the parent at selectedParentIndex in
            // fragment.departments; a non-empty list reads the child at selectedChildIndex.
            if (mList.isEmpty()) {
                mDepartment = if (fragment.selectedParentIndex != -1) {
                    fragment.departments[fragment.selectedParentIndex]
                } else {
                    null
                }
            } else {
                mDepartment = if (fragment.selectedChildIndex != -1) {
                    mList[fragment.selectedChildIndex]
                } else {
                    null
                }
            }

            // A missing selection becomes 0, which the type-0 branch treats as nothing chosen;
            // departmentTag is overwritten even in that case.
            var dept_id = mDepartment?.id ?: 0

            fragment.departmentTag = dept_id

            if (actionType == 0) {
                if (dept_id != 0) {
                    // A nonzero departmentId is kept and only a zero id takes the new choice,
                    // while departmentTag always gets it. Example: departmentId 5 with choice 12
                    // sends id 5 and tag 12.
                    fragment.departmentId = if (fragment.departmentId != 0) {
                        fragment.departmentId
                    } else {
                        dept_id
                    }
                    SetTagFragment.peekRequestMineViewModel(fragment).getSetUser(
                        fragment.userNickname,
                        fragment.sex,
                        fragment.avatar,
                        fragment.departmentId,
                        fragment.departmentTag,
                        fragment.hospital,
                        fragment.professionalId
                    )
                } else {
                    ToastUtils.showShort("未选择标签")
                }
            } else {
                // These flags check the indexes directly rather than dept_id, so a chosen
                // department whose id is 0 is still posted.
                if (hasChildEmpty) {
                    EventBus.getDefault().post(
                        DepartmentSelectedEvent(
                            actionType,
                            fragment.departments[fragment.selectedParentIndex]
                        )
                    )
                    // The event is posted before navigating up, so it is already sent when the
                    // previous screen returns.
                    NavHelper.findNavController2(fragment).navigateUp()
                } else if (hasChildAvailable) {
                    EventBus.getDefault().post(
                        DepartmentSelectedEvent(
                            actionType,
                            mList[fragment.selectedChildIndex]
                        )
                    )
                    NavHelper.findNavController2(fragment).navigateUp()
                } else {
                    ToastUtils.showShort("未选择标签")
                }
            }
        }
        // This also runs for ignored clicks, so taps less than 500 ms apart keep being ignored:
        // taps at 0, 400 and 800 ms accept only the first.
        StringUtil.lastTime = currentTime
    }
}
