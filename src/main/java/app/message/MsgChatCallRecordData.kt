/*
 * Gson maps a call record, reading JSON id into callId; isValid and isMissed judge it from status,
 * duration and type.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class MsgChatCallRecordData(
    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("id")
    val callId: Int = 0,

    @SerializedName("duration")
    val duration: String?,

    @SerializedName("status")
    val status: Int = 0
) {

    // 是否有效
    fun isValid(): Boolean {
        // Both must hold: status 1 with a null duration still gives false.
        return status == STATUS_ACTIVE
                && duration != null
    }

    /**
     * is missed call
     */
    fun isMissed(): Boolean {
        return type == 5
    }

    /**
     * Named companion, so constants are also reachable through MsgChatCallRecordData.DEFAULT.
     */
    companion object DEFAULT {
        // 空闲状态
        const val STATUS_IDLE = 0

        // 活跃状态
        const val STATUS_ACTIVE = 1
    }
}
