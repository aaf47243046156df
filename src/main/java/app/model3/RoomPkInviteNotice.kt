/*
 * Models a PK invite notice from JSON, whose helpers read status 0 as pending and 2 as accepted.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class RoomPkInviteNotice(
    @SerializedName("nickname") val nickName: String,
    @SerializedName("identity") val userId: String,
    @SerializedName("status") val status: Int
){
    fun isStatusPending():Boolean{
        return status == 0
    }

    fun isStatusAccepted():Boolean{
        return status == 2
    }
}
