/*
 * Reports style 2 to the callback each time it is invoked, whatever the TextView.
 */
package app.ui.callbacks

import android.widget.TextView

class TextStyleTwoHandler(private val callback: TextStyleCallback) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        callback.onStyleSelected(2)
    }
}
