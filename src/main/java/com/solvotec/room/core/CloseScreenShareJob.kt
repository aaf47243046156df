/*
 * Makes one network call that sets the screen-share status for the given room and user, passing
 * true.
 */
package com.solvotec.room.core

import netdata.NetData

internal class CloseScreenShareJob(
    private val roomId: String,
    private val userId: String,
) {
    suspend fun run() {
        NetData.Room.setScreenShareStatus(roomId, userId, true)
    }
}
