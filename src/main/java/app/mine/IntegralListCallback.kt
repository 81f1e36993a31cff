package app.mine

import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class IntegralListCallback(
    private val fragment: IntegralManegeFragment
) : Function1<ArrayList<*>, Unit> {

    override fun invoke(data: ArrayList<*>): Unit = fragment.run {
        loadsir
            .a()
        if (listPage == 1) {
            (findCachedViewById(R.id.smartRefresh) as SmartRefreshLayout).r()
            IntegralManegeFragment.getAdapterOf(this).setList(data)
        } else {
            (findCachedViewById(R.id.smartRefresh) as SmartRefreshLayout).j()
            IntegralManegeFragment.getAdapterOf(this).s(data)
        }
    }
}
