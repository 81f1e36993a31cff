/*
 * An ObservableField of Boolean whose getter always returns a non-null value.
 */
package observable

import androidx.databinding.ObservableField

/**
 * Observable boolean for data binding that never reads as null: it starts as [value] (false by default).
 */
open class ObservableBooleanField(value: Boolean = false) : ObservableField<Boolean>(value) {

    /**
     * Throws NullPointerException after a set(null).
     */
    override fun get(): Boolean {
        return super.get()!!
    }
}
