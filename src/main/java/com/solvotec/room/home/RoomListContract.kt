/*
 * Declares the MVP pair for a room list. The presenter loads or refreshes rooms, optionally by
 * tag, visibility and room ids, resolves a room's tag and joins rooms by code. The view shows
 * rooms and ads, applies room version updates and closures, toggles refreshing and reports online
 * users.
 */
package com.solvotec.room.home

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.type.RoomVisibilityType
import app.room.RoomListExposureInfo
import app.model.OperationAdInfo
import app.model.RoomVersion

interface RoomListContract {

    interface RoomListPresenter : MvpPresenter<RoomListView> {
        fun getRoomList(tagId: Int = 0, visibilityType: Int = RoomVisibilityType.Public.type, roomIds: List<String>? = null)

        fun refreshRoomList()

        fun getRoomTag(roomId: String): String?
        fun joinRoomByCode(code: String)
    }

    interface RoomListView : BaseView {
        fun getPageTitle(): String
        fun showRoomList(roomList: List<RoomHomeItem>, closedRoomIds: List<String>?, refresh: Boolean)
        fun updateRoomVersions(roomMap: Map<String, RoomHomeItem.Room?>, roomVersions: List<RoomVersion>)
        fun onRoomClosed(roomId: String)
        fun setRefreshing(refresh: Boolean)
        fun showAds(data: MutableList<OperationAdInfo>?)
        fun getOnlineUsers(refreshInfo: Boolean): List<RoomListExposureInfo>?
    }
}
