package app.throttle

import android.text.InputFilter
import android.text.Spanned

class SpaceInputFilter : InputFilter {

    // Rejects input that consists of a single space
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Only a chunk that is exactly one space is dropped; pasted text containing spaces passes.
        // Returning null keeps the input unchanged.
        if (" " == source) return ""

        return null
    }
}
