package com.solvotec.room.type

/**
 * The RTC engine a room or call runs on. type is the number the server sends for it (room type
 * 0 is Agora, 2 is TRTC).
 */
enum class RtcType(val type: Int) {
    AGORA(0),
    TRTC(2),
}
