/*
 * LoadSir page built from layout_empty; ProductListConsumer and VideoCollectSuccessCallback show
 * it.
 */
package app.callback

import com.kingja.loadsir.callback.Callback
import com.priridex.mednews.R

/**
 * LoadSir page shown when a list has nothing to show.
 */
class EmptyPage : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
