/*
 * Tells a RecyclerView's DiffUtil how conversation list rows changed, for the official, greet,
 * group, one-to-one (C2cItem) and community kinds of MessageItem. areItemsTheSame pairs an old row
 * with a new one, and areContentsTheSame decides whether that row must rebind. DiffUtil calls
 * getChangePayload only for a pair judged the same item but with different content. That method
 * returns a list of integer codes naming the changed fields, and the item providers read those
 * codes to rebind only the affected views. The per-kind field checks in areContentsTheSame and
 * getChangePayload run in parallel, so a field added to one needs a matching check in the other.
 */
package conv.list

import androidx.recyclerview.widget.DiffUtil
import app.conv.MessageItem
import app.log.LogHelper

class ConvDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
    /**
     * Returns false at the first compared field that differs. When every field of a matching kind
     * is equal, or when old and new are different kinds, the result falls through to the type
     * comparison at the end.
     */
    override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        if (oldItem is MessageItem.OfficialItem && newItem is MessageItem.OfficialItem) {
            if (oldItem.id != newItem.id) return false
            if (oldItem.name != newItem.name) return false
            if (oldItem.officialTag != newItem.officialTag) return false
            // content is compared through toString(), so two distinct objects carrying the same
            // text count as equal.
            if (oldItem.content.toString() != newItem.content.toString()) return false
            if (oldItem.time != newItem.time) return false
            if (oldItem.unreadNum != newItem.unreadNum) return false
            if (oldItem.time != newItem.time) return false
            if (oldItem.pinToTop != newItem.pinToTop) return false
            if (oldItem.tipContent != newItem.tipContent) return false
        } else if (oldItem is MessageItem.GreetItem && newItem is MessageItem.GreetItem) {
            // name is compared as text through toString(), so distinct objects with the same
            // characters count as equal.
            if (oldItem.name.toString() != newItem.name.toString()) return false
            if (oldItem.unreadNum != newItem.unreadNum) return false
            if (oldItem.content != newItem.content) return false
        } else if (oldItem is MessageItem.GroupItem && newItem is MessageItem.GroupItem) {
            if (oldItem.name != newItem.name) return false
            if (oldItem.images != newItem.images) return false
            if (oldItem.name != newItem.name) return false
            if (oldItem.content != newItem.content) return false
            if (oldItem.unreadNum != newItem.unreadNum) return false
            if (oldItem.officialTool != newItem.officialTool) return false
            if (oldItem.groupTool != newItem.groupTool) return false
            if (oldItem.pinToTop != newItem.pinToTop) return false
            if (oldItem.isMute != newItem.isMute) return false
            if (oldItem.isHasRoom != newItem.isHasRoom) return false
        } else if (oldItem is MessageItem.C2cItem && newItem is MessageItem.C2cItem) {
            if (oldItem.content.toString() != newItem.content.toString()) return false
            if (oldItem.name != newItem.name) return false
            if (oldItem.isVip != newItem.isVip) return false
            if (oldItem.unreadNum != newItem.unreadNum) return false
            if (oldItem.time != newItem.time) return false
            if (oldItem.tipContent != newItem.tipContent) return false
            if (oldItem.tipType != newItem.tipType) return false
            if (oldItem.pinToTop != newItem.pinToTop) return false
            if (oldItem.avatar != newItem.avatar) return false
            if (oldItem.nationalFlag != newItem.nationalFlag) return false
            // Safe calls make a missing avatarBox and one whose dressId is null compare equal, so
            // a switch between those two states neither fails this check nor adds code 12.
            if (oldItem.avatarBox?.dressId != newItem.avatarBox?.dressId) return false
            if (oldItem.isOnline != newItem.isOnline) return false
            if (oldItem.currentRoomId != newItem.currentRoomId) return false
            // A null relationSimpleInfo reads both titleId and level as null, so it matches an
            // info object whose titleId and level are also null.
            if (oldItem.relationSimpleInfo?.titleId != newItem.relationSimpleInfo?.titleId) return false
            if (oldItem.relationSimpleInfo?.level != newItem.relationSimpleInfo?.level) return false
            if (oldItem.nobleLevel != newItem.nobleLevel) return false
            if (oldItem.officialTag != newItem.officialTag) return false
        } else if (oldItem is MessageItem.CommunityItem && newItem is MessageItem.CommunityItem) {
            if (oldItem.name != newItem.name) return false
            if (oldItem.faceUrl != newItem.faceUrl) return false
            if (oldItem.content != newItem.content) return false
            if (oldItem.time != newItem.time) return false
            if (oldItem.unreadNum != newItem.unreadNum) return false
            if (oldItem.tipContent != newItem.tipContent) return false
            if (oldItem.tipType != newItem.tipType) return false
            if (oldItem.pinToTop != newItem.pinToTop) return false
            if (oldItem.isMute2 != newItem.isMute2) return false
            if (oldItem.isContainerActiveRoom != newItem.isContainerActiveRoom) return false
            if (oldItem.familyRank2 != newItem.familyRank2) return false
            if (oldItem.familyRankUrl != newItem.familyRankUrl) return false
        }
        // Reached when all checks above pass, or when the two items are of different kinds. For a
        // cross-kind pair, only a differing type forces a rebind.
        return oldItem.type == newItem.type
    }

    /**
     * DiffUtil asks this before any content check. A false result makes it treat the pair as a
     * removal plus an insertion rather than a change.
     */
    override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        // Any two GreetItems match regardless of id, so the greet row is updated in place whenever
        // both lists hold one.
        if (oldItem is MessageItem.GreetItem && newItem is MessageItem.GreetItem) return true
        return oldItem.id == newItem.id
    }

    // The payload codes are dispatched by the item providers to rebind single views.
    override fun getChangePayload(oldItem: MessageItem, newItem: MessageItem): List<Int> {
        // Codes carry their meaning per kind. For example, 6 stands for name on an official row,
        // images on a group row and avatar on a one-to-one row, and each provider reads only its
        // own kind's codes.
        val diff = arrayListOf<Int>()
        // Official rows map name to 6, officialTag to 17, content to 2, unreadNum to 3, tipContent
        // to 4 and pinToTop to 9, and a time change adds both 5 and 1. For example, a new unread
        // count alone yields [3].
        if (oldItem is MessageItem.OfficialItem && newItem is MessageItem.OfficialItem) {
            if (oldItem.name != newItem.name) {
                diff.add(6)
            }
            if (oldItem.officialTag != newItem.officialTag) {
                diff.add(17)
            }
            if (oldItem.content.toString() != newItem.content.toString()) {
                diff.add(2)
            }
            if (oldItem.unreadNum != newItem.unreadNum) {
                diff.add(3)
            }
            if (oldItem.time != newItem.time) {
                diff.add(5)
            }
            if (oldItem.time != newItem.time) {
                diff.add(1)
            }
            if (oldItem.tipContent != newItem.tipContent) {
                diff.add(4)
            }
            if (oldItem.pinToTop != newItem.pinToTop) {
                diff.add(9)
            }

            LogHelper.logInfo("ConvDiffItemCallbackV2", "getChangePayload ConvItemOfficialInfo oldId ${oldItem.id} newId ${newItem.id} $diff")
            return diff
        }
        // Greet codes are 2 for name, 3 for unreadNum and 5 for content, matching the when
        // branches in ConvGreetProvider. This branch returns without logging.
        if (oldItem is MessageItem.GreetItem && newItem is MessageItem.GreetItem) {
            if (oldItem.name.toString() != newItem.name.toString()) {
                diff.add(2)
            }
            if (oldItem.unreadNum != newItem.unreadNum) {
                diff.add(3)
            }
            if (oldItem.content != newItem.content) {
                diff.add(5)
            }
            return diff
        }
        // A name change adds both 1 and 2, which ConvGroupProvider routes to bindName and
        // bindTitle, the two views that show the name.
        if (oldItem is MessageItem.GroupItem && newItem is MessageItem.GroupItem) {
            if (oldItem.name != newItem.name) {
                diff.add(1)
            }
            if (oldItem.images != newItem.images) {
                diff.add(6)
            }
            if (oldItem.name != newItem.name) {
                diff.add(2)
            }
            if (oldItem.content != newItem.content) {
                diff.add(5)
            }
            if (oldItem.unreadNum != newItem.unreadNum) {
                diff.add(3)
            }
            // groupTool and officialTool both map to 4 because bindStatusText takes its text from
            // officialTool and its color from groupTool. If both change, 4 appears twice in the
            // list.
            if (oldItem.groupTool != newItem.groupTool) {
                diff.add(4)
            }
            if (oldItem.officialTool != newItem.officialTool) {
                diff.add(4)
            }
            if (oldItem.pinToTop != newItem.pinToTop) {
                diff.add(9)
            }
            if (oldItem.isMute != newItem.isMute) {
                diff.add(8)
            }
            if (oldItem.isHasRoom != newItem.isHasRoom) {
                diff.add(7)
            }

            LogHelper.logInfo("ConvDiffItemCallbackV2", "getChangePayload ConvItemGroupInfo oldId ${oldItem.id} newId ${newItem.id} $diff")

            return diff
        }
        // Codes are added in check order. For example, a one-to-one row whose content, unreadNum,
        // time and isOnline all change yields [2, 3, 5, 10].
        if (oldItem is MessageItem.C2cItem && newItem is MessageItem.C2cItem) {
            if (oldItem.content.toString() != newItem.content.toString()) {
                diff.add(2)
            }
            if (oldItem.name != newItem.name) {
                diff.add(1)
            }
            if (oldItem.isVip != newItem.isVip) {
                diff.add(11)
            }
            if (oldItem.unreadNum != newItem.unreadNum) {
                diff.add(3)
            }
            if (oldItem.time != newItem.time) {
                diff.add(5)
            }
            // Tip text and tip type share code 4, which is added once when either one or both
            // differ.
            if (oldItem.tipContent != newItem.tipContent || oldItem.tipType != newItem.tipType) {
                diff.add(4)
            }
            if (oldItem.pinToTop != newItem.pinToTop) {
                diff.add(9)
            }
            if (oldItem.avatar != newItem.avatar) {
                diff.add(6)
            }
            if (oldItem.nationalFlag != newItem.nationalFlag) {
                diff.add(17)
            }
            if (oldItem.avatarBox?.dressId != newItem.avatarBox?.dressId) {
                diff.add(12)
            }
            if (oldItem.isOnline != newItem.isOnline) {
                diff.add(10)
            }
            if (oldItem.currentRoomId != newItem.currentRoomId) {
                diff.add(7)
            }
            if (oldItem.nobleLevel != newItem.nobleLevel) {
                diff.add(14)
            }
            // The relation title and level share code 13, which is added once when either differs.
            if (oldItem.relationSimpleInfo?.titleId != newItem.relationSimpleInfo?.titleId ||
                oldItem.relationSimpleInfo?.level != newItem.relationSimpleInfo?.level
            ) {
                diff.add(13)
            }
            if (oldItem.officialTag != newItem.officialTag) {
                diff.add(15)
            }

            LogHelper.logInfo("ConvDiffItemCallbackV2", "getChangePayload ConvItemC2CInfo oldId ${oldItem.id} newId ${newItem.id} $diff")
            return diff
        }
        // Community rows check tipType and tipContent separately, and both add 4, so a row where
        // both change lists 4 twice. familyRank2 and familyRankUrl share code 16.
        if (oldItem is MessageItem.CommunityItem && newItem is MessageItem.CommunityItem) {
            if (oldItem.name != newItem.name) {
                diff.add(1)
            }
            if (oldItem.content != newItem.content) {
                diff.add(2)
            }
            if (oldItem.time != newItem.time) {
                diff.add(5)
            }
            if (oldItem.faceUrl != newItem.faceUrl) {
                diff.add(6)
            }
            if (oldItem.unreadNum != newItem.unreadNum) {
                diff.add(3)
            }
            if (oldItem.tipType != newItem.tipType) {
                diff.add(4)
            }
            if (oldItem.tipContent != newItem.tipContent) {
                diff.add(4)
            }
            if (oldItem.pinToTop != newItem.pinToTop) {
                diff.add(9)
            }
            if (oldItem.isMute2 != newItem.isMute2) {
                diff.add(8)
            }
            if (oldItem.isContainerActiveRoom != newItem.isContainerActiveRoom) {
                diff.add(7)
            }
            if (oldItem.familyRank2 != newItem.familyRank2 || oldItem.familyRankUrl != newItem.familyRankUrl) {
                diff.add(16)
            }

            LogHelper.logInfo("ConvDiffItemCallbackV2", "getChangePayload ConvItemCommunityInfo oldId ${oldItem.id} newId ${newItem.id} $diff")
            return diff
        }
        // Reached for pairs of different kinds. It returns the empty list, so no code is
        // dispatched to a provider.
        return diff
    }
}
