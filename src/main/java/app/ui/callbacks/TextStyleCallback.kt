/*
 * Single-method listener; implementers receive the picked style number.
 */
package app.ui.callbacks

/**
 * Receives the text style (1, 2 or 3) picked through the TextStyle handlers.
 */
interface TextStyleCallback {
    fun onStyleSelected(style: Int)
}
