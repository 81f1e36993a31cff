/*
 * An ObservableField of String whose getter always returns a non-null value.
 */
package observable

import androidx.databinding.ObservableField

/**
 * Observable string for data binding that never reads as null: it starts as [value] ("" by default).
 */
open class ObservableString(value: String = "") : ObservableField<String>(value) {

    /**
     * Throws NullPointerException after a set(null).
     */
    override fun get(): String {
        return super.get()!!
    }
}
