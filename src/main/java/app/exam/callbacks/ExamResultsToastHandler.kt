/*
 * Stateless singleton that shows a failed results call's error message as a short toast.
 */
package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils
import app.network.ApiError

object ExamResultsToastHandler: (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        ToastUtils.showShort(error.errorMsg)
    }
}
