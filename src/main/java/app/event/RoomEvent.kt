/*
 * Carries a single integer type, and equality compares events by that value.
 */
package app.event

data class RoomEvent(
    val type: Int
)
