/*
 * Immutable room summary for a home list item, with defaults for counts, rank and lists.
 */
package app.room.home


data class RoomHomeItemRoomInfo(
    val roomId: String,
    val ver: Int,
    val memberNum: Int = 0,
    val topic: String?,
    val rank: Int = -1,
    val advancedRanking: Boolean = false,
    val tag: String?,
    val avatarList: List<String> = emptyList(),
    val nationalFlagList: List<String> = emptyList(),
    val playTypeUrl: String? = null,
    val operationTagUrl: String? = null,
    val reportInfo: String? = null,
    val exposureId: String? = null,
    val extraInfo: RoomHomeItemExtraInfo? = null,
) {
    /**
     * Keeps this room's roomId, ver, topic, tag and playTypeUrl and takes every other field from
     * the argument. For example, memberNum 12 becomes 30 while topic stays. toList gives the
     * result its own list copies.
     */
    fun mergeFrom(roomItemInfo: RoomHomeItemRoomInfo): RoomHomeItemRoomInfo {
        return copy(
            memberNum = roomItemInfo.memberNum,
            rank = roomItemInfo.rank,
            advancedRanking = roomItemInfo.advancedRanking,
            avatarList = roomItemInfo.avatarList.toList(),
            nationalFlagList = roomItemInfo.nationalFlagList.toList(),
            operationTagUrl = roomItemInfo.operationTagUrl,
            reportInfo = roomItemInfo.reportInfo,
            exposureId = roomItemInfo.exposureId,
            extraInfo = roomItemInfo.extraInfo,
        )
    }
}
