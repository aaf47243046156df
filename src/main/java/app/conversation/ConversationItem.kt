/*
 * Models the three kinds of conversation row that the adapter can show. Each subclass fixes
 * itemType to its ConvType value in the super call, and that value is the key the adapter uses to
 * pick a provider, so callers never pass it. The shared fields are open and overridden in each
 * data class so that they also take part in equals, hashCode and copy.
 */
package app.conversation

import android.text.SpannableStringBuilder
import com.solvotec.commonbase.type.ConvType

sealed class ConversationItem(
    val itemType: Int,
    open val id: String,
    open val content: SpannableStringBuilder?,
    open val pinToTop: Boolean = false
) {

    /**
     * One-to-one chat: online drives the presence icon and chatted hides the status label.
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
        val chatted: Boolean
    ) : ConversationItem(ConvType.C2C.value, id, content, pinToTop)

    /**
     * Group chat: every URL in avatarList goes to the composite avatar view.
     */
    data class Group(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val avatarList: List<String>,
        val name: String,
        val tip: String?
    ) : ConversationItem(ConvType.Group.value, id, content, pinToTop)

    data class Community(
        override val id: String,
        override val content: SpannableStringBuilder?,
        override val pinToTop: Boolean = false,
        val faceUrl: String,
        val name: String,
        val tip: String?
    ) : ConversationItem(ConvType.Community.value, id, content, pinToTop)

}
