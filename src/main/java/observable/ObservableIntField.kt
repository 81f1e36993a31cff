/*
 * An ObservableField of Int whose getter always returns a non-null value.
 */
package observable

import androidx.databinding.ObservableField

/**
 * Observable int for data binding that never reads as null: it starts as [value] (0 by default).
 */
open class ObservableIntField(value: Int = 0) : ObservableField<Int>(value) {

    /**
     * Throws NullPointerException after a set(null).
     */
    override fun get(): Int {
        return super.get()!!
    }
}
