/*
 * Applies a page of upload files to UploadListFragment. When the fragment's isRefreshing flag is
 * set, the page replaces the adapter's list and the refresh ends, with the empty page shown if
 * nothing came back. Otherwise the page is appended and load-more ends, switching to the
 * no-more-data state when the page is empty.
 */
package app.mine

import android.util.Log
import app.callback.EmptyPage
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UploadListObserver(val uploadListFragment: UploadListFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as ArrayList<UploadFileListData>
        Log.i("TAG", "createObserver: $p1")
        // Success is shown before the branch so that an empty first page can still replace it with
        // the empty page.
        uploadListFragment.loadsir.showSuccess()
        if (uploadListFragment.isRefreshing) {
            uploadListFragment.isRefreshing = true
            uploadListFragment.adapterOf().setList(p1)
            (uploadListFragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishRefresh()
            if (p1.size == 0) {
                uploadListFragment.loadsir.showCallback(EmptyPage::class.java)
            }
        } else {
            uploadListFragment.isRefreshing = false
            if (p1.isEmpty()) {
                (uploadListFragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            }
            uploadListFragment.adapterOf().addData(p1)
            (uploadListFragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
