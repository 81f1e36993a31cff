/*
 * Closes SetFragment's loadingPopup when run; a null popup makes it do nothing.
 */
package app.mine

import com.priridex.mednews.ui.fragment.mine.SetFragment

/**
 * Posted by SetUserCallback half a second after the profile is saved: closes the "正在修改..."
 * popup of the profile screen.
 */
class LoadingDismissAction(private val fragment: SetFragment) : Runnable {
    override fun run() {
        fragment.loadingPopup?.dismiss()
    }
}
