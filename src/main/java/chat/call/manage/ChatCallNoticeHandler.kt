/*
 * Turns cached call notices, each a JSON string with a "type" and a "data" payload, into ChatEvent
 * objects. handleCacheNotices parses each notice and drops those whose receiver list leaves out
 * the current user. It then passes the numeric type, the sequence number and the re-serialized
 * data to createNotice, which maps the type to an event. Types whose event needs fields from the
 * payload are handed to the parse* methods. A notice that fails is logged and skipped, so one bad
 * entry does not stop the rest of the batch.
 */
package chat.call.manage

import app.chat.call.ChatCallNoticeCacheInfo
import app.chat.call.ChatEvent
import app.chat.message.ChatCallCommonToastMsg
import app.chat.message.ChatCallTextNoticeInfo
import app.chat.message.ChatCallVideoDurationShareEndMsg
import app.chat.message.ChatCallVideoDurationWillLackMsg
import app.log.AppLangHelper
import app.log.JsonHelper
import app.log.LogHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.chat.call.type.ChatCallNoticeType
import com.solvotec.commonbase.utils.UserInfoManager

class ChatCallNoticeHandler {

    /**
     * The result keeps input order. A notice yields no event if it has no "type", is not addressed
     * to the current user, has an unmapped type, or throws while parsing. For example, three
     * notices where the second is malformed JSON give at most two events.
     */
    suspend fun handleCacheNotices(infos: List<ChatCallNoticeCacheInfo>): List<ChatEvent> {
        val events = mutableListOf<ChatEvent>()
        infos.forEach { info ->
            try {
                LogHelper.logInfo(TAG, "handleCacheNotice: ${info.data}")
                // The cast throws if the top-level JSON is not an object; the catch below logs it
                // and moves to the next notice.
                val json = JsonParser.parseString(info.data) as JsonObject
                val castType = json.get("type") ?: return@forEach
                val data = json.get("data")
                val dataObj = data?.asJsonObject
                val receiver = dataObj?.get("receiver")
                // If the receiver field is missing or is not an array, the notice is kept for
                // every user.
                if (receiver != null && receiver.isJsonArray) {
                    // only handle notices addressed to the current user
                    var isReceiver = false
                    receiver.asJsonArray.forEach {
                        if (it.asString == UserInfoManager.getIdentity()) {
                            isReceiver = true
                        }
                    }
                    if (!isReceiver) return@forEach
                }
                // The payload is serialized back to a string so each parse* method can deserialize
                // it into its own message class. castType.asInt throws on a non-numeric type, and
                // the catch handles that too.
                val event = createNotice(castType.asInt, info.seq, JsonHelper.toJson(data)) ?: return@forEach
                events.add(event)
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.logError(TAG, "parse error:$e")
            }
        }
        return events
    }

    fun parseCommonToast(dataJson: String, seq: Long): ChatEvent.CommonToast? {
        val msg = JsonHelper.fromJson(dataJson, ChatCallCommonToastMsg::class.java) ?: return null
        // Returns null, so no toast is shown, when the message has no content or getTextByLang
        // gives no text for the current language.
        val text = msg.content?.getTextByLang(AppLangHelper.currentLang) ?: return null
        return ChatEvent.CommonToast(seq, text)
    }

    /**
     * The type is checked against each ChatCallNoticeType constant in turn, and the first match
     * wins. Refresh, Close, MemberJoin, MemberLeave and VideoDurationShareStart carry only seq.
     * The remaining types read their payload.
     */
    fun createNotice(type: Int, seq: Long, dataJson: String): ChatEvent? {
        if (type == ChatCallNoticeType.Refresh.type) { //音视频通话 刷新信息
            return ChatEvent.Refresh(seq)
        }
        if (type == ChatCallNoticeType.Close.type) { //音视频通话 挂断通知
            return ChatEvent.Close(seq)
        }
        if (type == ChatCallNoticeType.MemberJoin.type) { //用户加入通知
            return ChatEvent.MemberJoin(seq)
        }
        if (type == ChatCallNoticeType.MemberLeave.type) { //用户离开通知
            return ChatEvent.MemberLeave(seq)
        }
        if (type == ChatCallNoticeType.Text.type) { //聊天
            return parseTextNotice(dataJson, seq)
        }
        if (type == ChatCallNoticeType.VideoDurationShareStart.type) { //视频时长分享开始
            return ChatEvent.VideoDurationShareStart(seq)
        }
        if (type == ChatCallNoticeType.VideoDurationShareEnd.type) { //视频时长分享结束
            return parseVideoDurationShareEnd(dataJson, seq)
        }
        if (type == ChatCallNoticeType.VideoDurationWillLack.type) { //视频时长即将不足
            return parseVideoDurationWillLack(dataJson, seq)
        }
        if (type == ChatCallNoticeType.CommonToast.type) { //通用弹窗
            return parseCommonToast(dataJson, seq)
        }
        // An unmapped type gives null, and handleCacheNotices then drops the notice.
        return null
    }

    fun parseTextNotice(dataJson: String, seq: Long): ChatEvent.Text? {
        // The flag URL falls back to an empty string when inCountry is null. The avatar-box
        // picture stays nullable.
        val msg = JsonHelper.fromJson(dataJson, ChatCallTextNoticeInfo::class.java) ?: return null
        return ChatEvent.Text(
            seq,
            content = msg.content,
            msg.user.identity,
            msg.user.nickName,
            msg.user.avatar,
            msg.user.inCountry?.flagUrl ?: "",
            msg.user.nobleLevel,
            msg.user.vip,
            msg.user.avatarBox?.pic
        )
    }

    fun parseVideoDurationWillLack(
        dataJson: String,
        seq: Long
    ): ChatEvent.VideoDurationWillLackTip? {
        val msg = JsonHelper.fromJson(dataJson, ChatCallVideoDurationWillLackMsg::class.java) ?: return null
        return ChatEvent.VideoDurationWillLackTip(seq, msg.duration)
    }

    fun parseVideoDurationShareEnd(
        dataJson: String,
        seq: Long
    ): ChatEvent? {
        val msg = JsonHelper.fromJson(dataJson, ChatCallVideoDurationShareEndMsg::class.java) ?: return null
        // Only the isType1 and isType3 variants produce events; any other share-end message
        // returns null.
        if (msg.isType1) {
            return ChatEvent.BecomeVideoDurationSharerGuide(seq, msg.oldSharerNickname);
        } else if (msg.isType3) {
            return ChatEvent.ToMultiModeVideoDurationUseChangeTip(seq)
        }
        return null
    }

    companion object {
        const val TAG = "ChatCallNoticeHandler"
    }
}
