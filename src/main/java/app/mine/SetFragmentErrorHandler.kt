/*
 * On a failed profile request, shows the server message and closes the loading popup.
 */
package app.mine

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.mine.SetFragment

internal class SetFragmentErrorHandler(
    private val fragment: SetFragment
) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError): Unit = fragment.run {
        ToastUtils.showShort(it.errorMsg)
        // Throws if loadingPopup is null.
        loadingPopup!!.dismiss()
    }
}
