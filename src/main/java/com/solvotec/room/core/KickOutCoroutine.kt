/*
 * Asks the server to remove a user from a room, hides the loading indicator, then toasts either
 * the error message or a success string.
 */
package com.solvotec.room.core

internal suspend fun RoomCorePresenter.kickOutCoroutine(roomId: String, uid: String) {
    val array = netdata.NetData.Room.kickOut(roomId, uid)
    hidLoading()
    if (array is app.common.flow.ApiResult.Failure) {
        showToast(array.error.message)
        return
    }
    // String resource shown after a successful kick-out
    showToast(2131886577)
}
