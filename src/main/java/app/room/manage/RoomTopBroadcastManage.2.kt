package app.room.manage

import app.helper.NobleTitleHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.truncateNickName
import app.log.AppLangHelper
import app.log.LogHelper
import app.log.getString
import app.room.LotteryNotice
import app.room.NobleUpgradeMsg
import app.room.R
import app.room.RoomBlindBoxGiftNotice
import app.room.RoomCommonBroadcast
import app.room.RoomGiftNotice
import app.room.CaldeRiaBroadcastMsgInfo
import app.room.SpaceLotteryEnterAdventureMsg
import app.room.broadcast.NoticeState
import app.room.broadcast.PrioritizedItem

/**
 * Fallback exposure time used when the server sends zero or a negative value.
 */
const val DEFAULT_SECONDS = 6
const val FALLBACK_SECONDS = 10

fun PrioritizedItem.toItem(): NoticeState? = toBroadcastItem()

/**
 * Non-positive seconds are logged and replaced: 8 stays 8, while 0 or -3 both become the fallback
 * (6 by default).
 */
fun toExposureSeconds(seconds: Int, fallback: Int = DEFAULT_SECONDS): Int {
    return seconds
        .takeIf { it > 0 }
        .apply {
            // apply runs on the nullable result of takeIf and returns it unchanged, so the elvis
            // below still sees null for rejected values.
            if (this == null) {
                LogHelper.instance.logWarn("RoomTopBroadcastManage", "toExposureSeconds: exposure seconds from server is a exceptional data [$seconds] , will use default seconds")
            }
        } ?: fallback
}

/**
 * Item types not listed here produce null, so they are never shown as a top broadcast.
 */
