/*
 * Fetches the room game list and hands its game types to RoomHelper.setRoomSeats; a failed request
 * changes nothing.
 */
package com.solvotec.room.core

internal suspend fun RoomCorePresenter.refreshMiniGamesCoroutine() {
    val array = netdata.NetData.Room.getGameList()
    if (array is app.common.flow.ApiResult.Failure) {
        return
    }
    val data = (array as app.common.flow.ApiResult.Success).data
    app.room.video.RoomHelper.setRoomSeats(data.gameTypeList)
}
