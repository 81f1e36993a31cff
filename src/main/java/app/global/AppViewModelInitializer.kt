/*
 * Supplies the lazy initializer that fetches the AppViewModel instance from App.
 */
package app.global

import com.priridex.mednews.app.App
import com.priridex.mednews.app.event.AppViewModel

internal object AppViewModelInitializer: Function0<AppViewModel> {

    override fun invoke() = App.getAppViewModelInstance()
}
