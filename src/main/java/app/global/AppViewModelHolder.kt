/*
 * Holds one app-wide AppViewModel, which is created on first read and then reused.
 */
package app.global

import com.priridex.mednews.app.event.AppViewModel

object AppViewModelHolder {

    @JvmStatic
    val appViewModel: AppViewModel by lazy(AppViewModelInitializer)
}
