package com.solvotec.room.core

internal suspend fun RoomCorePresenter.loadHistoryMsgCoroutine(roomId: String) {
    val historyResult = netdata.NetData.Room.getRoomHistoryMsg(roomId)
    val view = mView as? RoomContract.RoomViewContract
    if (historyResult is app.common.flow.ApiResult.Success) {
        val list = mutableListOf<app.room.member2.MsgUIState>()
        // msgSeq is copied from sequence; messages the creator returns null for are skipped.
        historyResult.data.msgList?.let { kk.S_2.c5(it) }?.forEach {
            it.msgSeq = it.sequence
            it.senderMember?.avatarBox?.picFirst = true
            mMsgUIStateCreator.create(it)?.let { msg ->
                list += msg
            }
        }
        app.room.video.RoomHelper.addRoomMsgs(list)
        view?.getUIMsgListManage()?.setMsgList(list)

        // 房间公告
        val notice = if (mRoomInfo.announcementText?.let { app.common.flow.StringUtils.isNotBlank(it) } == true && mRoomInfo.userInfo?.isRoomOwner == false) {
            mMsgUIStateCreator.create(createAnnouncementMsg())
        } else {
            null
        }
        if (notice != null) {
            view?.addUIMsg(notice)
        }
    }

    // Runs whether or not the history request succeeded.
    val tip = app.helper.SpHelper.enterRoomOfficialTip
    if (tip.isNotEmpty()) {
        view?.addUIMsgV2(mMsgUIStateCreator.create(app.room.RoomSystemMsg(tip)), true)
    }

    if (mRoomInfo.userInfo?.hasMysteriousAccess == true) {
        view?.addUIMsg(mMsgUIStateCreator.create(app.room.RoomSystemMsg(app.log.getString(2131887885))))
    }
}
