/*
 * Holds one internal TAG string constant for room-home diff code.
 */
package app.room.home

internal object RoomHomeDiffTags {
    internal const val TAG = "RoomHomeV2DiffItemCallback"
}
