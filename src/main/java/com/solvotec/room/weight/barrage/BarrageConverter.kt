/*
 * Turns room protocol objects into BarrageMessage values. convert handles broadcast-style payloads
 * and uses convertUser for both of its user fields. convertMessage picks one of four message
 * variants from the sender's noble level and the isNormal flag. The object keeps no state, so its
 * calls need no particular order.
 */
package com.solvotec.room.weight.barrage

import app.log.parseColor
import app.room.RoomBarrageMsg
import app.room.RoomBroadcastStyleBarrage
import app.room.RoomCommonBroadcastUserInfo
import room.barrage.BarrageUserState

object BarrageConverter {

    /**
     * A missing user or related user becomes null through convertUser. A null bgUrl becomes an
     * empty string. The content is taken from the localized entry of contentMap.
     */
    fun convert(extInfo: RoomBroadcastStyleBarrage): BarrageMessage = BarrageMessage.BroadcastStyle(
        convertUser(extInfo.user),
        convertUser(extInfo.relatedUser),
        extInfo.contentMap.getLocalized(),
        extInfo.bgUrl ?: "",
        extInfo.hotMaps,
        parseColor(extInfo.contentColor),
        extInfo.isFromSystem()
    )

    /**
     * A null user maps to null, so an absent related user stays absent instead of failing.
     */
    fun convertUser(user: RoomCommonBroadcastUserInfo?): BarrageUserState? {
        if (user == null) return null
        return BarrageUserState(
            user.identity,
            user.nickname,
            user.getDisplayNameOrNickname(),
            user.getAvatarOrFallback(),
            user.avatarBox,
            user.nationFlag
        )
    }

    /**
     * 贵族等级 >= 6 视为贵族
     */
    fun convertMessage(barrageMsg: RoomBarrageMsg): BarrageMessage {
        val isNoble = barrageMsg.sender.nobleLevel >= 6
        val isNormal = barrageMsg.isNormal()
        // Decision table: noble and normal gives NobleNormal, noble and not normal gives
        // NobleAdvance, not noble and not normal gives Advance, and anything else gives Normal.
        // For example, nobleLevel 5 with isNormal true yields Normal.
        return if (isNoble && isNormal) BarrageMessage.NobleNormal(barrageMsg.barrageContent, barrageMsg.roomId, barrageMsg.sender, barrageMsg.isSystem())
        else if (isNoble && !isNormal) BarrageMessage.NobleAdvance(barrageMsg.barrageContent, barrageMsg.roomId, barrageMsg.sender, barrageMsg.isSystem())
        else if (!isNoble && !isNormal) BarrageMessage.Advance(barrageMsg.barrageContent, barrageMsg.roomId, barrageMsg.sender, barrageMsg.isSystem())
        else BarrageMessage.Normal(barrageMsg.barrageContent, barrageMsg.roomId, barrageMsg.sender, barrageMsg.isSystem())
    }
}
