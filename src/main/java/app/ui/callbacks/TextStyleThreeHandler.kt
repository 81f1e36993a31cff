/*
 * Reports style 3 to the callback each time it is invoked, whatever the TextView.
 */
package app.ui.callbacks

import android.widget.TextView

class TextStyleThreeHandler(private val callback: TextStyleCallback) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        callback.onStyleSelected(3)
    }
}
