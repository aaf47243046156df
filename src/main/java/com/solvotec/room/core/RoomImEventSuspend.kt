/*
 * Closes the room in error for every IM online event except Initial. Initial returns without
 * action, and a null view is skipped.
 */
package com.solvotec.room.core

import com.solvotec.im.type.ImOnlineEvent

class RoomImEventSuspend(
    private val presenter: RoomCorePresenter,
) {
    suspend operator fun invoke(event: ImOnlineEvent) {
        if (event == ImOnlineEvent.Initial) {
            return
        }
        presenter.mView?.closeRoomInError()
    }
}
