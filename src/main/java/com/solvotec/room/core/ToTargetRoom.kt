/*
 * Loads a target room's data with its password and hands it to the view so it can switch rooms. On
 * success it gathers the identity values of video and voice seat users and looks up their local
 * aliases in one call. It writes those aliases onto each seat before the view receives the data.
 * On failure it hides loading and shows the error.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.storage.UserAliasHelper
import netdata.NetData

internal suspend fun toTargetRoom(presenter: RoomCorePresenter, roomId: String, password: String) {
    val result = NetData.Room.getRoomData(roomId, true, password)
    when (result) {
        is ApiResult.Failure -> {
            // Loading is hidden on both paths before a dialog or navigation is shown.
            presenter.hidLoading()
            presenter.showToast(result.error.message)
            if (result.error.code == 14010 /* 房间id不存在*/) {
                presenter.mView?.showErrorDialog(result.error.message)
            }
        }
        is ApiResult.Success -> {
            val roomCreateSuccessEntity = result.data
            // A set, so a user on both seat lists is looked up once.
            val uniques = mutableSetOf<String>().apply {
                roomCreateSuccessEntity.roomInfo.videoInteractList?.forEach {
                    add(it.identityValue)
                }
                roomCreateSuccessEntity.roomInfo.voiceInteractList?.forEach {
                    add(it.identityValue)
                }
            }
            // region 同步用户别名到视频麦和语音麦上
            val aliasMap = UserAliasHelper.getAliases(uniques.toList())
            roomCreateSuccessEntity.roomInfo.videoInteractList?.forEach {
                // A null alias map or a missing entry sets localAlias to null.
                it.localAlias = aliasMap?.get(it.identityValue)
            }
            roomCreateSuccessEntity.roomInfo.voiceInteractList?.forEach {
                it.localAlias = aliasMap?.get(it.identityValue)
            }
            // endregion
            presenter.hidLoading()
            presenter.mView?.toTargetRoom(roomCreateSuccessEntity, password)
        }
    }
}
