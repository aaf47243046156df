/*
 * Declares callbacks for a room cover's id, clicks, hiding and bounds.
 */
package app.room.home

import android.graphics.Rect

interface RoomCoverListener {
    fun getRoomCoverId(): Int?

    fun onCoverClicked()

    fun onCoverHidden()

    fun onCoverRectChanged(roomCoveRect: Rect)
}
