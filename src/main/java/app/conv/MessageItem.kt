package app.conv

import android.text.SpannableStringBuilder
import app.model.RelationSimpleInfo
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * Each subclass fixes type to its own constant, so type always matches the concrete class.
 */
sealed class MessageItem(
    val type: Int,
    open val id: String,
    open val unreadNum: Int = 0,
    open val pinToTop: Boolean = false
) {

    /**
     * Greet passes no pinToTop, so it is always false for this type.
     */
    data class GreetItem(
        override val id: String,
        val name: SpannableStringBuilder,
        val content: String? = null,
        override val unreadNum: Int
    ) : MessageItem(
        TYPE_GREET,
        id,
        unreadNum,
    )

    data class C2cItem(
        override val id: String,
        val name: String,
        val nobleLevel: Int = 0,
        val avatar: String,
        val nationalFlag: String,
        val avatarBox: AvatarBox? = null,
        val content: SpannableStringBuilder,
        val time: String? = null,
        override val unreadNum: Int,
        val currentRoomId: String? = null,
        val relationSimpleInfo: RelationSimpleInfo? = null,
        val isVip: Boolean = false,
        override val pinToTop: Boolean = false,
        val officialTag: Int?,
        val tipContent: String?,
        val tipType: Int,
        val userSourceData: String?
    ) : MessageItem(
        TYPE_C2C,
        id,
        unreadNum,
        pinToTop
    ) {
        /**
         * Declared in the body, so isOnline is left out of equals, hashCode, toString and copy. A
         * copied item starts offline again, and two items differing only here compare equal.
         */
        var isOnline: Boolean = false
    }

    data class GroupItem(
        override val id: String,
        val name: String,
        val images: List<String>,
        val content: SpannableStringBuilder,
        override val unreadNum: Int,
        val time: String? = null,
        override val pinToTop: Boolean = false,
        val isMute: Boolean = false,
        val officialTool: String?,
        val groupTool: Int,
    ) : MessageItem(
        TYPE_GROUP,
        id,
        unreadNum,
        pinToTop
    ) {
        /**
         * extraText and isHasRoom sit outside the constructor, so equals ignores them and copy
         * resets them to null and false.
         */
        var extraText: String? = null
        var isHasRoom = false
    }

    data class OfficialItem(
        override val id: String,
        val name: String,
        val avatar: String?,
        val nationalFlag: String?,
        val content: SpannableStringBuilder,
        val time: String? = null,
        override val unreadNum: Int,
        val officialTag: Int?,
        override val pinToTop: Boolean = false,
        val tipContent: String?,
        val tipType: Int,
    ) : MessageItem(
        TYPE_OFFICIAL,
        id,
        unreadNum,
        pinToTop
    )

    data class CommunityItem(
        override val id: String,
        val name: String,
        val faceUrl: String,
        val time: String? = null,
        val content: SpannableStringBuilder,
        override val unreadNum: Int,
        override val pinToTop: Boolean = false,
        val isMute2: Boolean = false,
        val isContainerActiveRoom: Boolean = false,
        val familyRank2: Int? = null,
        val familyRankUrl: String? = null,
        val tipContent: String?,
        val tipType: Int,
    ) : MessageItem(
        TYPE_COMMUNITY,
        id,
        unreadNum,
        pinToTop
    ) {
        /**
         * isHasRoom is outside the constructor, so equality ignores it and copy resets it to false.
         */
        var isHasRoom = false
    }

    /**
     * True only for Group and Community, the two types that carry mute and hasRoom.
     */
    fun isSpecialType() = type == TYPE_GROUP || type == TYPE_COMMUNITY

    companion object {
        const val TYPE_C2C = 2
        const val TYPE_GROUP = 3
        const val TYPE_OFFICIAL = 4
        const val TYPE_COMMUNITY = 5
        const val TYPE_GREET = 1
    }
}
