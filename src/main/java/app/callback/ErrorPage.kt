/*
 * LoadSir failure page built from layout_error, leaving onReloadEvent at its default.
 */
package app.callback

import com.kingja.loadsir.callback.Callback
import com.priridex.mednews.R

/**
 * LoadSir page shown when a request fails; a tap retries.
 */
class ErrorPage : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
