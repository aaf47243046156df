/*
 * Sends a barrage or gift message for the presenter's current room and reports the outcome. A
 * failure also shows the error, adjusts the badge count and refreshes the view's free barrage
 * count.
 */
package com.solvotec.room.core

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.helper.EventReporter
import com.solvotec.commonbase.utils.UserInfoManager
import netdata.NetData

internal suspend fun sendMsg(content: String, isGift: Boolean, presenter: RoomCorePresenter) {
    val res = NetData.sendBarrage(content, isGift, roomId = presenter.mRoomInfo.roomId)
    // The when handles only Failure and Success, so any other result does nothing.
    when (res) {
        is ApiResult.Failure -> {
            EventReporter.reportRoomBarrageSend(presenter.mRoomInfo.roomId,
                    UserInfoManager.hasActiveStatus(), isGift,
                    "Failure：code = ${res.error.code} msg = ${res.error.message}")

            presenter.showToast(res.error.message)
            AppMemoryCache.adjustBadgeCount(true)
            // Only this code opens the recharge view as well; every failure still gets the toast,
            // badge change and refresh.
            if (res.error.code == 17000) {  //发送需要的Yee币不够
                presenter.mView?.showYeeCoinCharge("3")
            }
            presenter.mView?.refreshFreeBarrageCount()
        }
        is ApiResult.Success -> {
            EventReporter.reportRoomBarrageSend(presenter.mRoomInfo.roomId,
                    UserInfoManager.hasActiveStatus(), isGift, "Success")
        }
    }
}
