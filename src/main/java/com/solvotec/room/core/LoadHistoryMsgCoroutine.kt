/*
 * Loads a room's message history and pushes it, along with any announcement and system notices,
 * into the room view.
 */
package com.solvotec.room.core

internal suspend fun RoomCorePresenter.loadHistoryMsgCoroutine(roomId: String) {
    val historyResult = netdata.NetData.Room.getRoomHistoryMsg(roomId)
    val view = mView as? RoomContract.RoomViewContract
    if (historyResult is app.common.flow.ApiResult.Success) {
        val list = mutableListOf<app.room.member2.MsgUIState>()
        // msgSeq is copied from seq; messages the creator returns null for are skipped.
        historyResult.data.msgList?.reversed()?.forEach {
            it.msgSeq = it.seq
            it.senderMember?.avatarBox?.picFirst = true
            mMsgUIStateCreator.createUIState(it)?.let { msg ->
                list += msg
            }
        }
        // The same list feeds both the shared RoomHelper store and the view's message list.
        app.room.video.RoomHelper.addRoomMsgs(list)
        view?.getUIMsgListManage()?.refreshMsgList(list)

        // 房间公告
        val notice = if (mRoomInfo.roomAnnouncement?.let { app.common.flow.StringUtils.isNotBlank(it) } == true && mRoomInfo.user?.isRoomOwner() == false) {
            mMsgUIStateCreator.createUIState(createAnnouncementMsg())
        } else {
            null
        }
        if (notice != null) {
            view?.addUIMsgV2(notice)
        }
    }

    // The official tip and the access notice are added even when the history request failed.
    val tip = app.helper.SpHelper.getEnterRoomOfficialTip()
    if (tip.isNotEmpty()) {
        view?.addUIMsgV2(mMsgUIStateCreator.createUIState(app.room.RoomSystemMsg(tip)), true)
    }

    if (mRoomInfo.user?.hasMysteriousAccess() == true) {
        view?.addUIMsgV2(mMsgUIStateCreator.createUIState(app.room.RoomSystemMsg(app.log.getString(2131887885))))
    }
}
