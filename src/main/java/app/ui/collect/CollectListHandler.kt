/*
 * Applies one page of collected items to CollectFragment. The load page first switches to success.
 * In refresh mode it replaces the rows, ends the refresh and shows the empty page when there are
 * zero items. In load-more mode it appends the items or, on an empty page, marks that no more data
 * remains, and then ends the load-more.
 */
package app.ui.collect

import app.callback.EmptyPage
import com.priridex.mednews.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.priridex.mednews.data.entity.CollectData

class CollectListHandler (private val fragment: CollectFragment) : (ArrayList<CollectData>) -> Unit {
    override fun invoke(data: ArrayList<CollectData>) {
        fragment.loadSir.showSuccess()
        if(fragment.isRefresh){
            fragment.isRefresh=true
            fragment.collectAdapter.setList(data)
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
                fragment.collectAdapter.addData(data)
            }
            (fragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).finishLoadMore()
        }
    }
}
