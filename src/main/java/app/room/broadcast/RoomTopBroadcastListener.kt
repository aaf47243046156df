/*
 * Single-method listener receiving each new NoticeState; usable as a lambda.
 */
package app.room.broadcast

fun interface RoomTopBroadcastListener {
  fun onStateChanged(data: NoticeState)
}
