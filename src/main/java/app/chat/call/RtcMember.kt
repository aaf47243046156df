/*
 * Holds one call participant's profile and RTC connection data as immutable values, with flags
 * derived from the numeric status and the mute state.
 */
package app.chat.call

data class RtcMember(
    val userId:String,
    val rtcUid:Int,

    val nickName:String,

    val avatar:String,

    val nationalFlag:String,

    val index:Int,

    val mute:Boolean,

    val vip:Boolean,

    val nobleLevel:Int,

    val inSidebar:Boolean,

    val status:Int
) {

    val isActiveUnmuted: Boolean
        get() = status == 2 && !mute   // 状态为 2 且未被禁麦

    val isStatusOne: Boolean
        get() = status == 1

    val isStatusZero: Boolean
        get() = status == 0

    /**
     * Example: status 1 with mute true gives true; status 0 with mute true gives false; status 2
     * with mute false sets isActiveUnmuted instead.
     */
    val isMutedAndNotIdle : Boolean
        get() = !isStatusZero && mute  // 状态不为 0 且被禁麦

    /**
     * Omits inSidebar, which the generated data class string would include.
     */
    override fun toString(): String {
        return "userId: $userId rtcUid: $rtcUid nickName: $nickName avatar: $avatar nationalFlag: $nationalFlag index: $index mute: $mute vip: $vip nobleLevel: $nobleLevel status: $status"
    }
}
