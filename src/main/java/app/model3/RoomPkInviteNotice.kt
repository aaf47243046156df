package app.model3

import o8.c_2

data class RoomPkInviteNotice(
    @c_2("nickname") val nickName: String,
    @c_2("identity") val userId: String,
    @c_2("status") val status: Int
){
    /**
     * A status of 1, or any value besides 0 and 2, matches neither check.
     */
    fun isStatusPending():Boolean{
        return status == 0
    }

    fun isStatusAccepted():Boolean{
        return status == 2
    }
}
