/*
 * Passes a fixed size of 1 when only a name is given.
 */
@file:JvmName("y1_2")

package app.concurrent

@D0_2
@g0_2
internal fun a(name: String): A0_2 =
    a(1, name)
