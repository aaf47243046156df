/*
 * Holds one invite row's display data; isInvited is the only var, so it can change in place.
 */
package app.room.invite

import android.text.SpannableStringBuilder

data class CaldeRiaInviteConvItemState(
    val identity: String,
    val avatar: String,
    val nationalFlag: String,
    val name: String,
    val content: SpannableStringBuilder?,
    var isInvited: Boolean = false,
)
