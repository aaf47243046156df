/*
 * Follows the given user over the network with source 1. Only on success does it show a toast,
 * hide the red-packet-rain follow button, refresh the message list and pass the user id to the
 * conversation export handle.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.log.ToastHelper
import netdata.NetData

internal class FollowOwnerJob(
    private val userId: String,
    private val presenter: RoomCorePresenter,
) {

    suspend fun run() {
        val result = NetData.User.follow(followId = userId, flag = true, source = 1)
        if (result is ApiResult.Failure) { return }
        ToastHelper.showShortRes(R.string.app_follow_successfully)
        (presenter.mView as RoomContract.RoomViewContract?)?.getRedPacketRainManage()?.setFollowBtnGone(true)
        (presenter.mView as RoomContract.RoomViewContract?)?.getUIMsgListManage()?.refreshMsgList()
        presenter.mConvDataSourceExportHandle?.setCurrentUserId(userId)
    }
}
