/*
 * Thin wrappers over Kotlin's lazy and Color.parseColor. createLazy uses its mode as an index into
 * LazyThreadSafetyMode.values(), and an index outside that array throws.
 */
package app.util.view

import android.graphics.Color
import android.view.View

/**
 * Small helpers: lazy delegates and a parsed background colour.
 */
object LazyFactory {

    /** A lazy delegate; [mode] is the ordinal of its [LazyThreadSafetyMode]. */
    fun <T> createLazy(mode: Int, initializer: () -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.values()[mode], initializer)

    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Sets [color] ("#RRGGBB" or "#AARRGGBB") as the background of [view]. */
    fun applyBackgroundColor(view: View, color: String) {
        // Throws IllegalArgumentException for any string parseColor cannot read.
        view.setBackgroundColor(Color.parseColor(color))
    }
}
