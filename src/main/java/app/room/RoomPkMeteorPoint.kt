/*
 * Holds an integer x, y position plus an angle defaulting to 0.0.
 */
package app.room

data class RoomPkMeteorPoint(
    val x: Int,
    val y: Int,
    val angle: Double = 0.0,
)
