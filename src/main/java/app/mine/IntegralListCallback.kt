/*
 * Receives one page of points records and either replaces or extends the adapter list. It then
 * closes the matching refresh or load-more spinner.
 */
package app.mine

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class IntegralListCallback(
    private val fragment: IntegralManegeFragment
) : Function1<ArrayList<*>, Unit> {

    override fun invoke(data: ArrayList<*>): Unit = fragment.run {
        loadsir
            .showSuccess()
        // Page 1 means a refresh, so the data replaces the list; later pages are appended. The
        // casts are unchecked, so a wrong element type fails only when an item is read.
        if (listPage == 1) {
            (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            IntegralManegeFragment.getAdapterOf(this).setList(data as ArrayList<UploadFileListData>)
        } else {
            (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
            IntegralManegeFragment.getAdapterOf(this).addData(data as ArrayList<UploadFileListData>)
        }
    }
}