internal fun PrioritizedItem.toBroadcastItem(): NoticeState? = when (this) {
    is RoomGiftNotice -> {
        // Only the first recipient supplies avatar, flag and name; every recipient's id is still
        // kept. With no recipients the name is empty.
        val user = recipients.getOrNull(0)
        NoticeState.GiftState(
            roomId = roomId,
            broadcastAccount = sender.identityValue,
            animatedUserAvatar = sender.avatarOrBlockedId,
            countryFlagUrl = sender.countryCode,
            userAvatarBox = sender.avatarBox,
            userName = sender.displayName,
            recipientsAccountId = recipients.map { it.identityValue },
            receiveUserAvatar = user?.avatarOrBlockedId,
            recipientsCountryFlag = user?.countryCode,
            recipientsBoxUrl = user?.avatarBox,
            receiverName = user?.displayName ?: "",
            giftLogo = gift.panelPic,
            giftNumShow = "x${gift.count * gift.multiplier}",
            watch = watch == true,
            bgUrl = backgroundText ?: "",
            giftPriceCoin = gift.price,
            giftCount = gift.count,
            seconds = toExposureSeconds(exposureSeconds),
        )
    }

    is NobleUpgradeMsg -> NoticeState.NobleUpgradeState(
        animatedUserAvatar = avatarOrBlockedAvatar,
        countryFlagUrl = nationFlagValue,
        userAvatarBox = avatarBoxValue,
        userName = displayName.truncateNickName(),
        viewName = NobleTitleHelper.getTitleName(nobleRankingValue),
        bgUrl = "${SpHelper.instance.getNobleUrlPrefix()}/noble/upgrade/bg_room_top_broadcast_noble_upgrade_7_above.webp",
        seconds = toExposureSeconds(exposureSecondsValue),
    )

    is LotteryNotice -> NoticeState.LotteryState(
        animatedUserAvatar = avatarOrBlockedAvatar,
        countryFlagUrl = nationFlag,
        userAvatarBox = avatarBox,
        userName = identity,
        viewName = nobleRanking,
        giftLogo = propPic,
        giftNumShow = "x$propCount",
        bgUrl = when {
            // Branches are checked in order, so types three or four win over the tag check. The
            // blue background needs both tag type two and lottery type zero.
            isLotteryTypeThreeOrFour -> R.drawable.bg_lottery_broadcast_purple0
            isLotteryTypeOne -> R.drawable.bg_lottery_broadcast_purple3
            isTagTypeTwo && isLotteryTypeZero -> R.drawable.bg_lottery_broadcast_blue0
            else -> R.drawable.bg_lottery_broadcast
        },
        noticeContent = when {
            isLotteryTypeThreeOrFour -> getString(R.string.msg_ll_lottery_content)
            isLotteryTypeOne -> getString(R.string.msg_ll_lottery_activity_one_content)
            else -> getString(R.string.msg_ll_lottery_activity_content_02)
        },
        icon = when {
            isLotteryTypeThreeOrFour -> R.drawable.ic_lottery_broadcast_start_bling3
            isLotteryTypeOne -> R.drawable.ic_lottery_broadcast_start_bling1
            else -> R.drawable.ic_lottery_broadcast_start_bling2
        },
        spaceLotteryList = mutableListOf(
            NoticeState.SpaceLotteryContent(content = getString(R.string.congratulations), isHighlightColor = false),
            NoticeState.SpaceLotteryContent(content = displayName, isHighlightColor = true),
            NoticeState.SpaceLotteryContent(content = getString(R.string.get), isHighlightColor = false),
            NoticeState.SpaceLotteryContent(content = propName, isHighlightColor = true),
        ),
        seconds = toExposureSeconds(exposureSeconds),
    )

    is RoomBlindBoxGiftNotice -> {
        // Only the first gift is shown; with no gifts the count is null and the gift name is
        // empty.
        val gift = gifts.getOrNull(0)
        NoticeState.BlindBoxState(
            userName = sender.displayName.truncateNickName(7),
            recipientsName = recipient.displayName.truncateNickName(7),
            userAvatar = recipient.avatarOrBlockedId,
            countryFlagUrl = recipient.countryCode ?: "",
            userAvatarBox = recipient.avatarBox,
            giftNumShow = gift?.let { "x${it.countAlias * it.serialNumberAlias}" },
            boxGiftContent = String.format(
                getString(R.string.show_blind_box_gift_content),
                (blindBoxNameLanguage.let { if (it == null) blindBoxName else it[AppLangHelper.getLangCode()] ?: it["en"] }) ?: "",
                (gift?.giftNameLanguageAlias.let { if (it == null) gift?.nameAlias else it[AppLangHelper.getLangCode()] ?: it["en"] }) ?: "",
            ),
            giftLogo = gift?.panelPicAlias,
            bgUrl = background ?: "",
            seconds = toExposureSeconds(exposureSeconds),
        )
    }

    is SpaceLotteryEnterAdventureMsg -> {
        val contents = mutableListOf<NoticeState.SpaceLotteryContent>()
        // Names are wrapped in "$&" markers with a leading "+", so after splitting, segments
        // holding "+" are the highlighted names with the "+" stripped. A plain-text segment, even
        // an empty one at either end, stays unhighlighted.
        String.format(getString(R.string.msg_enter_adventure_pk_pool_content), "$&+${displayName}$&", "$&+${localizedPropName}$&")
            .split("$&")
            .forEach { s -> contents.add(NoticeState.SpaceLotteryContent(s.replace("+", ""), s.contains("+"))) }

        // This notice falls back to 10 seconds instead of 6.
        NoticeState.SpaceLotteryEnterAdventure(
            avatarUrl = displayAvatar,
            nationFlag = nationalFlag ?: "",
            avatarBox = avatarBoxValue,
            giftLogo = propPic,
            spaceLotteryList = contents,
            seconds = toExposureSeconds(exposureSecondsValue2, FALLBACK_SECONDS)
        )
    }

    is RoomCommonBroadcast -> NoticeState.CommonState(
        bgUrl = bgUrl,
        content = contentMap,
        hotContent = hotMaps,
        contentColor = contentColor,
        userAvatar = user?.avatarOrFallback,
        countryFlagUrl = user?.countryFlag,
        userAvatarBox = user?.avatarBoxValue,
        userName = user?.userNickname,
        nickname = user?.displayNameOrNickname,
        bigImgUrl = endPicInfo?.picUrlValue,
        bigImgWidth = SizeHelper.dpToPx(endPicInfo?.widthDp?.coerceAtLeast(0) ?: 0),
        bigImgHeight = SizeHelper.dpToPx(endPicInfo?.heightDp?.coerceAtLeast(0) ?: 0),
        seconds = toExposureSeconds(exposureSeconds),
    )

    is CaldeRiaBroadcastMsgInfo -> {
        // A missing user yields empty strings, and missing seconds become 0, which triggers the
        // default.
        val userInfo = userInfoValue
        NoticeState.RoomSelfGamingNoticeState(
            userAvatar = userInfo?.avatarUrl ?: "",
            userAvatarBox = userInfo?.avatarBoxData,
            userName = userInfo?.displayName ?: "",
            userCountryFlag = userInfo?.countryFlag ?: "",
            userAccountId = userInfo?.userIdentity ?: "",
            talkContent = contentMapValue?.localized ?: "",
            bgImg = bgImgValue?.takeIf { it.isNotEmpty() } ?: R.drawable.bg_room_self_game_broadcast,
            gameEntranceImg = bigImgValue ?: "",
            seconds = toExposureSeconds(exposureSecondsValue ?: 0),
        )
    }

    else -> null
}
