/*
 * Turns room message models into MsgUIState values for display. createUIState checks the runtime
 * type of its argument and hands it to one private builder per model. It returns null for unknown
 * types and for unhandled RoomMsgType values. Several builders assemble a SpannableStringBuilder
 * and colour highlighted segments with R.color.wf. Each attaches a RoomMemberState made by
 * createSenderInfo, or by createSenderOrDefault when a placeholder member stands in for a missing
 * sender. The class keeps no state, so its methods can be called in any order.
 */
package room.msg.ui

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.helper.truncateNickName
import app.log.AppLangHelper
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import app.model.RoomTextMsg
import app.model2.RoomCardMsg
import app.model3.RoomKaraokeSingerScoreInfo
import app.model3.RoomPkInviteNotice
import app.room.LotteryNotice
import app.room.RoomBlindBoxGiftNotice
import app.room.RoomBonusPkRewardedNotice
import app.room.RoomCommonActivityWithBubbleInfo
import app.room.RoomFamilyActivityContributeNoticeState
import app.room.RoomGeneralNoticeMsg
import app.room.RoomGiftNotice
import app.room.RoomMemberJoinMsg
import app.room.RoomPkWinNotice
import app.room.CaldeRiaConveneMsgInfo
import app.room.RoomSystemMsg
import app.room.SpaceLotteryEnterAdventureMsg
import app.room.member2.FamilyBadgeState
import app.room.member2.MsgUIState
import app.room.member2.RoomMemberState
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.type.RoomMsgType

class RoomMsgUIStateCreator {

    companion object {
        /**
         * Log tag used only by the warning in createActivityBubbleState; createGameConveneState
         * logs under a separate literal tag.
         */
        const val TAG = "RoomMsgUIStateCreator"
    }

    /**
     * A null argument fails every is-check and reaches the final else, and so do types not listed,
     * so the result is nullable. Builders that catch exceptions also pass null straight through,
     * so callers must handle a null state.
     */
    fun createUIState(data: Any?): MsgUIState? = when (data) {
        is RoomTextMsg -> createTipOnlyState(data)
        is RoomGiftNotice -> createMultiMemberState(data)
        is RoomCardMsg -> createSimpleState(data)
        is RoomMemberJoinMsg -> createSenderState(data)
        is RoomSystemMsg -> createStatusState(data)
        is RoomGeneralNoticeMsg -> createRichTextState(data)
        is RoomBlindBoxGiftNotice -> createWinningNoticeState(data)
        is SpaceLotteryEnterAdventureMsg -> createTagState(data)
        is RoomFamilyActivityContributeNoticeState -> createTextMentionState(data)
        is LotteryNotice -> createGameState(data)
        is RoomPkWinNotice -> createTipState(data)
        is RoomPkInviteNotice -> createGiftState(data)
        is RoomKaraokeSingerScoreInfo -> createLuckyBagState(data)
        is RoomBonusPkRewardedNotice -> createCountState(data)
        is RoomMsgType -> when {
            // Inside the RoomMsgType branch only these three constants produce a state, each a
            // fixed string wrapped as a plain notice with the placeholder member. Any other
            // RoomMsgType returns null from the inner else and never reaches the later branches.
            data == RoomMsgType.RelationInteract -> {
                createContentState(SpannableStringBuilder(getString(R.string.del)))
            }

            data == RoomMsgType.KaraokeSingerRemoved -> {
                createContentState(SpannableStringBuilder(getString(R.string.dch)))
            }

            data == RoomMsgType.KaraokeQueueGotCanceled -> {
                createContentState(SpannableStringBuilder(getString(R.string.dci)))
            }

            else -> null
        }

        is RoomCommonActivityWithBubbleInfo -> createActivityBubbleState(data)
        is CaldeRiaConveneMsgInfo -> createGameConveneState(data)
        else -> null
    }

