/*
 * Gson-mapped room activity notice: required text plus a picture string.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomActivityNotice(
    @SerializedName("text")
    val text: String,
    @SerializedName("pic")
    val pic:String
)
