/*
 * Fetches the room owner's user info and stores its follow flag on the presenter. It then sets the
 * red-packet-rain follow button gone when that flag or the room's mystic-owner flag is true. A
 * failed request leaves both unchanged.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.model2.VisitorInfo
import netdata.NetData

/**
 * 登录用户是否关注房主, 或者房主是否是神秘人
 */
class OwnerFollowSuspend(
    private val ownerId: String,
    private val presenter: RoomCorePresenter,
) {
    suspend operator fun invoke() {
        val result = NetData.User.getUserInfo(ownerId)
        if (result is ApiResult.Failure) {
            return
        }
        val isFollowedOwner = (result as ApiResult.Success<VisitorInfo>).data.user.isFollow
        // This is stored before the view update, so the presenter keeps the value even when mView
        // is null.
        presenter.mFollowedOwner = isFollowedOwner
        // For example, not followed but mystic owner gives false || true = true, so the button is
        // set gone.
        presenter.mView?.getRedPacketRainManage()?.setFollowBtnGone(
            isFollowedOwner || presenter.mRoomInfo.roomOwnerIsMystic)
    }
}
