package message.model

// 消息的本地扩展
data class MsgLocalCustomData(
    val showFailureTip: Boolean? = false,
    val translatedContent: String? = null,
    val translateWatermark: String? = null,
    val failureTip: String? = null,
    val clickedHi: Boolean? = false, // 已点击hi
    val joinApplyHandled: Boolean? = false, //是否点击了加入好友请求
    var isFollowed: Boolean = false,
)
