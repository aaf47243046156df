package com.solvotec.chat.chat

import com.chad.library.adapter.base.module.LoadMoreModule

import message.model.TimMsgCloudCustomData

import app.msglistener.MsgManager

import app.message.QuotedMsgInfo

import app.log.LogHelper

import app.log.JsonHelper

import android.text.SpannableStringBuilder

import androidx.lifecycle.LifecycleOwner
import app.chat.adapter.LifecycleProviderAdapter
import app.common.flow.ApiResult
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.message.MsgInfo
import app.message.MsgSenderInfo
import app.model.TextInfo
import app.service.RoomHelperService
import ads.service.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import com.solvotec.chat.chat.handler.MsgDeleteHandler
import com.solvotec.chat.chat.handler.MsgDeleteHandlerImpl
import com.solvotec.chat.chat.msg.*
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The message list of a one-to-one or group chat: one provider per message kind (the item type is
 * the message's show type). User actions on a message go to the chat through [operateCallback].
 */
class ChatMsgAdapter(lifecycleOwner: LifecycleOwner) : LifecycleProviderAdapter<MsgInfo>(lifecycleOwner), LoadMoreModule {

    var mConvInfo: OpenConvInfo? = null

    /** The chat partner's native language id, for translating what the user sends; null lets the server decide. */
    var targetUerNativeLangId: Int? = null

    /** Where the chat was opened from, passed on by invites sent from it. */
    var mOrigin: String? = null

    var roomHelperService: RoomHelperService? = null

    var operateCallback: ChatMsgListOperateCallback? = null

    /** Whether the current user follows the chat partner; null until the chat knows it. */
    @get:JvmName("followStatusValue")
    var followStatus: Boolean? = null

    private var autoTranslate = false

    val SIZE_60 = SizeHelper.dpToPx(60)
    val SIZE_120 = SizeHelper.dpToPx(120)
    val SIZE_240 = SizeHelper.dpToPx(240)

    val isGroup: Boolean
        get() = mConvInfo?.type.let { it == ConvType.Group || it == ConvType.Community }

    private val msgDeleteHandler: MsgDeleteHandler by lazy { MsgDeleteHandlerImpl(context) }

    private val translateRewardAdService: TranslateRewardAdService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getTranslateRewardAbility()
    }

    init {
        listOf(
            MsgAccostLimitProvider(), MsgAutoTranslateGuideProvider(), MsgBuildLoveManorProvider(),
            MsgBuildRelationProvider(), MsgCallEndProvider(), MsgCallNotConnectedProvider(), MsgCardProvider(),
            MsgChatCallProvider(), MsgCloseGroupAuditProvider(), MsgCommonActivityProvider(), MsgCommonTipProvider(),
            MsgCompleteGroupInfoGuideProvider(), MsgCreateGroupProvider(), MsgFamilyChatInviteProvider(),
            MsgFollowGideProvider(), MsgFreeTranslateLackProvider(), MsgGiftProvider(), MsgGroupInviteProvider(),
            MsgGroupLocalNoticeProvider(), MsgGroupNameChangeProvider(), MsgGroupOwnerChangeProvider(),
            MsgHyperlinkProvider(), MsgJoinGroupApplyProvider(), MsgJoinGroupByRoomProvider(), MsgJoinedGroupProvider(),
            MsgLatestMomentProvider(), MsgLoveManorMomentProvider(), MsgLoveRoomOpenProvider(),
            MsgMemberExitGroupProvider(), MsgMemberRemovedProvider(), MsgNewChatGreetGuideProvider(),
            MsgNobleUpgradeProvider(), MsgOpenGroupAuditProvider(), MsgPicProvider(), MsgRelationBuildSuccessProvider(),
            MsgRelationDecoratePurchaseProvider(), MsgRelationLevelChangeByGameProvider(), MsgRelationTaskCardProvider(),
            MsgRemoveManagerProvider(), MsgRevokedProvider(), MsgRoomRecommendMsgProvider(), MsgRoomShareProvider(),
            MsgSendContentTranslateGuideProvider(), MsgSetManagerProvider(), MsgSoundProvider(), MsgSystemProvider(),
            MsgTextProvider(), MsgUndefinedProvider(), MsgVideoProvider(),
        ).forEach { addItemProvider(it) }
    }

    override fun getItemType(data: List<MsgInfo>, position: Int): Int = data[position].showType.value

    fun isAutoTranslate(): Boolean = autoTranslate

    /** Turns automatic translation of received text on or off and redraws the messages. */
    fun refreshAutoTranslate(enabled: Boolean) {
        if (autoTranslate == enabled) return
        autoTranslate = enabled
        notifyDataSetChanged()
    }

    fun getFollowStatus(): Boolean? = followStatus

    fun followSuccess(type: Int) {
        followStatus = true
        operateCallback?.followSuccess(type)
    }

    fun sendText(text: String) {
        operateCallback?.sendText(text)
    }

    fun quoteMsg(msgInfo: MsgInfo) {
        operateCallback?.quoteMsg(msgInfo)
    }

    fun addCustomFace() {
        operateCallback?.addCustomFace()
    }

    fun clickRelationLevelChangeByGameMsg() {
        operateCallback?.checkGameStatus()
    }

    /**
     * Puts a revoked text back into the input, with the message it quoted (read from the revoked
     * message's cloud data) when that message is still stored.
     */
    fun reeditMsg(text: String, cloudCustomData: String?, msgId: String) {
        runOnCoroutine {
            val quotedId = JsonHelper.fromJson(cloudCustomData ?: "", TimMsgCloudCustomData::class.java)
                ?.takeIf { it.type == 2 }?.data
                ?.let { JsonHelper.fromJson(JsonHelper.toJson(it), QuotedMsgInfo::class.java)?.msgId }
            val quoted = quotedId?.let { MsgManager.findLocalMsg(it).firstOrNull() }
            LogHelper.logInfo("ChatMsgAdapter", "reeditMsg $msgId quoted:$quotedId")
            operateCallback?.reeditMsg(SpannableStringBuilder(text), quoted)
        }
    }

    fun resendMsg(msgInfo: MsgInfo) {
        operateCallback?.resendMsg(msgInfo.timMsg, msgInfo.supportPush)
    }

    /** In a group, a tap on another member's avatar mentions them in the input. */
    fun mentionUser(sender: MsgSenderInfo?) {
        val id = sender?.id
        if (!isGroup || id.isNullOrEmpty() || id == UserInfoManager.getIdentity()) return
        operateCallback?.atUser(sender.name, id)
    }

    /** Called before each translation request; the result is reported through the two calls below. */
    fun onTranslateClick() {}

    fun detailTranslateResult(result: ApiResult<TextInfo>, source: Int) {
        translateRewardAdService?.reportToolResult(result, source)
    }

    fun commonTranslateResult(result: ApiResult<TextInfo>, source: String) {
        translateRewardAdService?.reportCommonResult(result, source)
    }

    fun deleteMsg(strConvType: String?, convId: String?, strMsgType: String?, msgId: String?, timMsg: V2TIMMessage?) {
        msgDeleteHandler.onDelete(strConvType, convId, strMsgType, msgId, timMsg) {
            val index = data.indexOfFirst { it.timMsg.msgID == msgId }
            if (index >= 0) removeAt(index)
        }
    }
}
