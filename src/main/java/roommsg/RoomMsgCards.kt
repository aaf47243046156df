package roommsg

import app.room.RoomActivityShowData
import app.room.RoomRidesInfo

/**
 * An activity notice bar of the room: its text, where a tap goes, the picture resource it shows
 * and whether it shows a "go" button (RoomActivityShowData).
 */
fun NoticeBarData(
    text: String,
    jumpUrl: String? = null,
    iconPic: Int,
    isShowGo: Boolean = false,
    pic: String? = null,
): RoomActivityShowData = RoomActivityShowData(text, pic, jumpUrl, iconPic, isShowGo)

/**
 * An entrance card (a ride, or type 3 a mystic user's entrance) as the room's entrance animation
 * takes it (RoomRidesInfo): the resource is resPic, or the first of resourceList when resPic is
 * empty.
 */
fun EntranceCardData(
    cardType: Int,
    resId: Int,
    resPic: String,
    resName: String = "",
    nickname: String = "",
    headUrl: String = "",
    country: String = "",
    personalizedFlag: Boolean = false,
    nobleLevel: Int = 0,
    identity: String = "",
    resourceList: List<String>? = null,
): RoomRidesInfo = RoomRidesInfo(
    type = cardType,
    resId = resId,
    resUrl = resPic.ifEmpty { resourceList?.firstOrNull().orEmpty() },
    resName = resName,
    userName = nickname,
    userHeadUrl = headUrl,
    userNationalFlag = country,
    nobleRides = personalizedFlag,
    needNobleLevel = nobleLevel,
    identity = identity,
)
