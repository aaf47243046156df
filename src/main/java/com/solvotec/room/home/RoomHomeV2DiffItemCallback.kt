/*
 * DiffUtil callback that decides how a RecyclerView list of RoomHomeItem entries (rooms and ad
 * blocks) changes between two snapshots. DiffUtil first pairs old and new entries with
 * areItemsTheSame, then asks areContentsTheSame for each pair, and calls getChangePayload only for
 * pairs whose contents differ. The payload is a list of integer codes naming the changed room
 * fields, so the binder can refresh just those views instead of rebinding the whole row.
 */
package com.solvotec.room.home

import androidx.recyclerview.widget.DiffUtil
import app.log.LogHelper

class RoomHomeV2DiffItemCallback : DiffUtil.ItemCallback<RoomHomeItem>() {
    override fun areContentsTheSame(oldItem: RoomHomeItem, newItem: RoomHomeItem): Boolean {
        if (oldItem is RoomHomeItem.Room && newItem is RoomHomeItem.Room) {
            val old = oldItem.info
            val new = newItem.info
            // Comparing sizes first means that in the loop below both lists have the same length,
            // so getOrNull only yields null when the stored element itself is null.
            if (old.avatarList.size != new.avatarList.size) {
                return false
            }

            old.avatarList.forEachIndexed { index, s ->
                if (new.avatarList.getOrNull(index) != s) {
                    return false
                }
            }

            if (old.nationalFlagList.size != new.nationalFlagList.size) {
                return false
            }
            old.nationalFlagList.forEachIndexed { index, s ->
                if (new.nationalFlagList.getOrNull(index) != s) {
                    return false
                }
            }
            if ((old.topic != new.topic) || (old.tag != new.tag)) {
                return false
            }
            if (old.playTypeUrl != new.playTypeUrl) {
                return false
            }
            if (old.memberNum != new.memberNum) {
                return false
            }

            if (old.operationTagUrl != new.operationTagUrl) {
                return false
            }

            // Rank only counts when either side is in the top three: 5 to 7 is treated as
            // unchanged, while 2 to 5 or 5 to 3 is a change.
            if (old.rank in 1..3 || new.rank in 1..3) {
                if (old.rank != new.rank) {
                    return false
                }
            }

            if (old.advancedRanking != new.advancedRanking) {
                return false
            }

            if (old.extraInfo != new.extraInfo) {
                return false
            }

            return true
        } else if (oldItem is RoomHomeItem.Ad && newItem is RoomHomeItem.Ad) {
            // Ads are compared slot by slot on id, pic and link only; any other field of an ad
            // entry is ignored here.
            if (oldItem.data.size != newItem.data.size) {
                return false
            }
            oldItem.data.forEachIndexed { index, old ->
                val new = newItem.data.getOrNull(index)
                if (new == null) {
                    return false
                }
                if (new.id != old.id || old.pic != new.pic || old.link != new.link) {
                    return false
                }
            }
            return true
        }
        // Pairs of different subtypes, or subtypes other than Room and Ad, are always reported as
        // changed.
        return false
    }

    override fun areItemsTheSame(oldItem: RoomHomeItem, newItem: RoomHomeItem): Boolean {
        if (oldItem.type != newItem.type) {
            return false
        }
        // Any two Ad entries count as the same item, so an ad block is updated in place rather
        // than removed and re-inserted.
        if (oldItem is RoomHomeItem.Ad && newItem is RoomHomeItem.Ad) {
            return true
        }
        return if (oldItem is RoomHomeItem.Room && newItem is RoomHomeItem.Room) {
            oldItem.info.roomId == newItem.info.roomId
        } else {
            false
        }
    }


    // Payload codes: 1 topic/tag, 2 avatars, 3 national flags, 4 member count,
    // 5 play type url, 6 rank, 7 operation tag url, 8 extra info
    override fun getChangePayload(oldItem: RoomHomeItem, newItem: RoomHomeItem): Any {
        // Codes can repeat: the per-index loops below add 3 or 2 once for each differing element,
        // so two changed avatars give [2, 2].
        val ret: MutableList<Any> = mutableListOf()
        if (oldItem is RoomHomeItem.Room && newItem is RoomHomeItem.Room) {
            val old = oldItem.info
            val new = newItem.info
            if (old.memberNum != new.memberNum) {
                ret.add(4)
            }
            if (old.nationalFlagList.size != new.nationalFlagList.size) {
                ret.add(3)
            } else {
                old.nationalFlagList.forEachIndexed { index, s ->
                    if (new.nationalFlagList.getOrNull(index) != s) {
                        ret.add(3)
                    }
                }
            }
            if (old.avatarList.size != new.avatarList.size) {
                ret.add(2)
            } else {
                old.avatarList.forEachIndexed { index, s ->
                    if (new.avatarList.getOrNull(index) != s) {
                        ret.add(2)
                    }
                }
            }
            if ((old.topic != new.topic) || (old.tag != new.tag)) {
                ret.add(1)
            }
            // Code 6 covers both rank and advancedRanking; advancedRanking is only checked when
            // the top-three rank test did not already add 6.
            if ((old.rank in 1..3 || new.rank in 1..3) && old.rank != new.rank) {
                ret.add(6)
            } else {
                if (old.advancedRanking != new.advancedRanking) {
                    ret.add(6)
                }
            }
            if (old.operationTagUrl != new.operationTagUrl) {
                ret.add(7)
            }
            if (old.playTypeUrl != new.playTypeUrl) {
                ret.add(5)
            }
            if (old.extraInfo != new.extraInfo) {
                ret.add(8)
            }

        }else{
            LogHelper.instance.logInfo("RoomHomeV2DiffItemCallback", "getChangePayload $ret not room}")
        }
        // For non-room pairs, such as ad blocks, the list is returned empty.
        return ret
    }
}
