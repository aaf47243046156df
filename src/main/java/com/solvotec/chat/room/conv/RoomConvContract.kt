/*
 * Pairs the room conversation presenter, whose only action is inviting a conversation into a room,
 * with a view that adds nothing to BaseView.
 */
package com.solvotec.chat.room.conv

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.OpenConvInfo

interface RoomConvContract {
    interface Presenter : MvpPresenter<View2> {
        fun inviteJoinRoom(roomId: String, convInfo: OpenConvInfo)
    }

    interface View2 : BaseView {

    }
}
