/*
 * Waits briefly, then fetches the room's member list and passes the third component of the result
 * to the view's member-count manager. A failed request ends the call without any effect.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.model.RoomNewJoinMemberData
import netdata.NetData
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class NewJoinMemberSuspend(
    private val roomId: String,
    private val presenter: RoomCorePresenter,
) {
    suspend operator fun invoke() {
        delay(200.milliseconds)
        val result = NetData.Room.getRoomMemberList(roomId)
        if (result is ApiResult.Failure) {
            return
        }
        // The failure case has already returned, so this cast only sees a success result;
        // component3 takes its third destructuring value.
        val newMemberData = (result as ApiResult.Success<RoomNewJoinMemberData>).data.component3()
        // If the view or its manager is null, the list is dropped.
        presenter.mView?.getMemberNumManage()?.setNewMemberList(newMemberData)
    }
}
