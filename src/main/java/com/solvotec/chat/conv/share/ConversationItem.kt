/*
 * Models rows of a conversation list as a closed set of three kinds, each fixing its type code
 * from ConvType, so callers can branch either on type or on the subclass. Every subclass overrides
 * id, content and pinToTop and passes them up to the base constructor.
 */
package com.solvotec.chat.conv.share

import android.text.SpannableStringBuilder
import com.solvotec.commonbase.type.ConvType

sealed class ConversationItem(
    val type: Int,
    open val id: String,
    open val content: SpannableStringBuilder?,
    open val pinToTop: Boolean = false
) {

    /**
     * As data classes, equality and copy here cover only constructor properties, so two items with
     * equal fields compare equal.
     */
    data class C2cItem(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val avatarUrl: String,
        val displayLabel: String,
        val nationalFlagCode: String,
        val tipContent: String?,
        val tipType: Int,
        val isOnlineNow: Boolean,
        val chatted: Boolean
    ) : ConversationItem(ConvType.C2C.value, id, content, pinToTop)

    /**
     * Carries a list of avatars where the other kinds carry one image URL.
     */
    data class GroupItem(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val avatarList: List<String>,
        val displayName: String,
        val tipContent: String?,
        val tipType: Int
    ) : ConversationItem(ConvType.Group.value, id, content, pinToTop)

    data class CommunityItem(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val faceUrl: String,
        val displayName: String,
        val tipContent: String?,
        val tipType: Int
    ) : ConversationItem(ConvType.Community.value, id, content, pinToTop)
}
