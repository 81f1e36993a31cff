/*
 * Loading page for LoadSir built from layout_loading; its onReloadEvent returns true, which tells
 * LoadSir the tap is handled, so no reload starts mid-load.
 */
package app.callback

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.priridex.mednews.R

/**
 * LoadSir page shown while a page loads.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading

    /** A page still loading takes no retry. */
    override fun onReloadEvent(context: Context, view: View) = true
}
