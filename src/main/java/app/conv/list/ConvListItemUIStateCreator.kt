/*
 * Turns one conversation record, plus optional cached user or group details, into the row model
 * the conversation list shows. createUiState tests the conversation's flags in a fixed order
 * (greeting, system one-to-one, one-to-one, group, community) and builds the first matching
 * MessageItem variant, or returns null when none match. Fields come from the user or group when
 * present and fall back to the conversation's own values. Alias, relation, online flag and notice
 * presence are looked up from helper singletons keyed by the conversation id.
 */
package app.conv.list

import app.chat.entity.ConvGroupInfo
import app.chat.entity.ConvUserInfo
import app.conv.ConvAttachInfoHelper
import app.conv.MessageItem
import app.conversation2.ConvBaseInfo
import app.helper.EmojiManager
import app.log.AppLangHelper
import app.relation.RelationHelper
import app.storage.UserAliasHelper
import app.time.TimeFormatter

class ConvListItemUIStateCreator {

    fun createUiState(conv: ConvBaseInfo, user: ConvUserInfo?, group: ConvGroupInfo?): MessageItem? {
        // A missing timestamp gives an empty time string instead of calling the formatter.
        val timeText = if (conv.timestamp == null) "" else TimeFormatter.formatTimestamp(conv.timestamp)
        val contentText = EmojiManager.toEmojiText(conv.contentText, 18)
        val convId = conv.convId

        // Greeting is checked first, so a greeting row wins even if the conversation is also
        // flagged as one-to-one or group.
        if (conv.isGreet) {
            return MessageItem.GreetItem(convId, contentText, timeText, conv.unreadCount)
        }

        // Must stay ahead of the plain isC2C branch, which would otherwise also match system
        // conversations.
        if (conv.isC2C && conv.isSystemConversation) {
            val convName = conv.convName
            val headUrl = user?.headUrl ?: conv.avatarUrl
            // The three ids listed here get no nation flag and, below, no flag icon; any other
            // system conversation uses the user's flag or an empty string.
            val nationFlag = when (convId) {
                "1000", "1001", "2000" -> ""
                else -> user?.nationFlag ?: ""
            }
            val unreadCount = conv.unreadCount
            // flag icon drawable picked by the current app language
            val flagIcon = when (convId) {
                "1000", "1001", "2000" -> null
                else -> when {
                    // Languages not listed fall back to the same drawable as "en".
                    AppLangHelper.currentLang == "zh" -> 2131232490
                    AppLangHelper.currentLang == "en" -> 2131232486
                    AppLangHelper.currentLang == "vi" -> 2131232489
                    AppLangHelper.currentLang == "th" -> 2131232488
                    AppLangHelper.currentLang == "in" -> 2131232487
                    else -> 2131232486
                }
            }
            return MessageItem.OfficialItem(
                convId,
                convName,
                headUrl,
                nationFlag,
                contentText,
                timeText,
                unreadCount,
                flagIcon,
                conv.isPinned,
                conv.tipText,
                conv.tipKind
            )
        }

        if (conv.isC2C) {
            val alias = UserAliasHelper.getAlias(convId)
            // A non-empty alias wins; with no alias or an empty one, the user's nickname is used
            // when a user is known, else the conversation name, so alias "" with user null gives
            // conv.convName.
            val convName = when {
                alias == null -> if (user != null) user.nickname else conv.convName
                alias.isEmpty() -> user?.nickname ?: conv.convName
                else -> alias
            }
            val avatarUrl = user?.headUrl ?: conv.avatarUrl
            val nationFlag = user?.nationFlag ?: ""
            val avatarBox = user?.avatarBox
            val unreadCount = conv.unreadCount
            // Missing user details default to non-VIP and noble level 0.
            val auth = user?.isVip() ?: false
            val noble = user?.nobleLevel ?: 0
            val inRoom = ConvAttachInfoHelper.getUserName(convId)
            val relation = RelationHelper.getRelation(convId)
            // flag icon drawable picked by the current app language
            val flagIcon = if (user?.isSpecialAccount() == true) {
                when {
                    AppLangHelper.currentLang == "zh" -> 2131232490
                    AppLangHelper.currentLang == "en" -> 2131232486
                    AppLangHelper.currentLang == "vi" -> 2131232489
                    AppLangHelper.currentLang == "th" -> 2131232488
                    AppLangHelper.currentLang == "in" -> 2131232487
                    else -> 2131232486
                }
            } else null

            val item = MessageItem.C2cItem(
                convId,
                convName,
                noble,
                avatarUrl,
                nationFlag,
                avatarBox,
                contentText,
                timeText,
                unreadCount,
                inRoom,
                relation,
                auth,
                conv.isPinned,
                flagIcon,
                conv.tipText,
                conv.tipKind,
                conv.sourceData
            )
            // Online state is set on the built item from ConvAttachInfoHelper instead of through
            // the constructor.
            item.isOnline = ConvAttachInfoHelper.isUserFlagged(convId)
            return item
        }

        if (conv.isGroup) {
            val convName = group?.name ?: conv.convName
            // Without group details the row gets an empty avatar list instead of null.
            val avatars = group?.avatars ?: emptyList()
            val unreadCount = conv.unreadCount
            val item = MessageItem.GroupItem(
                convId,
                convName,
                avatars,
                contentText,
                unreadCount,
                timeText,
                conv.isPinned,
                conv.isMuted,
                conv.tipText,
                conv.tipKind
            )
            item.isHasRoom = ConvAttachInfoHelper.hasGroupNotice(convId)
            return item
        }

        // Name and face URL fall back to the conversation's values, but the family rank fields
        // stay null when group details are missing.
        if (conv.isCommunity) {
            val convName = group?.name ?: conv.convName
            val avatarUrl = group?.faceUrl ?: conv.avatarUrl
            val familyName = group?.familyRank
            val familyAvatarUrl = group?.familyRankUrl
            val unreadCount = conv.unreadCount
            val item = MessageItem.CommunityItem(
                convId,
                convName,
                avatarUrl,
                timeText,
                contentText,
                unreadCount,
                conv.isPinned,
                conv.isMuted,
                false,
                familyName,
                familyAvatarUrl,
                conv.tipText,
                conv.tipKind
            )
            item.isHasRoom = ConvAttachInfoHelper.hasGroupNotice(convId)
            return item
        }

        // Conversations matching none of the flags produce no row.
        return null
    }
}
