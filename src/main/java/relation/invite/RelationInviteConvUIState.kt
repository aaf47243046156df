/*
 * Holds the display data for one invite conversation row, including styled content text.
 */
package relation.invite

import android.text.SpannableStringBuilder

data class RelationInviteConvUIState(
    val id: String,
    val name: String,
    val avatar: String,
    val nationalFlag: String,
    val content: SpannableStringBuilder
)
