package app.message

import o8.c_2

/** 音视频切换提示 */
data class MsgOpenCallSwitchGuide(
    @c_2("text")
    val msg: String? = null,
)
