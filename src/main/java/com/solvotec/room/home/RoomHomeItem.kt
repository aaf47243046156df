/*
 * Models the two kinds of room-home row: rooms, with type 1, and ad banners, with type 2, matching
 * the providers' view types. The TYPE_ constants name the parts a payload bind redraws.
 */
package com.solvotec.room.home

import app.model.OperationAdInfo
import app.room.home.RoomHomeItemRoomInfo

/**
 * 首页item 业务数据
 */
sealed class RoomHomeItem(val type: Int) {
    companion object {
        const val TYPE_TOPIC = 1
        const val TYPE_AVATAR = 2
        const val TYPE_FLAG = 3
        const val TYPE_NUM = 4
        const val TYPE_TAG_IMAGE = 5
        const val TYPE_RANK_ICON = 6
        const val TYPE_OPERATION_IMAGE = 7
        const val TYPE_EXTRA_INFO = 8
    }

    data class Room(val info: RoomHomeItemRoomInfo) : RoomHomeItem(1)

    data class Ad(val data: MutableList<OperationAdInfo>) : RoomHomeItem(2)
}
