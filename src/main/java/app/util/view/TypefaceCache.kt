/*
 * Caches typefaces by family name in a shared map, creating and storing one on a miss. If creation
 * throws, a bold or default fallback is returned instead.
 */
package app.util.view

import android.graphics.Typeface

object TypefaceCache {
    @JvmField
    val typefaceCache = HashMap<String, Typeface>()

    fun loadTypeface(aff: String): Typeface {
        return typefaceCache[aff] ?: try {
            Typeface.create(aff, Typeface.NORMAL).also { typeface ->
                typefaceCache[aff] = typeface
            }
        } catch (e: Exception) {
            // The fallback is not cached.
            if (aff.contains("medium") || aff.contains("bold")) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
    }
}
