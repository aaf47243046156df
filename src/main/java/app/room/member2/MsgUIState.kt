/*
 * Models each chat-room message as a UI state, one subclass per kind, and each subclass passes its
 * own fixed RoomMsgUIStateType to the base constructor. Subclasses redeclare member and roomId as
 * constructor properties, so whether those are required, optional or always null differs per kind.
 * TextMsg adds mutable translation state read through displayContent, and FollowOwnerGuide adds a
 * mutable followed flag.
 */
package app.room.member2

import android.text.SpannableStringBuilder
import com.solvotec.room.core.msg.state.RoomMsgUIStateTextTranslateStatus
import com.solvotec.room.core.msg.state.RoomMsgUIStateType

/**
 * member and roomId are open so subclasses can override them. Kinds that do not override roomId,
 * such as Notice or Card, always report null for it.
 */
sealed class MsgUIState(
    val type: RoomMsgUIStateType,
    open val member: RoomMemberState? = null,
    open val roomId: String? = null
) {
    // 系统消息
    data class SystemNotice(val content: String) : MsgUIState(
        type = RoomMsgUIStateType.System,
        member = null
    )

    /**
     * Unlike most kinds, roomId here is non-null, so this message can only be built with a known
     * room.
     */
    data class CaldeRiaConveneMsg(
        override val roomId: String,
        val content: SpannableStringBuilder,
        override val member: RoomMemberState?,
        val bubbleBg: String? = null
    ) : MsgUIState(
        type = RoomMsgUIStateType.CaldeRiaConvene,
        member = member,
        roomId = roomId
    )

    /**
     * bubble is required and gift is optional; roomId is not overridden, so it stays null.
     */
    data class CommonActivityWithBubbleMsg(
        val content: SpannableStringBuilder,
        val bubble: String,
        val gift: String? = null,
        override val member: RoomMemberState?
    ) : MsgUIState(
        type = RoomMsgUIStateType.RoomCommonActivityWithBubble,
        member = member
    )

    /**
     * The member is mandatory, since a join notice has no meaning without who joined.
     */
    data class MemberJoinNotice(
        override val member: RoomMemberState
    ) : MsgUIState(
        type = RoomMsgUIStateType.MemberJoin,
        member = member
    )

    // 文本消息
    data class TextMsg(
        val content: String,
        val seq: Long = 0,
        override val member: RoomMemberState,
        override val roomId: String? = null,
    ) : MsgUIState(
        type = RoomMsgUIStateType.Text,
        member = member
    ) {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and copy; a copy()
         * starts again with null.
         */
        var translatedContent: String? = null
        /**
         * Only this flag, not translateStatus, decides whether displayContent shows the
         * translation. The status setters never change it.
         */
        var translated: Boolean = false
        /**
         * Private and changed only through the setters below. Nothing enforces the order Initial,
         * Translating, Translated.
         */
        private var translateStatus: RoomMsgUIStateTextTranslateStatus =
            RoomMsgUIStateTextTranslateStatus.Initial

        val displayContent: String
            get() {
                val text = translatedContent
                // For example, if translated is true but translatedContent is "", the original
                // content is shown.
                return if (translated && !text.isNullOrEmpty()) text else content
            }

        fun setStatusInitial() {
            translateStatus = RoomMsgUIStateTextTranslateStatus.Initial
        }

        fun setStatusTranslating() {
            translateStatus = RoomMsgUIStateTextTranslateStatus.Translating
        }

        fun setStatusTranslated() {
            translateStatus = RoomMsgUIStateTextTranslateStatus.Translated
        }

        fun isStatusInitial(): Boolean {
            return translateStatus == RoomMsgUIStateTextTranslateStatus.Initial
        }

        fun isTranslating(): Boolean {
            return translateStatus == RoomMsgUIStateTextTranslateStatus.Translating
        }

        /**
         * Ignores the translated flag, so this can be true while displayContent still returns the
         * original text.
         */
        fun hasTranslatedContent(): Boolean {
            return !translatedContent.isNullOrEmpty()
        }

        fun updateTranslatedContent(content: String) {
            translatedContent = content
        }
    }

    // 礼物
    data class Gift(
        val recipientName: String,
        val recipientIdentity: String,
        val giftPic: String,
        val giftCount: Int,
        val showGlobalTag: Boolean = false,
        override val roomId: String? = null,
        override val member: RoomMemberState,
    ) : MsgUIState(
        type = RoomMsgUIStateType.Gift,
        member = member,
        roomId = roomId
    )

    // 盲盒
    data class BlindBox(
        val content: SpannableStringBuilder,
        override val roomId: String? = null,
        override val member: RoomMemberState
    ) : MsgUIState(
        type = RoomMsgUIStateType.BlindBox,
        member = member,
        roomId = roomId
    )

    // 通知
    data class Notice(
        val content: SpannableStringBuilder,
        val showLuckyTag: Boolean = false,
        val showGlobalTag: Boolean = false,
        override val member: RoomMemberState
    ) : MsgUIState(
        type = RoomMsgUIStateType.Notice,
        member = member
    )

    // 卡片
    data class Card(
        val picUrl: String,
        val content: String,
        val jumpUrl: String? = null,
        override val member: RoomMemberState
    ) : MsgUIState(
        type = RoomMsgUIStateType.Card,
        member = member
    )

    data class FamilyActivityValue(
        val content: SpannableStringBuilder,
        override val member: RoomMemberState
    ) : MsgUIState(
        type = RoomMsgUIStateType.FamilyActivityValue,
        member = member
    )

    // 互动引导消息
    data class JoinInteractGuide(val defaultType: RoomMsgUIStateType = RoomMsgUIStateType.JoinInteractGuide) :
        MsgUIState(defaultType)

    // 关注引导消息
    data class FollowOwnerGuide(val defaultType: RoomMsgUIStateType = RoomMsgUIStateType.FollowOwnerGuide) :
        MsgUIState(defaultType) {
        // A body property that starts false; it is not part of equals or copy.
        var followed = false
    }
}
