/*
 * Describes one conversation row: id, type code, name, avatar, mute and pin state, unread count
 * and optional texts. The derived flags compare the type with ConvType values.
 */
package app.conversation2

import com.solvotec.commonbase.type.ConvType

data class ConvBaseInfo(
    val convId: String,
    val type: Int,
    val convName: String,
    val avatarUrl: String,
    val isMuted: Boolean,
    val isPinned: Boolean,
    val timestamp: Long? = null,
    val unreadCount: Int,
    val contentText: String? = null,
    val tipText: String? = null,
    val tipKind: Int = -1,
    val sourceData: String? = null
) {
    val isC2C: Boolean get() = type == ConvType.C2C.value
    val isGroup: Boolean get() = type == ConvType.Group.value
    val isCommunity: Boolean get() = type == ConvType.Community.value
    val isGreet: Boolean get() = type == ConvType.Greet.value
    /**
     * Decided by convId alone, so a conversation of any type with one of these ids counts.
     */
    val isSystemConversation: Boolean
        get() = convId == "8888" || convId == "6666" || convId == "1000" || convId == "1001" || convId == "2000"
}
