package ext

import app.dialog.BaseFragment
import app.listeners.BaseMvvmActivity
import app.network.ApiError
import state.Resource

/**
 * Shows a request's state on a screen: loading shows the dialog; data hides it and goes to
 * [onSuccess]; an error hides it, lets the screen handle the error, then goes to [onError].
 */
fun <T> BaseFragment<*>.parseState(
    resultState: Resource<T>,
    onSuccess: (T) -> Unit,
    onError: ((ApiError) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is Resource.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is Resource.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is Resource.Error -> {
            dismissLoading()
            handleError(resultState.error)
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * The same for an activity: loading goes to its [BaseMvvmActivity.showMessage]; data or an error
 * ends it through [BaseMvvmActivity.toggleLoading], then goes to [onSuccess] or [onError].
 */
fun <T> BaseMvvmActivity<*>.parseState(
    resultState: Resource<T>,
    onSuccess: (T) -> Unit,
    onError: ((ApiError) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is Resource.Loading -> {
            showMessage(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is Resource.Success -> {
            toggleLoading()
            onSuccess(resultState.data)
        }
        is Resource.Error -> {
            toggleLoading()
            onError?.invoke(resultState.error)
        }
    }
}
