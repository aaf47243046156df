/*
 * View data for one row of the conversation picker; the adapter toggles selected.
 */
package chat.choose

import android.text.SpannableStringBuilder

data class ChatChooseConvItemUIState(
    val userId: String,
    val avatar: String,
    val name: String,
    val nationalFlag: String,
    val content: SpannableStringBuilder?,
    val time: String,
    val vip: Boolean,
    val nobleLevel: Int,
    val online: Boolean,
    val inGroup: Boolean,
    val isChatted: Boolean,
    val tipContent: String?,
    val tipType: Int,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts at false.
     */
    var selected = false
}
