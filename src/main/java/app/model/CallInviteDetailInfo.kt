/*
 * Models one call invitation read from JSON with Gson, where the inviting user may arrive under
 * either "user" or "inviter". Every field has a default, so a missing key leaves that default. The
 * helpers read state from the parsed fields against server time.
 */
package app.model

import app.helper.TimeFormatHelper
import com.google.gson.annotations.SerializedName

data class CallInviteDetailInfo(
    @SerializedName("expire_time")
    val expireTime: Long = 0,
    @SerializedName("room_id")
    val roomId: String = "",
    @SerializedName("data_id")
    var dataId: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("user", alternate = ["inviter"])
    val user: ChatCallUserInfo? = null,
    @SerializedName("members")
    val members: List<ChatCallUserInfo>? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("invite_status")
    val inviteStatus: Int = -1,
) {

    /**
     * 是否已过期
     */
    fun isExpired(): Boolean {
        val nowTime = TimeFormatHelper.getServerTimeSeconds()
        // The comparison is strict, in server seconds: with expireTime 100, now 100 gives 0 (not
        // expired) and now 101 gives -1 (expired).
        return expireTime - nowTime < 0
    }

    /**
     * 是不是视频通话
     */
    fun isVideoCall(): Boolean {
        return type == 5
    }

    /*
     * 邀请是否为等待中
     */
    fun isInvitePending(): Boolean {
        // Only 0 counts as pending; the default of -1 keeps a missing field from reading as
        // pending.
        return inviteStatus == 0
    }
}
