/*
 * Shared constants plus conversions between nanoseconds and milliseconds, with e as the factor.
 */
@file:JvmName("x0_2")

package app.concurrent

import jl.b0_2

internal const val b = 0

internal const val c = 1

internal const val d = 2

internal const val e = 1_000_000L

internal const val f = Long.MAX_VALUE / e

@Suppress("ObjectPropertyName")
internal val h = b0_2("CLOSED_EMPTY")

internal val a = b0_2("REMOVED_TASK")

internal const val g = Long.MAX_VALUE / 2

@Suppress("NOTHING_TO_INLINE")
internal inline fun c(timeNanos: Long): Long =
    timeNanos / e

@Suppress("NOTHING_TO_INLINE")
internal inline fun d(timeMillis: Long): Long = when {
    timeMillis <= 0 -> 0L
    timeMillis >= f -> Long.MAX_VALUE
    else -> timeMillis * e
}
