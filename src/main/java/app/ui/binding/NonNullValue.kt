package app.ui.binding

import androidx.databinding.ObservableField

/**
 * 取值时保证非空
 */
class NonNullValue<T : Any>(value: T) : ObservableField<T>(value) {
    /**
     * Throws NullPointerException instead of returning null when super.get() yields null.
     */
    override fun get(): T {
        return super.get()!!
    }
}
