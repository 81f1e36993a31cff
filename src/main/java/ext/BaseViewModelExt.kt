package ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigation.RequestCoroutine
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.jetpackarch.network.BaseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.Resource

/**
 * Runs [block] in this view model's scope and posts its loading, data or error into [resultState].
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<Resource<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    RequestCoroutine(
        isShowDialog,
        resultState as MutableLiveData<Resource<Any>>,
        loadingMessage,
        block as suspend () -> BaseResponse<Any>
    ).execute()
}
