/*
 * Adapts the Y0_2 base to the y_2 interface: each override delegates to a base method and casts
 * its untyped result to T, and g wraps the exception in D_2 before U1.
 */
package app.concurrent

import ml.h_2

internal class CompletableDeferredImpl<T>(parent: R0_2?) : Y0_2(true), y_2<T> {
    init { L1(parent) }

    override fun A1(): Boolean = true

    override fun Q(value: T): Boolean = U1(value)
    @Suppress("UNCHECKED_CAST")
    override suspend fun X(): T = b1() as T
    @Suppress("UNCHECKED_CAST")
    override fun d0(): h_2<T> = y1() as h_2<T>

    override fun g(exception: Throwable): Boolean = U1(D_2(exception))
    @Suppress("UNCHECKED_CAST")
    override fun q(): T = s1() as T
}
