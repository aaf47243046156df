/*
 * Gson-mapped wrapper pairing room info with an optional translated topic and a show flag that
 * defaults to false.
 */
package app.room

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.RoomInfo

data class RoomInfoEx(
    @SerializedName("room_info")
    val roomInfo: RoomInfo,
    @SerializedName("topic_translate")
    var topicTranslate: String? = null,
    @SerializedName("show_translate")
    var showTranslate: Boolean? = false
)
