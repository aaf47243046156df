/*
 * Turns a custom IM message into a typed in-app notice. convertNotice logs the payload, reads an
 * optional report string from the cloud custom data and dispatches on the integer type, 1 to 11,
 * to one converter method per notice kind. Most converters write the already-parsed payload back
 * to JSON, parse it into a model class and copy its fields into an ImMessage subtype, passing the
 * report through unchanged. A null payload, failed parse, missing required field or unknown type
 * ends in null, so callers must treat null as no notice.
 */
package home.notice.creator

import app.helper.TimeFormatHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.model.CallInviteDetailInfo
import app.model.CallCanceledNotice
import app.model.CallReceiveData
import app.model.ChatCallEndByNotAnswerNotice
import app.model.InternalMsgNoticeInfo
import app.model.LoveRoomNotice
import app.model2.ActivityNoticeInfo
import app.model2.InviteJoinRoomNotice
import app.model2.MsgCreateRoomNotice
import app.model2.NoticeUser
import app.model2.RoomRecommendNoticeMsgInfo
import app.model3.H5TopNoticeInfo
import app.notice.ImMessage
import app.notice.NoticeUserInfo
import message.model.CustomMsg
import org.json.JSONObject

class InternalMsgConverter {
    companion object {
        const val TAG = "InternalMsgConverter"
    }

    /**
     * Copies the five shared user fields into NoticeUserInfo; a null user gives null, which the
     * activity notice accepts for either side.
     */
    fun toNoticeUser(noticeUser: NoticeUser?): NoticeUserInfo? {
        noticeUser ?: return null
        return NoticeUserInfo(
            identity = noticeUser.identityValue,
            headUrl = noticeUser.avatarValue,
            nickname = noticeUser.nicknameValue,
            nationFlag = noticeUser.nationFlagValue,
            avatarBox = noticeUser.avatarBoxValue
        )
    }

