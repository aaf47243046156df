package app.family.invite

import android.text.SpannableStringBuilder

/** One conversation partner offered for a family invitation. */
data class FamilyInviteUiState(
    val userId: String,
    val nickname: String,
    val avatar: String,
    val nationFlag: String,
    val emojiText: SpannableStringBuilder,
    val isVipActive: Boolean,
    val nobleLevel: Int,
)
