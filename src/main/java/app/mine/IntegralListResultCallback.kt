/*
 * Applies one page of integral list results to the fragment: on page 1 it ends the pull-to-refresh
 * and replaces the adapter's list, and on any other page it ends load-more and appends.
 */
package app.mine

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList

class IntegralListResultCallback(val fragment: IntegralAllListFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(result: ArrayList<*>) {
        fragment.run {
            // pageNumber is read when the result arrives, so it must still match the page that was
            // requested.
            if (pageNumber == 1) {
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
                integralListAdapterOf().setList(result as ArrayList<UploadFileListData>)
            } else {
                (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
                integralListAdapterOf().addData(result as ArrayList<UploadFileListData>)
            }
        }
    }
}
