/*
 * On a failed explanation load, leaves the AnswerParseFragment by navigating up through NavHelper
 * and then shows the error message as a short toast.
 */
package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import app.navigation.NavHelper
import app.network.ApiError

class AnswerParseErrorHandler(private val fragment: AnswerParseFragment): (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        fragment.run {
            NavHelper.findNavController(this).navigateUp()
        }

        ToastUtils.showShort(error.errorMsg)
    }
}
