/*
 * Gson-mapped snapshot of a room's topic, counts, timing, hosts, interacting users and close
 * reason, whose display title falls back from topic to joined nicknames.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.UserInfo

data class RoomSnapShot(
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("watching_num")
    val watchingNum: Int = 0,
    @SerializedName("room_topic")
    val roomTopic: String? = null,
    @SerializedName("room_desc")
    val roomDesc: String? = null,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("close_time")
    val closeTime: Int = 0,
    @SerializedName("host_list")
    val hostList: List<UserInfo>? = null,
    @SerializedName("interact_list")
    val interactList: List<UserInfo>? = null,
    @SerializedName("close_reason")
    val reason: String? = null   //after room closed, record the close reason
) {
    /**
     * A null or empty topic switches to nicknames, e.g. topic "" with only hosts A and B gives
     * "A、B".
     */
    val topicOrHostNames: String get() = if (!roomTopic.isNullOrEmpty()) roomTopic else joinUserNames()

    /**
     * Interacting users win; hosts are used only when that list is null or empty, and with neither
     * the result is "".
     */
    fun joinUserNames(): String {
        val sb = StringBuilder()
        if (!interactList.isNullOrEmpty()) {
            for (item in interactList) {
                sb.append(item.nickName).append("、")
            }
        } else {
            hostList?.forEach { item ->
                sb.append(item.nickName).append("、")
            }

        }
        val res = sb.toString()
        // Every name appends a trailing separator, so the last one is cut off here.
        return if (res.endsWith("、")) {
            res.substring(0, res.length - 1)
        } else res
    }
}
