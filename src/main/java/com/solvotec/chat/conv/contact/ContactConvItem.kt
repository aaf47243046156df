/*
 * Models the rows of the contact conversation picker as a sealed hierarchy of group, community and
 * one-to-one conversations. Each subclass passes its own ConvType value as type. The item
 * providers report the same values as their itemViewType, and the list fragment reads type to set
 * its group flag.
 */
package com.solvotec.chat.conv.contact

import android.text.SpannableStringBuilder
import com.solvotec.commonbase.type.ConvType

sealed class ContactConvItem(
    val type: Int,
    open val id: String,
    open val content: SpannableStringBuilder?,
    open val pinToTop: Boolean = false
) {

    data class Group(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val avatarList: List<String>,
        val name: String,
        val tip: String?,
        val tipType: Int?
    ) : ContactConvItem(ConvType.Group.value, id, content, pinToTop)

    data class Community(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val faceUrl: String,
        val name: String,
        val tip: String?,
        val tipType: Int?
    ) : ContactConvItem(ConvType.Community.value, id, content, pinToTop)

    /**
     * Only C2C carries the online and chatted flags, and chatted false makes the row unselectable
     * in the list fragment. Its tipType is non-null, unlike in the other two subclasses.
     */
    data class C2C(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val avatar: String,
        val name: String,
        val nationalFlag: String,
        val tip: String?,
        val online: Boolean,
        val chatted: Boolean,
        val tipType: Int
    ) : ContactConvItem(ConvType.C2C.value, id, content, pinToTop)
}
