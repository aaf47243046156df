package app.ui.binding

import w0.x_2

/**
 * 取值时保证非空
 */
class NonNullValue<T : Any>(value: T) : x_2<T>(value) {
    /**
     * Throws NullPointerException instead of returning null when super.g() yields null.
     */
    override fun g(): T {
        return super.g()!!
    }
}
