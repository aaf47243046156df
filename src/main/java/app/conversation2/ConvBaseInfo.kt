package app.conversation2

import com.solvotec.commonbase.type.ConvType

data class ConvBaseInfo(
    val id: String,
    val type: Int,
    val name: String,
    val avatar: String,
    val mute: Boolean,
    val pined: Boolean,
    val time: Long? = null,
    val unreadMsgNum: Int,
    val content: String? = null,
    val tipContent: String? = null,
    val tipType: Int = -1,
    val userSourceData: String? = null
) {
    val isC2C: Boolean get() = type == ConvType.C2C.value
    val isGroup: Boolean get() = type == ConvType.Group.value
    val isCommunity: Boolean get() = type == ConvType.Community.value
    val isGreet: Boolean get() = type == ConvType.Greet.value
    /**
     * True only for these five fixed ids, regardless of type, so a conversation can be both
     * isSystemConversation and isC2C.
     */
    val isSystemConversation: Boolean
        get() = id == "8888" || id == "6666" || id == "1000" || id == "1001" || id == "2000"
}