    /**
     * The text is built as a prefix, the coloured sender name, a fixed string, the coloured box
     * name, another fixed string, and then one coloured segment per gift.
     */
    private fun createWinningNoticeState(data: RoomBlindBoxGiftNotice): MsgUIState.BlindBox {
        val recipient = data.recipient
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.bau)).append(" ")
        // The start index is captured before appending, so the span covers exactly the appended
        // name. The same capture, append and setSpan pattern repeats for every highlight in this
        // class.
        val nameStartIndex = spannableStringBuilder.length
        spannableStringBuilder.append(data.sender.truncatedDisplayName)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(getColor(R.color.wf)),
            nameStartIndex,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(" ").append(getString(R.string.ba6))
        // Uses the map entry for the current language and falls back to "en". When the map itself
        // is absent, the plain blindBoxName is used instead.
        val blindBoxName = data.blindBoxNameLanguage.let {
            if (it == null) data.blindBoxName else it[AppLangHelper.langCode] ?: it["en"]
        }
        val len = spannableStringBuilder.length
        spannableStringBuilder.append(blindBoxName)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(getColor(R.color.wf)),
            len,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(getString(2131886344))
        data.gifts.forEach { gift ->
            val giftName = gift.giftNameLanguage.let {
                // Gift names follow the same language, then "en", then plain-name fallback as the
                // box name.
                if (it == null) gift.name else it[AppLangHelper.langCode] ?: it["en"]
            }
            spannableStringBuilder.append(" ")
            val startIndex = spannableStringBuilder.length
            // A gift named Rose with count 3 renders as "Rose*3", preceded by a space and coloured
            // as one span.
            spannableStringBuilder.append("$giftName*${gift.count}")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(getColor(R.color.wf)),
                startIndex,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The state's member is built from the recipient, while the sender appears only inside the
        // text.
        return MsgUIState.BlindBox(spannableStringBuilder, member = createSenderInfo(recipient))
    }

    /**
     * The localized picture, localized content and jump link pass straight through; only the
     * member is converted.
     */
    private fun createSimpleState(data: RoomCardMsg): MsgUIState.Card {
        return MsgUIState.Card(
            data.getLocalizedPic(),
            data.getLocalizedContent(),
            data.buildJumpLink(),
            createSenderInfo(data.member)
        )
    }

    /**
     * Parses the text for the current language as legacy-mode HTML. A missing background becomes
     * an empty string, and a null member gets the placeholder member.
     */
    private fun createActivityBubbleState(data: RoomCommonActivityWithBubbleInfo): MsgUIState.CommonActivityWithBubbleMsg? {
        return try {
            val compatContent =
                Html.fromHtml(data.msgMap?.getTextByLang(AppLangHelper.langCode), Html.FROM_HTML_MODE_LEGACY)
            val bubbleMsgContent = SpannableStringBuilder(compatContent)
            val bubbleUrl = data.background ?: ""
            val giftPic = data.giftPic
            MsgUIState.CommonActivityWithBubbleMsg(
                bubbleMsgContent,
                bubbleUrl,
                giftPic,
                member = createSenderOrDefault(data.member)
            )
        } catch (e: Exception) {
            LogHelper.logWarn(TAG, "createCommonActivityBubbleMsg: ${e.message}")
            null
        }
    }

    private fun createTextMentionState(data: RoomFamilyActivityContributeNoticeState): MsgUIState.FamilyActivityValue {
        val contentText = data.content
        val stringBuilder = SpannableStringBuilder()
        val hotContents = data.hotContentSet
        // With no hot words, the content is appended uncoloured.
        if (hotContents.isNullOrEmpty()) {
            stringBuilder.append(contentText)
        } else {
            // Wrap every hot word in "##" markers so it becomes its own segment to highlight
            var khstrEd = contentText
            hotContents.forEach {
                khstrEd = khstrEd.replace(it, "##$it##")
            }
            // Example: content "Team A gained 50" with hot word "Team A" becomes "##Team A##
            // gained 50", which splits into "", "Team A" and " gained 50". Only the piece that
            // equals a hot word exactly is coloured. Content that already contains "##" is split
            // there too.
            khstrEd.split("##").forEach { sp ->
                val start = stringBuilder.length
                stringBuilder.append(sp)
                val end = stringBuilder.length
                if (hotContents.contains(sp)) {
                    val needColor = getColor(R.color.wf)
                    stringBuilder.setSpan(
                        ForegroundColorSpan(needColor),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        val avatarUrl = data.familyAvatar
        val familyName = data.familyName
        // A missing badge name colour becomes an empty string; the other badge fields are passed
        // as they are.
        val badge = FamilyBadgeState(
            data.familyBadgeIcon, data.familyBadgeBg,
            data.familyBadgeNameColor ?: "",
            data.familyBadgeName
        )
        // This member stands for the family, not a user: identity and flag are empty, and the
        // family name and avatar fill the name and avatar slots.
        val memberValue = RoomMemberState("", familyName, avatarUrl, nationalFlag = "", familyBadgeState = badge)
        return MsgUIState.FamilyActivityValue(stringBuilder, memberValue)
    }

    /**
     * Public helper that returns a follow-owner guide state without any message data;
     * createUIState never produces it.
     */
    fun createEmptyState() = MsgUIState.FollowOwnerGuide()

    /**
     * Picks the content and the hot-word list for the current language, falling back to "en". If
     * neither key has content, contentMap is null and the notice is empty. A missing hot map
     * leaves all text uncoloured.
     */
    private fun createRichTextState(data: RoomGeneralNoticeMsg): MsgUIState.Notice {
        val spannableStringBuilder = SpannableStringBuilder()
        val contentMap = data.contentMapRef[AppLangHelper.langCode] ?: data.contentMapRef["en"]
        val hotRefs = data.hotMapRef?.let {
            it[AppLangHelper.langCode] ?: it["en"]
        }
        // Segments are separated by "$&", and a segment is coloured only when it equals a hot
        // entry exactly. For example, "Congrats $&Alice$& on winning" with hot entries ["Alice"]
        // colours only "Alice".
        contentMap?.split("$&")?.forEach { sp ->
            val spStart = spannableStringBuilder.length
            spannableStringBuilder.append(sp)
            val spEnd = spannableStringBuilder.length
            hotRefs?.forEach { hot ->
                if (hot == sp) {
                    val needColor = getColor(R.color.wf)
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(needColor),
                        spStart,
                        spEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return createContentState(spannableStringBuilder)
    }

    /**
     * Only the first recipient is named. With more than one, that name is truncated and followed
     * by the R.string.dck suffix formatted with the recipient count. With no recipients, the name
     * and identity are empty strings.
     */
    private fun createMultiMemberState(data: RoomGiftNotice): MsgUIState.Gift {
        val count = data.recipients.size
        val isMulti = count > 1
        val finalGift = data.gift
        val member = data.recipients.getOrNull(0)
        var targetToShow = member?.displayName ?: ""
        if (isMulti) {
            val shownTarget = targetToShow.truncateNickName()
            val mulStr =
                String.format(getString(R.string.dck), count)
            targetToShow = shownTarget + mulStr
        }
        val giftIcon = finalGift.panelPicValue
        // Shown value is serialNumberValue times countValue; for example, 10 and 5 give 50.
        val values = finalGift.serialNumberValue * finalGift.countValue
        // The identity comes from the first recipient, but the state's member is built from the
        // sender.
        val senderIdentity = member?.identityValue ?: ""
        val tagType = data.isNormalTag
        return MsgUIState.Gift(targetToShow, senderIdentity, giftIcon, values, tagType, data.roomId,
            member = createSenderInfo(data.sender)
        )
    }

    /**
     * Public helper that returns a join-interact guide state without any message data;
     * createUIState never produces it.
     */
    fun createEmptyCardState() = MsgUIState.JoinInteractGuide()

    private fun createGameState(data: LotteryNotice): MsgUIState.Notice {
        val spannableStringBuilder = SpannableStringBuilder()
        // isLotteryType1 is checked before isLotteryType34, so the first flag wins if both hold.
        // When neither holds, the c75 label is used.
        val fish = when {
            data.isLotteryType1 -> getString(R.string.bb1)
            data.isLotteryType34 -> getString(R.string.ddz)
            else -> getString(R.string.c75)
        }
        // Segments are delimited by "$&"; a leading "+" marks a segment to highlight
        val since = String.format(
            getString(R.string.df1),
            "$&+" + data.displayName + "$&",
            "$&" + fish + "$&",
            "$&" + data.price + "$&",
            "$&" + data.propName + "$&",
            "$&x" + data.propCount
        )
        // Only the display name argument carries the "+" marker after "$&". For displayName Bob,
        // its segment is "+Bob", which is coloured and shown as "Bob". Fish, price, prop name and
        // count are split out but stay uncoloured. Empty segments from adjacent markers append
        // nothing.
        since.split("$&").forEach { sp ->
            val spStart = spannableStringBuilder.length
            val important = sp.startsWith("+")
            spannableStringBuilder.append(sp.replace("+", ""))
            val spEnd = spannableStringBuilder.length
            if (important) {
                val needColor = getColor(R.color.wf)
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(needColor),
                    spStart,
                    spEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // No member is passed, so the notice always carries the placeholder member; the two tag
        // flags come from the notice data.
        return MsgUIState.Notice(
            spannableStringBuilder,
            data.isTagType2,
            data.isTagType0,
            member = createSenderOrDefault()
        )
    }

    private fun createSenderState(data: RoomMemberJoinMsg) =
        MsgUIState.MemberJoinNotice(createSenderInfo(data.member))

    /**
     * Accepts a null sender: the result then has empty strings, level 0, non-VIP, non-mysterious,
     * and no badge or avatar box. Each absent badge field becomes an empty string, and only the
     * first medal's image is used.
     */
    private fun createSenderInfo(sender: RoomMember?): RoomMemberState {
        val familyBadgeInfo = sender?.familyBadgeInfo?.let {
            FamilyBadgeState(
                it.badgeIconPic ?: "",
                it.badgeBgPic ?: "",
                it.badgeTextColor ?: "",
                it.badgeText ?: ""
            )
        }
        return RoomMemberState(
            sender?.effectiveIdentity ?: "",
            sender?.displayName ?: "",
            sender?.avatarOrBlockedId ?: "",
            sender?.avatarBox,
            sender?.countryCode ?: "",
            sender?.nobleLevel ?: 0,
            sender?.isVip() ?: false,
            sender?.medalsList?.getOrNull(0)?.imageUrl ?: "",
            familyBadgeState = familyBadgeInfo,
            isMysterious = sender?.hasMysteriousAccess() ?: false
        )
    }

    /**
     * For null, returns a fixed member with identity "1000", the R.string.c6r name and
     * R.drawable.amc as the third argument. Otherwise it delegates to createSenderInfo.
     */
    private fun createSenderOrDefault(sender: RoomMember? = null): RoomMemberState {
        if (sender == null) {
            val defaultName = getString(R.string.c6r)
            return RoomMemberState("1000", defaultName, R.drawable.amc, nationalFlag = "")
        } else {
            return createSenderInfo(sender)
        }
    }

    /**
     * Wraps text in a Notice with default flags. Every caller in this class omits the sender, so
     * these notices get the placeholder member.
     */
    private fun createContentState(
        content: SpannableStringBuilder,
        sender: RoomMember? = null
    ) = MsgUIState.Notice(content, member = createSenderOrDefault(sender))

    /**
     * The text is a prefix, then the coloured "truncated nickname(userId)", then a status suffix.
     * Accepted is checked before pending, and any other status adds nothing. For userId 42 the
     * highlight ends in "(42)".
     */
    private fun createGiftState(data: RoomPkInviteNotice): MsgUIState.Notice {
        val spannableStringBuilder = SpannableStringBuilder()
        val state = when {
            data.isStatusAccepted() -> getString(R.string.df3)
            data.isStatusPending() -> getString(R.string.df2)
            else -> ""
        }
        spannableStringBuilder.append(getString(R.string.df4))
        val start = spannableStringBuilder.length
        val showName = data.nickName.truncateNickName() + "(${data.userId})"
        spannableStringBuilder.append(showName)
        val end = spannableStringBuilder.length
        val needColor = getColor(R.color.wf)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(needColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(state)
        return createContentState(spannableStringBuilder)
    }

    /**
     * Formats contribution and then yeeBeanCount into R.string.df5, with no highlighting.
     */
    private fun createCountState(data: RoomBonusPkRewardedNotice): MsgUIState.Notice {
        return createContentState(
            SpannableStringBuilder(
                String.format(
                    getString(R.string.df5),
                    data.contribution,
                    data.yeeBeanCount
                )
            )
        )
    }

    /**
     * isPkType1 selects the template that also includes yeeBeanCount; otherwise only the nickname
     * is formatted. The nickname is not truncated here.
     */
    private fun createTipState(data: RoomPkWinNotice): MsgUIState.Notice {
        val text = if (data.isPkType1) String.format(
            getString(R.string.df6),
            data.nickName,
            data.yeeBeanCount,
        ) else String.format(getString(R.string.df9), data.nickName)
        return createContentState(SpannableStringBuilder(text))
    }

    /**
     * Empty localized content returns null before any HTML parsing. Otherwise the content is
     * parsed in legacy mode, and the member is always the placeholder.
     */
    private fun createGameConveneState(data: CaldeRiaConveneMsgInfo): MsgUIState.CaldeRiaConveneMsg? {
        return try {
            val contentValueStr = data.content.getLocalized()
            if (contentValueStr.isEmpty()) return null
            val contentValue = Html.fromHtml(contentValueStr, Html.FROM_HTML_MODE_LEGACY)
            MsgUIState.CaldeRiaConveneMsg(
                data.roomId,
                SpannableStringBuilder(contentValue),
                member = createSenderOrDefault(null),
                bubbleBg = data.bubbleBg
            )
        } catch (error: Exception) {
            LogHelper.logError("CatchUtils", "createCaldeRiaConveneMsg failure error = ${error.message}")
            return null
        }
    }

    /**
     * Layout is the coloured nickname truncated with argument 6, a fixed string and a space, the
     * coloured score, then a space, another fixed string and a space. needColor is fetched once
     * and reused for both spans.
     */
    private fun createLuckyBagState(data: RoomKaraokeSingerScoreInfo): MsgUIState.Notice {
        val spannableStringBuilder = SpannableStringBuilder()
        val userNickNameStart = spannableStringBuilder.length
        val singerNickName = data.nickName.truncateNickName(6)
        spannableStringBuilder.append(singerNickName)
        val userNickNameEnd = spannableStringBuilder.length
        val needColor = getColor(R.color.wf)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(needColor),
            userNickNameStart,
            userNickNameEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(getString(R.string.clr)).append(" ")
        val startIndex = spannableStringBuilder.length
        // A score of 95 appears as a coloured "95" between the two fixed strings.
        spannableStringBuilder.append(data.score.toString())
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(needColor),
            startIndex,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(" ")
            .append(getString(R.string.clv)).append(" ")
        return createContentState(spannableStringBuilder)
    }

    /**
     * Uses the same "$&" and "+" marker scheme as createGameState, but marks both arguments. A
     * template such as "%1$s found %2$s" with Bob and Gem becomes "$&+Bob$& found $&+Gem$&". That
     * splits into "", "+Bob", " found ", "+Gem" and "", and both names are coloured.
     */
    private fun createTagState(data: SpaceLotteryEnterAdventureMsg): MsgUIState.Notice {
        val spannableStringBuilder = SpannableStringBuilder()
        val adventure = String.format(
            getString(R.string.ddy),
            "$&+" + data.getDisplayName() + "$&",
            "$&+" + data.getLocalizedPropName() + "$&"
        )
        adventure.split("$&").forEach { sp ->
            val spStart = spannableStringBuilder.length
            val important = sp.startsWith("+")
            spannableStringBuilder.append(sp.replace("+", ""))
            val spEnd = spannableStringBuilder.length
            if (important) {
                val needColor = getColor(R.color.wf)
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(needColor),
                    spStart,
                    spEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return createContentState(spannableStringBuilder)
    }

    /**
     * The system text passes through as is, and no member is attached.
     */
    private fun createStatusState(data: RoomSystemMsg) = MsgUIState.SystemNotice(data.text)

    /**
     * Keeps msgSeq and roomId next to the content and the converted sender.
     */
    private fun createTipOnlyState(data: RoomTextMsg) = MsgUIState.TextMsg(
        data.content,
        data.msgSeq,
        createSenderInfo(data.sender),
        data.roomId
    )


}
