/*
 * Maps a push message's extra JSON fields through Gson, where id reads either "id" or "room_id".
 * Kotlin callers must pass type, id and isGroup, while the other fields default to null.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class PushExtInfo(
    @SerializedName("type")
    val type: Int?,
    @SerializedName("subtype")
    val subType: Int? = null,
    @SerializedName("id", alternate = ["room_id"])
    val id: String?,
    @SerializedName("is_group")
    val isGroup: Boolean?,
    @SerializedName("data_id")
    val dataId: Int? = null,
    @SerializedName("comment_id")
    val rootCommentId: Int? = null,
    @SerializedName("jump_url")
    val jumpUrl: String? = null,
    @SerializedName("report")
    val reportData: String? = null
) {
    /**
     * Each getter below only returns its backing field, so roomIdValue is id and commentIdValue is
     * the "comment_id" value.
     */
    val typeValue: Int? get() = type
    val subTypeValue: Int? get() = subType
    val dataIdValue: Int? get() = dataId
    val commentIdValue: Int? get() = rootCommentId
    val roomIdValue: String? get() = id
    val isGroupValue: Boolean? get() = isGroup
    val reportDataValue: String? get() = reportData
    val jumpUrlValue: String? get() = jumpUrl
}
