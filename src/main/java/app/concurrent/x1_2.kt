/*
 * b(name) goes through a(name), which passes size 1 to a(size, name).
 */
@file:JvmName("x1_2")

package app.concurrent

@g0_2
public fun a(size: Int, name: String): A0_2 = b(
    size,
    name
)

@D0_2
@g0_2
public fun b(name: String): A0_2 =
    a(name)
