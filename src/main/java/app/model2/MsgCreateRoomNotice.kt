/*
 * Gson maps a room-creation notice carrying its message, room id, creating user and how many
 * seconds to display it.
 */
package app.model2

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class MsgCreateRoomNotice(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("room_id")
    var roomId: String? = null,
    @SerializedName("user")
    var user: RoomNoticeUserInfo? = null,
    @SerializedName("display_seconds")
    val displaySeconds: Int? = null,
) {
    fun getUserCountryName(): String? {
        // TextUtils.isEmpty is also true for null, so a missing user, country or name yields an
        // empty string.
        return if (!TextUtils.isEmpty(user?.inCountry?.displayName)) {
            user?.inCountry?.displayName!!
        } else {
            ""
        }
    }
}
