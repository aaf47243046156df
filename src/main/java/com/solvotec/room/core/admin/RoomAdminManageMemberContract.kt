/*
 * Declares the view and presenter pair for room admin work: the presenter runs room-level commands
 * (level, announcement, name, type, warnings, closing, red packet rain) and loads shortcut phrases
 * and rain lists, while the view shows shortcut lists by type, shows a possibly null rain list,
 * and closes its dialog.
 */
package com.solvotec.room.core.admin

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.model.RedPacketRainList

/**
 * Administrators manage user contract kt.
 *
 *
 */
interface RoomAdminManageMemberContract {

    interface View2 : BaseView {
        fun showShortcuts(type: Int, shortcust: List<String>)
        /**
         * The list may be null, so the view has to handle a missing value.
         */
        fun showRainList(rainList: RedPacketRainList?)

        fun closeDialog()
    }

    interface Presenter : MvpPresenter<View2> {
        fun loadAllShortcuts()
        /**
         * isInit defaults to true when callers omit it.
         */
        fun getShortcuts(type: Int, isInit: Boolean=true)


        fun clearRoomLevel(roomId: String, content: String)

        fun resetRoomAnnouncement(roomId: String, content: String)

        fun sendRoomWarn(roomId: String, text: String, notAll: Boolean)
        fun closeRoom(roomId: String, content: String)
        fun getRedRains()
        fun resetRoomName(roomId: String, content: String)
        fun modifyRoomType(roomId: String, content: String, isFans: Boolean)

        fun triggerRedPacketRain(roomId: String, ownerId: String, rainId: Int)
    }
}