    /**
     * 转换通知
     */
    fun convertNotice(type: Int, customMsg: CustomMsg): ImMessage? {
        // Stays null for any type outside 1 to 11, which the when below leaves unmatched.
        var msg: ImMessage? = null
        val data = customMsg.dataValue
        // Logged before the null check so empty payloads still show up in the log.
        LogHelper.logInfo(TAG, "convertNotice: $data , type = $type")
        data ?: return null
        val cloudCustomData = customMsg.cloudCustomDataValue
        // report is null when cloud data is null or empty, is not valid JSON, or lacks a non-empty
        // "report" string: optString gives "" for a missing key and ifEmpty turns that into null,
        // so {"report":"abc"} yields "abc" while {"x":1} yields null.
        val report = if (cloudCustomData.isNullOrEmpty()) null
        else try {
            JSONObject(cloudCustomData).optString("report").ifEmpty { null }
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "convert report data failure error = " + e.message)
            null
        }
        when (type) {
            1 -> {
                msg = convertCountryNotice(data, report)
            }

            2 -> {
                msg = convertRingNotice(data, report)
            }

            3 -> {
                msg = convertGroupNotice(data, report)
            }

            4 -> {
                msg = convertRankNotice(data, report)
            }

            5 -> {
                msg = convertChatCallNotice(data, report)
            }

            6 -> {  // 聊天匹配对方的呼叫消息
                // The only branch that passes the message timestamp, which is used to drop stale
                // invites.
                msg = convertMatchCallInvite(data, report, customMsg.timestampValue)
            }

            7 -> {
                msg = convertTaskNotice(data, report)
            }

            8 -> {
                msg = convertSimpleNotice(data, report)
            }

            9 -> {
                msg = convertCallNotice(data, report)
            }

            10 -> {
                msg = convertRoomNotice(data, report)
            }

            11 -> {
                msg = convertListNotice(data, report)
            }
        }
        return msg
    }

    fun convertSimpleNotice(rawData: Any?, report: String?): ImMessage.ChatCallInviteCanceled? {
        // rawData is an already-parsed value, so it is written back to JSON and parsed into the
        // model; a null result ends the conversion with null.
        val channelClose =
            JsonHelper.fromJson(JsonHelper.toJson(rawData), ChatCallEndByNotAnswerNotice::class.java) ?: return null
        return ImMessage.ChatCallInviteCanceled(channelClose.noticeDataId, report)
    }

    /**
     * 聊天呼叫消息，数据可能直接是一个整数
     */
    fun convertChatCallNotice(rawData: Any?, report: String?): ImMessage.ChatCallInvite? {
        // A bare integer payload becomes a detail holding only that value as type, e.g. rawData 2
        // gives CallInviteDetailInfo(type = 2); anything else goes through the JSON round-trip and
        // may yield null.
        val callInfo = if (rawData is Int) {
            CallInviteDetailInfo(type = rawData)
        } else {
            JsonHelper.fromJson(JsonHelper.toJson(rawData), CallInviteDetailInfo::class.java)
        }
        if (callInfo == null) return null
        return ImMessage.ChatCallInvite(callInfo, report)
    }

    fun convertGroupNotice(rawData: Any?, report: String?): ImMessage.CommonActivity? {
        val msg = JsonHelper.fromJson(JsonHelper.toJson(rawData), ActivityNoticeInfo::class.java) ?: return null
        // A null content becomes an empty string, while either user may stay null when its side is
        // absent.
        return ImMessage.CommonActivity(
            msg.contentValue.orEmpty(),
            msg.backgroundValue,
            msg.nicknameColorValue,
            msg.textColorValue,
            msg.buildDeepLink(),
            toNoticeUser(msg.leftUserValue),
            toNoticeUser(msg.rightUserValue),
            report,
            msg.displaySecondsValue
        )
    }


    fun convertTaskNotice(rawData: Any?, report: String?): ImMessage.InternalMsg? {
        val notice = JsonHelper.fromJson(JsonHelper.toJson(rawData), InternalMsgNoticeInfo::class.java) ?: return null
        // Only the content is localized here; the other fields are passed as parsed.
        return ImMessage.InternalMsg(
            notice.identity,
            notice.targetIdentity,
            notice.nickname,
            notice.headUrl,
            notice.nationFlag,
            notice.content.getLocalized(),
            report,
            notice.displaySeconds
        )
    }

    /**
     * 游戏拉人通知
     */
    fun convertRoomNotice(rawData: Any?, report: String?): ImMessage.InviteJoinGameMsg? {
        val msg = JsonHelper.fromJson(JsonHelper.toJson(rawData), InviteJoinRoomNotice::class.java) ?: return null
        val msgUser = msg.user
        // The user fields are copied one by one into NoticeUserInfo, carrying avatar box but not
        // gender.
        val user = NoticeUserInfo(
            identity = msgUser.identity,
            headUrl = msgUser.avatar,
            nickname = msgUser.nickname,
            nationFlag = msgUser.nationFlag,
            avatarBox = msgUser.avatarBox
        )
        // A missing game count is sent as 0.
        return ImMessage.InviteJoinGameMsg(
            user,
            msg.roomId,
            msg.gameCount ?: 0,
            msg.content, msg.type, msg.loadingBgColorStr,
            msg.bg, report, msg.displaySeconds
        )
    }

    fun convertRingNotice(rawData: Any?, report: String?): ImMessage.LoveRoomOpen? {
        val msg = JsonHelper.fromJson(JsonHelper.toJson(rawData), LoveRoomNotice::class.java) ?: return null
        val leftUser = msg.leftUserValue
        val rightUser = msg.rightUserValue
        val ringInfo = msg.ringInfoValue
        // Both users are passed positionally as identity, head URL, nickname, flag and avatar box;
        // ring id and resource URL are null when the notice has no ring info.
        return ImMessage.LoveRoomOpen(
            msg.roomIdValue,
            NoticeUserInfo(
                leftUser.identity,
                leftUser.headUrl,
                leftUser.nickname,
                leftUser.nationFlag,
                leftUser.avatarBox
            ),
            NoticeUserInfo(
                rightUser.identity,
                rightUser.headUrl,
                rightUser.nickname,
                rightUser.nationFlag,
                rightUser.avatarBox
            ),
            msg.relationLevelValue,
            msg.leftTitleIdValue,
            msg.rightTitleIdValue,
            ringInfo?.id,
            ringInfo?.resourceUrl,
            report, msg.displaySecondsValue
        )
    }

    /**
     * 聊天匹配等待呼叫对方的消息
     */
    fun convertMatchCallInvite(
        rawData: Any?,
        report: String?,
        timestampSeconds: Long,
    ): ImMessage.MatchCallInvite? {
        // 60s 之前的来电消息，直接过滤
        if (timestampSeconds <= 0 || TimeFormatHelper.getServerTimeSeconds() - timestampSeconds > 60) {
            // Reached when the timestamp is zero or negative, or more than 60 seconds behind
            // server time: with server time 1000, a message at 930 differs by 70 and is dropped,
            // one at 950 differs by 50 and is kept; a timestamp ahead of server time gives a
            // negative difference and is kept.
            LogHelper.logWarn(TAG, "convertMatchCallInviteMsg: call invite expired or timestamp invalid")
            return null
        }
        val bean = JsonHelper.fromJson(JsonHelper.toJson(rawData), CallReceiveData::class.java) ?: return null
        val user = bean.user
        // Unlike the other user mappings, gender and birthday are filled in here and avatar box is
        // left out.
        return ImMessage.MatchCallInvite(
            bean.roomIdValue,
            bean.isVideoCall,
            NoticeUserInfo(
                identity = user.identity,
                headUrl = user.headUrl,
                nickname = user.nickname,
                nationFlag = user.nationFlag,
                gender = user.gender,
                birthday = user.birthday
            ),
            report,
            bean.displaySeconds
        )
    }

    /**
     * 聊天匹配呼叫对方取消的消息
     */
    fun convertCallNotice(rawData: Any?, report: String?): ImMessage.MatchCallInviteCanceled? {
        val bean = JsonHelper.fromJson(JsonHelper.toJson(rawData), CallCanceledNotice::class.java) ?: return null
        // Carries only the room id and whether the cancel came from the user, plus the report.
        return ImMessage.MatchCallInviteCanceled(
            bean.roomId, bean.isCanceledByUser,
            report
        )
    }

    fun convertRankNotice(rawData: Any?, report: String?): ImMessage.H5Top? {
        val msg = JsonHelper.fromJson(JsonHelper.toJson(rawData), H5TopNoticeInfo::class.java) ?: return null
        // URL, delay, show duration and deadline are passed through unchanged.
        return ImMessage.H5Top(
            msg.url, msg.delayDuration,
            msg.showDuration, msg.deadline, report, msg.displaySeconds
        )
    }

    fun convertCountryNotice(rawData: Any?, report: String?): ImMessage.RoomOpen? {
        val msg = JsonHelper.fromJson(JsonHelper.toJson(rawData), MsgCreateRoomNotice::class.java) ?: return null
        // Both user and room id are required, and a missing one gives null; missing user fields
        // become empty strings and the flag comes from the user's country.
        val user = msg.user ?: return null
        val roomId = msg.roomId ?: return null
        val user1 = NoticeUserInfo(
            user.identity ?: "",
            user.headUrl ?: "",
            user.nickName ?: "",
            user.inCountry?.flag ?: "",
            gender = user.gender,
            alias = user.alias
        )
        return ImMessage.RoomOpen(roomId, user1, report, msg.displaySeconds)
    }

    /**
     * 房间推荐消息
     */
    fun convertListNotice(rawData: Any?, report: String?): ImMessage.RoomRecommendNoticeMsg? {
        val msg = JsonHelper.fromJson(JsonHelper.toJson(rawData), RoomRecommendNoticeMsgInfo::class.java) ?: return null
        val roomId = msg.roomId
        // A null or empty room id drops the notice; a missing user list becomes empty and a
        // missing member count becomes 0. Users here carry no avatar box.
        return if (roomId.isNullOrEmpty()) {
            null
        } else {
            val users = msg.users?.map { NoticeUserInfo(it.identity, it.avatar, it.nickname, it.nationFlag) }
                ?: emptyList()
            ImMessage.RoomRecommendNoticeMsg(
                roomId,
                users,
                msg.roomMemberNum ?: 0,
                report,
                msg.displaySeconds
            )
        }
    }
}
