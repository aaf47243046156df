/*
 * Declares the room-tag view and presenter contract, where showRoomTag accepts a null room ID and
 * a null tag.
 */
package com.solvotec.room.core

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

interface RoomCoreContract {
    interface RoomTagView : BaseView

    interface RoomTagPresenter : MvpPresenter<RoomTagView> {

        fun showRoomTag(roomId: String?, tag: String?)
    }
}
