/*
 * Derives display texts for a user: an alias or name, a nickname slot and a nationality, plus
 * title, subtitle and display name for conversation users. Each when checks its cases from top to
 * bottom, so a null user or a status flag empties the text before the later fields are read. The
 * properties and the object forward to these same functions.
 */
package app.ext

import app.chat.entity.ConvUserInfo
import app.log.getString
import app.model.ConvUserData
import com.solvotec.commonbase.entity.UserInfo

fun UserInfo?.getNicknameOrEmpty(): String {
    return when {
        this == null -> ""
        isInactive() -> ""
        isBanned() -> ""
        else -> headUrl ?: ""
    }
}

fun UserInfo?.getAliasOrName(): String {
    return when {
        this == null -> ""
        // A non-empty local alias wins over every identity and status check below it, so a banned
        // user with an alias still shows the alias.
        !localAlias.isNullOrEmpty() -> localAlias
        // Fixed identities map to string resources, and these are checked before the inactive and
        // banned checks.
        isRegularIdentity() -> getString(2131888191)
        identity == "8888" -> getString(2131888398)
        identity == "6666" -> getString(2131887336)
        identity == "2000" -> getString(2131886609)
        isInactive() -> getString(2131886301)
        // Banned users show a fixed prefix followed by their identity, so identity 42 gives the
        // prefix plus 42.
        isBanned() -> "Yeetalk_$identity"
        else -> nickName ?: ""
    }
}

fun UserInfo?.getNationality(): String {
    return when {
        this == null -> ""
        isInactive() -> ""
        isBanned() -> ""
        identity == "1000" -> ""
        identity == "2000" -> ""
        else -> countryCode
    }
}

fun ConvUserInfo.getSubtitleText(): String {
    return when {
        isStatusMinusOne -> ""
        isStatusMinusTwo -> ""
        else -> getNationFlagOrEmpty()
    }
}

fun ConvUserInfo.getTitleText(): String {
    return when {
        isStatusMinusOne -> ""
        isStatusMinusTwo -> ""
        else -> headUrl
    }
}

fun ConvUserInfo.getDisplayName(): String {
    return when {
        // The null check just above makes this assertion hold, and an alias skips both status
        // checks.
        !alias.isNullOrEmpty() -> alias!!
        isStatusMinusOne -> getString(2131886301)
        isStatusMinusTwo -> "Yeetalk_$identity"
        // An empty nickname falls back to the same prefixed identity text used for status minus
        // two.
        nickname.isEmpty() -> "Yeetalk_$identity"
        else -> nickname
    }
}

fun ConvUserData.getDisplayName(): String {
    return when {
        !alias.isNullOrEmpty() -> alias ?: nickname
        isStatusMinusOne() -> getString(2131886301)
        isStatusMinusTwo() -> "Yeetalk_$identity"
        else -> nickname
    }
}

fun ConvUserData.getSubtitleText(): String {
    return when {
        isStatusMinusOne() -> ""
        isStatusMinusTwo() -> ""
        else -> nationFlagOrEmpty()
    }
}

fun ConvUserData.getTitleText(): String {
    return when {
        isStatusMinusOne() -> ""
        isStatusMinusTwo() -> ""
        else -> headUrl
    }
}

// The shorter names other callers use for the same values.
@get:JvmName("aliasOrNameValue")
val UserInfo?.aliasOrName: String get() = getAliasOrName()

fun UserInfo?.aliasOrName(): String = getAliasOrName()

@get:JvmName("nicknameOrEmptyValue")
val UserInfo?.nicknameOrEmpty: String get() = getNicknameOrEmpty()

/** The nationality code as text (getNationality); the Int field of that name wins where it is visible. */
@get:JvmName("nationalityValue")
val UserInfo?.nationality: String get() = getNationality()

/** User texts called on this object, as some callers do. */
object UserExt {
    @JvmStatic
    fun getAliasOrName(user: UserInfo?): String = user.getAliasOrName()

    @JvmStatic
    fun getNicknameOrEmpty(user: UserInfo?): String = user.getNicknameOrEmpty()

    @JvmStatic
    fun getNationality(user: UserInfo?): String = user.getNationality()
}
