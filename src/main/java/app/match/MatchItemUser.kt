package app.match

import android.text.SpannableStringBuilder

/**
 * 用户信息
 */
data class MatchItemUser(
    val nickname: String,
    val identity: String,
    val gender: Int,
    val avatar: String,
    val nationalFlag: String,
    val vip: Boolean,
    val nobleLevel: Int,
    val introduce: SpannableStringBuilder,
    val locationName: String,
    val online: Boolean,
    val nativeLangName: String,
    val interestLangName: String,
    val nativeLangLevel: Int,
    val interestLangLevel: Int,
    val showHi: Boolean,
    val userSourceData: String?,
    val filtered: Boolean,
)
