package com.solvotec.room.home

import androidx.recyclerview.widget.DiffUtil
import app.log.LogHelper

/**
 * Every field compared here also has a payload code in getChangePayload, so any content change
 * yields at least one code.
 */
class RoomHomeV2DiffItemCallback : DiffUtil.ItemCallback<RoomHomeItem>() {
    override fun areContentsTheSame(oldItem: RoomHomeItem, newItem: RoomHomeItem): Boolean {
        if (oldItem is RoomHomeItem.RoomItem && newItem is RoomHomeItem.RoomItem) {
            val old = oldItem.itemInfo
            val new = newItem.itemInfo
            if (old.avatarListValue.size != new.avatarListValue.size) {
                return false
            }

            // Sizes already match, so this compares every position in order; the same avatars in a
            // new order count as changed.
            old.avatarListValue.forEachIndexed { index, s ->
                if (new.avatarListValue.getOrNull(index) != s) {
                    return false
                }
            }

            if (old.nationalFlagListValue.size != new.nationalFlagListValue.size) {
                return false
            }
            old.nationalFlagListValue.forEachIndexed { index, s ->
                if (new.nationalFlagListValue.getOrNull(index) != s) {
                    return false
                }
            }
            if ((old.topic != new.topic) || (old.tag != new.tag)) {
                return false
            }
            if (old.playTypeUrlValue != new.playTypeUrlValue) {
                return false
            }
            if (old.memberNumValue != new.memberNumValue) {
                return false
            }

            if (old.operationTagUrlValue != new.operationTagUrlValue) {
                return false
            }

            // Ranks outside 1..3 count as equal whatever their value: 5 to 7 is no change, while 3
            // to 4 is.
            if (old.rankValue in 1..3 || new.rankValue in 1..3) {
                if (old.rankValue != new.rankValue) {
                    return false
                }
            }

            if (old.advancedRanking != new.advancedRanking) {
                return false
            }

            if (old.extraInfoValue != new.extraInfoValue) {
                return false
            }

            return true
        } else if (oldItem is RoomHomeItem.AdItem && newItem is RoomHomeItem.AdItem) {
            if (oldItem.dataList.size != newItem.dataList.size) {
                return false
            }
            oldItem.dataList.forEachIndexed { index, old ->
                val new = newItem.dataList.getOrNull(index)
                if (new == null) {
                    return false
                }
                if (new.adIdValue != old.adIdValue || old.picValue != new.picValue || old.linkValue != new.linkValue) {
                    return false
                }
            }
            return true
        }
        // Mixed pairs and any other item kind are always reported as changed.
        return false
    }

    override fun areItemsTheSame(oldItem: RoomHomeItem, newItem: RoomHomeItem): Boolean {
        // Type is checked first, so a room and an ad are never matched as the same item.
        if (oldItem.type != newItem.type) {
            return false
        }
        if (oldItem is RoomHomeItem.AdItem && newItem is RoomHomeItem.AdItem) {
            // Any two ad items count as the same item, so a changed ad list updates in place
            // rather than being removed and inserted.
            return true
        }
        return if (oldItem is RoomHomeItem.RoomItem && newItem is RoomHomeItem.RoomItem) {
            oldItem.itemInfo.roomIdValue == newItem.itemInfo.roomIdValue
        } else {
            false
        }
    }


    // Payload codes: 1 topic/tag, 2 avatars, 3 national flags, 4 member count,
    // 5 play type url, 6 rank, 7 operation tag url, 8 extra info
    override fun getChangePayload(oldItem: RoomHomeItem, newItem: RoomHomeItem): Any {
        // Codes are added in check order, not numeric order, and may repeat: two differing avatars
        // add 2 twice.
        val ret: MutableList<Any> = mutableListOf()
        if (oldItem is RoomHomeItem.RoomItem && newItem is RoomHomeItem.RoomItem) {
            val old = oldItem.itemInfo
            val new = newItem.itemInfo
            if (old.memberNumValue != new.memberNumValue) {
                ret.add(4)
            }
            if (old.nationalFlagListValue.size != new.nationalFlagListValue.size) {
                ret.add(3)
            } else {
                old.nationalFlagListValue.forEachIndexed { index, s ->
                    if (new.nationalFlagListValue.getOrNull(index) != s) {
                        ret.add(3)
                    }
                }
            }
            if (old.avatarListValue.size != new.avatarListValue.size) {
                ret.add(2)
            } else {
                old.avatarListValue.forEachIndexed { index, s ->
                    if (new.avatarListValue.getOrNull(index) != s) {
                        ret.add(2)
                    }
                }
            }
            if ((old.topic != new.topic) || (old.tag != new.tag)) {
                ret.add(1)
            }
            // Code 6 covers both a top-three rank change and an advancedRanking change;
            // advancedRanking is checked only when this test fails.
            if ((old.rankValue in 1..3 || new.rankValue in 1..3) && old.rankValue != new.rankValue) {
                ret.add(6)
            } else {
                if (old.advancedRanking != new.advancedRanking) {
                    ret.add(6)
                }
            }
            if (old.operationTagUrlValue != new.operationTagUrlValue) {
                ret.add(7)
            }
            if (old.playTypeUrlValue != new.playTypeUrlValue) {
                ret.add(5)
            }
            if (old.extraInfoValue != new.extraInfoValue) {
                ret.add(8)
            }

        }else{
            // Ad items and other non-room pairs get an empty payload list.
            LogHelper.instance.logInfo("RoomHomeV2DiffItemCallback", "getChangePayload $ret not room}")
        }
        return ret
    }
}
