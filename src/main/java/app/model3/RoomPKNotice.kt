package app.model3

import o8.c_2

data class RoomPKNotice(
    @c_2("room_id") val roomId: String,
    @c_2("owner_identity") val ownerId: String,
    @c_2("room_topic") val roomTopic: String,
    @c_2("head_urls") val headUrlList: List<String>,
    @c_2("interact_num") val interactNum: Int,
    @c_2("tag") val tag: String,
    @c_2("nickname") val nickName: String,
    @c_2("pk_type") val pkType: Int,
    @c_2("expire_time") val expiredTime: Int
){
    /**
     * Only pk_type 0 gives true; any other value, including unknown ones, gives false.
     */
    val isPkTypeZero: Boolean
        get() = pkType == 0

    val headUrls: List<String> get() = headUrlList
    val interactNumber: Int get() = interactNum
    val roomTopicText: String get() = roomTopic
    val nickNameText: String get() = nickName
    val ownerIdText: String get() = ownerId
    val roomIdText: String get() = roomId
}
