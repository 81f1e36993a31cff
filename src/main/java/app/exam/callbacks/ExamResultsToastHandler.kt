package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils
import network.ApiError

/**
 * Shows the API error message as a toast.
 */
object ExamResultsToastHandler: (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        ToastUtils.a(error.errorMsg)
    }
}
