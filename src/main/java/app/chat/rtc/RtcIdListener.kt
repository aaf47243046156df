/*
 * A callback invoked when an RTC uid or a uid becomes available.
 */
package app.chat.rtc

interface RtcIdListener {

    /**
     * 分配rtcId
     */
    fun onRtcUidAvailable(rtcUid: Int)

    /**
     * 分配uid
     */
    fun onUidAvailable(uid: Int)
}
