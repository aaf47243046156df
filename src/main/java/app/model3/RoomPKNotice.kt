/*
 * Models a room PK notice that Gson fills from the snake_case JSON keys named in SerializedName,
 * and exposes its fields again through read-only getters plus a pkType check.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class RoomPKNotice(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("owner_identity") val ownerId: String,
    @SerializedName("room_topic") val roomTopic: String,
    @SerializedName("head_urls") val headUrlList: List<String>,
    @SerializedName("interact_num") val interactNum: Int,
    @SerializedName("tag") val tag: String,
    @SerializedName("nickname") val nickName: String,
    @SerializedName("pk_type") val pkType: Int,
    @SerializedName("expire_time") val expiredTime: Int
){
    /**
     * True only when pkType is exactly 0; any other value, such as 1, gives false.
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
