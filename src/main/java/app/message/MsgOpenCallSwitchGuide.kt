package app.message

import com.google.gson.annotations.SerializedName

/** 音视频切换提示 */
data class MsgOpenCallSwitchGuide(
    @SerializedName("text")
    val msg: String? = null,
)
