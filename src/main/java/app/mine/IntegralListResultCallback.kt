package app.mine

import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList

class IntegralListResultCallback(val fragment: IntegralAllListFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(result: ArrayList<*>) {
        fragment.run {
            // Page 1 replaces the list and ends the refresh animation; later pages append and end
            // load-more.
            if (pageNumber == 1) {
                (findCachedViewById(R.id.smartRefresh) as SmartRefreshLayout).r()
                integralListAdapterOf().setList(result)
            } else {
                (findCachedViewById(R.id.smartRefresh) as SmartRefreshLayout).j()
                integralListAdapterOf().s(result)
            }
        }
    }
}
