package app.global

import com.priridex.mednews.app.event.AppViewModel

object AppViewModelHolder {

    private val appViewModel: AppViewModel by lazy(AppViewModelInitializer)

    @JvmStatic
    fun getAppViewModel() = appViewModel
}
