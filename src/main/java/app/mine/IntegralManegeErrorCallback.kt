package app.mine

import app.network.ApiError
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class IntegralManegeErrorCallback(
    private val fragment: IntegralManegeFragment
) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError): Unit = fragment.run {
        a4.a_2.K0(loadsir, "")
        (findCachedViewById(R.id.smartRefresh) as SmartRefreshLayout).j()
        (findCachedViewById(R.id.smartRefresh) as SmartRefreshLayout).r()
    }
}
