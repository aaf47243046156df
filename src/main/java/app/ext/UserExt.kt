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

/**
 * Order matters: a non-empty alias wins over every identity and status check, so a banned user
 * with an alias still shows the alias.
 */
fun UserInfo?.getAliasOrName(): String {
    return when {
        this == null -> ""
        !alias.isNullOrEmpty() -> alias
        isRegularIdentity() -> getString(2131888191)
        identity == "8888" -> getString(2131888398)
        identity == "6666" -> getString(2131887336)
        identity == "2000" -> getString(2131886609)
        isInactive() -> getString(2131886301)
        isBanned() -> "Yeetalk_$identity"
        else -> nickName ?: ""
    }
}

/**
 * Inactive or banned users and the listed identities get no nationality text.
 */
fun UserInfo?.getNationality(): String {
    return when {
        this == null -> ""
        isInactive() -> ""
        isBanned() -> ""
        identity == "1000" -> ""
        identity == "2000" -> ""
        else -> national
    }
}

fun ConvUserInfo.getSubtitleText(): String {
    return when {
        isStatusMinusOne() -> ""
        isStatusMinusTwo() -> ""
        else -> nationalValue
    }
}

fun ConvUserInfo.getTitleText(): String {
    return when {
        isStatusMinusOne() -> ""
        isStatusMinusTwo() -> ""
        else -> headUrlValue
    }
}

/**
 * An empty nickname falls back to the identity, e.g. "Yeetalk_42", so only an empty identity
 * leaves the name blank.
 */
fun ConvUserInfo.getDisplayName(): String {
    return when {
        !aliasValue.isNullOrEmpty() -> aliasValue!!
        isStatusMinusOne() -> getString(2131886301)
        isStatusMinusTwo() -> "Yeetalk_$identityValue"
        nickname.isEmpty() -> "Yeetalk_$identityValue"
        else -> nickname
    }
}

/**
 * Unlike the ConvUserInfo version, an empty nickname is returned as is.
 */
fun ConvUserData.getDisplayName(): String {
    return when {
        !aliasText.isNullOrEmpty() -> aliasText ?: nickname
        isStatusMinusOne() -> getString(2131886301)
        isStatusMinusTwo() -> "Yeetalk_$userId"
        else -> nickname
    }
}

fun ConvUserData.getSubtitleText(): String {
    return when {
        isStatusMinusOne() -> ""
        isStatusMinusTwo() -> ""
        else -> national
    }
}

fun ConvUserData.getTitleText(): String {
    return when {
        isStatusMinusOne() -> ""
        isStatusMinusTwo() -> ""
        else -> avatarUrl
    }
}
