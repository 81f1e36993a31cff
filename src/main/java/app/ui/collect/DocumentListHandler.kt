/*
 * Applies one page of favorite documents to FavoriteDocumentFragment's adapter, the same way the
 * collect handler does. It shows the success page first. On refresh it replaces the rows, ends the
 * refresh and shows the empty page on zero items. On load-more it appends the items or marks no
 * more data when the page is empty, then ends the load-more.
 */
package app.ui.collect

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DocumentListHandler (private val fragment: FavoriteDocumentFragment) : (ArrayList<Any>) -> Unit {
    override fun invoke(data: ArrayList<Any>) {
        fragment.loadSir.showSuccess()
        if(fragment.isRefresh){
            fragment.isRefresh=true
            fragment.pathWayAdapter.setList(data)
            (fragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishRefresh()
            if(data.size == 0){
                fragment.loadSir.showCallback(EmptyPage::class.java)
            }

        }else{
            //加载更多
            fragment.isRefresh=false
            if (data.isEmpty()) {
                //显示加载完成并且没有更多数据
                (fragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
            } else {
                //新增数据
                fragment.pathWayAdapter.addData(data)
            }
            (fragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
