/*
 * Holds one room voice changer option. The using flag is declared in the body, so data class
 * equals, hashCode and copy ignore it.
 */
package room.voicechanger

/**
 * 房间变声信息
 */
data class RoomVoiceChangerItem(
    val id: String,
    val name: String,
    val useAble: Boolean,
    val useRequireNobleLevel: Int,
    val voiceChangerImg: String?
) {

    /**
     * 是否正在使用
     */
    var using = false

    /**
     * The using flag is also left out of this text form.
     */
    override fun toString(): String {
        return "RoomVoiceChangerItem(id=$id, name=$name, " +
                "useAble=$useAble, useRequireNobleLevel=$useRequireNobleLevel, " +
                "voiceChangerImg=$voiceChangerImg)"
    }
}
