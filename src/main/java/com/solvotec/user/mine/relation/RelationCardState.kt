/*
 * Models the three kinds of card a relation list can show: a locked slot, an invite slot, and a
 * filled relation card whose data is private and reached only through its read accessors.
 */
package com.solvotec.user.mine.relation

sealed class RelationCardState {

    /**
     * Has no fields and no equality override, so two instances are equal only if they are the same
     * object.
     */
    class LockedSlotState : RelationCardState()

    /**
     * As a data class, its equality and hashCode cover all twelve constructor fields even though
     * they are private.
     */
    data class RelationCardItemState(
        private val identity: String,
        private val nickname: String,
        private val avatar: String,
        private val nationalFlag: String,
        private val avatarAdorn: Any,
        private val cardBg: Any,
        private val fontColor: Int,
        private val relationTag: String,
        private val relationLevel: String, // 亲密关系等级
        private val ring: String, // 亲密戒指
        private val ableToOpenLoveManor: Boolean, // 是否可打开爱情小屋
        private val relationId: Int,
    ): RelationCardState() {

        fun readIdentity(): String = identity

        fun readNickname(): String = nickname

        fun readAvatar(): String = avatar

        fun readNationalFlag(): String = nationalFlag

        fun readAvatarAdorn(): Any = avatarAdorn

        fun readCardBg(): Any = cardBg

        fun readFontColor(): Int = fontColor

        fun readRelationTag(): String = relationTag

        fun readRelationLevel(): String = relationLevel

        fun readRing(): String = ring

        fun isLoveManorOpenable(): Boolean = ableToOpenLoveManor

        fun readRelationId(): Int = relationId
    }

    class InviteSlotState : RelationCardState()

}
