/*
 * Defines the closed set of barrage payloads. Four variants carry content, room id, sender and a
 * system flag. BroadcastStyle carries two optional users, a background URL, hot maps and a color
 * int. FamilyActivity carries a family avatar, a background and optional hot content. Every
 * variant except FamilyActivity overrides isFromSystem to return its fromSystem constructor value.
 * Because the class is sealed, a when over it can be exhaustive.
 */
package com.solvotec.room.weight.barrage

import app.room.HotMapsItem
import com.solvotec.commonbase.dao.resp.RoomMember
import room.barrage.BarrageUserState

/**
 * 弹幕消息
 */

sealed class BarrageMessage {

    /**
     * The default is false, so FamilyActivity always reports a non-system message. The property is
     * open so each data subclass can return its own constructor flag.
     */
    open val isFromSystem = false

    /**
     * 进场消息
     */
    data class Advance(val content: String, val roomId: String?, val sender: RoomMember, val fromSystem: Boolean) : BarrageMessage() {
        /**
         * This is a getter rather than a stored field, so it always matches fromSystem, including
         * in copies made with copy().
         */
        override val isFromSystem: Boolean
            get() = fromSystem
    }

    /**
     * 贵族进场消息
     */
    data class NobleAdvance(val content: String, val roomId: String?, val sender: RoomMember, val fromSystem: Boolean) : BarrageMessage() {
        override val isFromSystem: Boolean
            get() = fromSystem
    }

    /**
     * 普通弹幕
     */
    data class Normal(val content: String, val roomId: String?, val sender: RoomMember, val fromSystem: Boolean) : BarrageMessage() {
        override val isFromSystem: Boolean
            get() = fromSystem
    }

    /**
     * 贵族弹幕
     */
    data class NobleNormal(val content: String, val roomId: String?, val sender: RoomMember, val fromSystem: Boolean) : BarrageMessage() {
        override val isFromSystem: Boolean
            get() = fromSystem
    }

    /**
     * 广播样式
     */
    data class BroadcastStyle(
        val user: BarrageUserState?,
        val relatedUser: BarrageUserState?,
        val barrageContent: String,
        val barrageBgUrl: String,
        val hotMaps: List<HotMapsItem>?,
        val contentTextColor: Int,
        val fromSystem: Boolean
    ) : BarrageMessage() {
        override val isFromSystem: Boolean
            get() = fromSystem
    }

    /**
     * 家族活动
     */
    data class FamilyActivity(val content: String, val familyAvatar: String,val barrageBg:String,val hotContentSet: Set<String>?) : BarrageMessage()

}
