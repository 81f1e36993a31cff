/*
 * Runs a date-range search on IntegralAllListFragment once both ends are set. After the 500 ms
 * throttle it shows a toast naming the first missing date; otherwise it closes the popup and
 * requests the upload list with the fragment's type, status and the two date ids.
 */
package app.mine

import android.view.View
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.example.zhouwei.library.CustomPopWindow

class IntegralSearchClickListener(val fragment: IntegralAllListFragment,val confirmHolder: CustomPopWindow) :View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            // DateRangeClickListener resets a rejected end date to an empty string, so that case
            // is caught here as a missing end date.
            if (fragment.startDateId.length == 0) {
                ToastUtils.showShort("请选择开始时间")
            } else if (fragment.endDateId.length == 0) {
                ToastUtils.showShort("请选择结束时间")
            } else {
                confirmHolder.dissmiss()
                // A new date range restarts paging at page 1, so the result replaces the list; the
                // other filters stay. The trailing argument is always 0.
                fragment.pageNumber = 1
                fragment.requestViewModelOf().getUploadList(
                    fragment.typeId,
                    fragment.pageNumber,
                    fragment.statusId,
                    fragment.startDateId,
                    fragment.endDateId,
                    0
                )
            }
        }
        StringUtil.lastTime = currentClickTime
    }
}
