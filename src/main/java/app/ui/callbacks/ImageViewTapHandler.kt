/*
 * Wraps an action as an ImageView handler and runs it whatever view is passed.
 */
package app.ui.callbacks

import android.widget.ImageView

class ImageViewTapHandler(private val action: () -> Unit) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        action()
    }
}
