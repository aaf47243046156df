/*
 * One key/value config pair; because value is typed Any?, Gson yields Double for numbers and maps
 * for objects.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RoomMiniGameSpecialConfigInfo(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: Any?
) {
    override fun toString(): String {
        return "RoomMiniGameSpecialConfigInfo(key=$key, value=$value)"
    }
}
