/*
 * Keeps a floating window for one joined room in step with that room's IM traffic and server
 * state. A listener queues the group's custom IM messages. A one-second timer on the main thread
 * parses them on a background dispatcher and sends the results to the attached DorvaRelCallback or
 * to RoomHelper's message list. The same timer reports speaking intervals and re-fetches room
 * info, either when refreshRoomInfo stamps a new event id or on a periodic fallback. A separate
 * half-second timer watches for a red packet rain about to start. Callers run init to start the
 * work, onAttach to supply the view and onDetach to stop everything.
 */
package com.solvotec.room.float_

import androidx.lifecycle.ViewModelProvider
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.common.flow.ApiResult
import app.common.flow.startIntervalOperate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.im.GroupMessageListener
import app.log.AppLangHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.model.RoomTextMsg
import app.model3.RoomKaraokeSingerScoreInfo
import app.msglistener.MsgListenerManager
import app.onlinestate.OnlineStatusViewModel
import app.room.RoomAdminNotice
import app.room.RoomBlindBoxGiftNotice
import app.room.RoomBonusPkRewardedNotice
import app.room.RoomCacheMsg
import app.room.RoomGiftNotice
import app.room.RoomKickOutMsg
import app.room.RoomMosaicMsg
import app.room.RoomParsedMsg
import app.room.RoomPkWinNotice
import app.room.RoomSystemMsg
import app.dorvarel.DorvaRelCallback
import app.room.video.RoomHelper
import app.storage.UserAliasHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.ImOnlineEvent
import com.solvotec.room.type.RoomMsgType
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import netdata.NetData
import room.msg.ui.RoomMsgUIStateCreator
import app.time.TranslateAdServiceProvider

/**
 * roomInfo is replaced by sRefreshRoomInfo after each accepted server response, so later parsing
 * and dispatch read the newest snapshot, while the message listener keeps the roomId it was built
 * with.
 */
class DorvaRelPresenter constructor(var roomInfo: RoomInfo) {
    companion object {
        private const val TAG = "DorvaRelPresenter"

    }

    /**
     * Set only by onDetach; a refresh that started before detach sees it, records its event id and
     * makes no network call.
     */
    private var mIsDetached = false

    /**
     * Main dispatcher, so timer ticks and message dispatch run on the main thread; onDetach
     * cancels this scope for good, and any later launch on it is cancelled at once.
     */
    private val presenterScope by lazy {
        CoroutineScope(Dispatchers.Main + kotlinx.coroutines.Job())
    }

    /**
     * Taken from an application-scoped ViewModelProvider, so it is the same instance other screens
     * use; initIm collects its events.
     */
    private val appImVm by lazy {
        ViewModelProvider(BaseApplication.getInstance())[OnlineStatusViewModel::class.java]

    }

    /**
     * Set by onAttach and cleared by onDetach; every call goes through ?., so events that arrive
     * while no view is attached are dropped.
     */
    var mFloatView: DorvaRelCallback? = null
    /**
     * The one-second timer from init; cancelled on detach, when the access token is empty, or once
     * the room reports playing.
     */
    private var mRoomInfoRefreshJob: Job? = null

    /**
     * The first accepted onSpeaking call sets the start; later calls move the end; checkSpeaking
     * reads both and clears them.
     */
    private var mSpeakingStartTime: Long? = null
    private var mSpeakingEndTime: Long? = null

    /**
     * Holds the event id last passed to sRefreshRoomInfo while an older handled id existed; if the
     * same id arrives again, the earlier request is still unanswered and it is reported as a long
     * request.
     */
    private var sRefreshRoomInfoEventId = 0L

    /**
     * Filled by handleMsg from the IM callback and drained on each tick by checkCacheMsg.
     */
    private val cacheMsgList = mutableListOf<RoomCacheMsg>()

    /**
     * Registered in initImListener and removed in onDetach; it receives only messages for the
     * roomId given at construction.
     */
    private val mRoomMsgListener = object : GroupMessageListener(roomInfo.roomId) {
        override fun onNewMsg(msg: V2TIMMessage) {
            handleMsg(msg)
        }
    }
    /**
     * A millisecond timestamp set by refreshRoomInfo; it starts at 0, which still differs from the
     * null old id, so the first tick fires an event refresh with id 0.
     */
    private var mRefreshRoomEventId = 0L
    /**
     * The last event id whose refresh finished or was dropped for a listed error code; stays null
     * until the first such event.
     */
    private var mOldRefreshRoomEventId: Long? = null
    /**
     * Stamped at the start of every sRefreshRoomInfo call, not when the call ends, and used by
     * both refresh gates in checkRoomInfoRefresh.
     */
    private var mRoomInfoRefreshTime = 0L

    /**
     * Resolved on first use and null when the router has no provider; it is read only from
     * handleAdminNotice on the Main scope, so no lazy locking is used.
     */
    private val mTranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) {
        val adService =
            RouterHelper.getService(TranslateAdServiceProvider::class.java)
        adService?.getTranslateRewardAdService()
    }

    /**
     * Used only from handleParsedMsg and its helpers, which run on the Main scope.
     */
    private val mMsgUIStateCreator by lazy(LazyThreadSafetyMode.NONE) {
        RoomMsgUIStateCreator()
    }

    /**
     * The latest fetched rain detail; updateRedPacketRainDetail compares its localRainId to avoid
     * fetching the same rain again.
     */
    private var mRedPaketRainDetail: RedPacketRainDetail? = null
    /**
     * The half-second countdown for the current rain; it cancels itself once the rain is near or
     * already past.
     */
    private var mRedPacketRainJob: Job? = null

    /**
     * Runs on the app-wide scope rather than presenterScope, so the request still completes after
     * onDetach has cancelled the presenter; only a failure is shown, as a toast.
     */
    fun leave() {
        AppScopeHelper.launch {
            when (val ret = NetData.Room.leaveRoom(roomInfo.roomId)) {
                is ApiResult.Failure -> {
                    ToastHelper.showShort(ret.error.message)
                }
                is ApiResult.Success -> {}
            }
        }
    }

    /**
     * Registers the IM listener first so that messages queue from the start, then fetches the
     * current rain, then starts the timer that drains and refreshes.
     */
    fun init() {
        LogHelper.instance.logInfo(TAG, "init roomId ${roomInfo.roomId}")
        initIm()
        updateRedPacketRainDetail(roomInfo.redPacketRainId)

        // Cancelling any earlier timer keeps a repeated init call from running two ticks side by
        // side.
        mRoomInfoRefreshJob?.cancel()
        mRoomInfoRefreshJob =
            startIntervalOperate(presenterScope, 1000L) {
                // While AppMemoryCache.isFlagC() is true, each tick skips all three checks, so
                // queued messages wait and no refresh is sent.
                if(AppMemoryCache.isFlagC()){
                    return@startIntervalOperate
                }
                // Each tick reports speaking first, then dispatches queued messages, then decides
                // on a refresh.
                checkSpeaking()
                checkCacheMsg()
                checkRoomInfoRefresh()
            }
    }

    /**
     * Only stores the callback; it does not restart listeners or timers.
     */
    fun onAttach(iServiceView: DorvaRelCallback) {
        LogHelper.instance.logInfo(TAG, "onAttach roomId ${roomInfo.roomId}")
        mFloatView = iServiceView
    }

    /**
     * Cancelling presenterScope also stops the red packet countdown and any parse or refresh
     * coroutine still running. The presenter cannot be restarted after this, because the scope
     * stays cancelled.
     */
    fun onDetach() {
        LogHelper.instance.logInfo(TAG, "onDetach roomId ${roomInfo.roomId}")
        mIsDetached = true
        mFloatView = null
        //移除聊天室的消息监听
        MsgListenerManager.removeAVChatRoomListener(mRoomMsgListener)
        //取消所有的任务
        mRoomInfoRefreshJob?.cancel()
        presenterScope.cancel()
    }

    /**
     * uid 0 or the room user's uid is accepted; any other uid is ignored. Example: calls at t=0,
     * 500 and 900 ms give start 0 and end 900.
     */
    fun onSpeaking(uid: Int) {
        if (uid != 0 && uid != roomInfo.user?.uid) {
            return
        }

        if (mSpeakingStartTime == null) {
            mSpeakingStartTime = System.currentTimeMillis()
            return
        }
        mSpeakingEndTime = System.currentTimeMillis()
    }

    /**
     * collectLatest keeps only the newest event; every event except ImOnlineEvent.Initial closes
     * the float with false.
     */
    private fun initIm() {
        presenterScope.launch {
            appImVm.events.collectLatest {
                if (it == ImOnlineEvent.Initial) return@collectLatest
                mFloatView?.closeFloat(false)
            }
        }
        initImListener()
    }

    /**
     * Removes the listener RoomHelper holds before adding this presenter's own room listener.
     */
    private fun initImListener() {
        //移除聊天室的消息监听
        RoomHelper.removeImListener()
        //监听聊天室外的消息通知
        MsgListenerManager.addAVChatRoomListener(mRoomMsgListener)
    }

    /**
     * 降房间的消息缓存到list
     */
    private fun handleMsg(msg: V2TIMMessage) {
        //只处理自定义消息
        if (msg.customElem == null || msg.groupID != roomInfo.roomId) return
        //添加到消息缓存
        val cacheMsg = RoomCacheMsg(
            false,
            msg.seq,
            msg.customElem.data
        )
        // Only custom elements whose groupID matches this room reach the queue; each entry is
        // tagged non-global and keeps the IM seq for later dispatch and translation.
        cacheMsgList.add(cacheMsg)
    }

    /**
     * 刷新房间信息
     */
    fun refreshRoomInfo() {
        // Only stamps a new id; the fetch happens on a later tick in checkRoomInfoRefresh. Two
        // calls in the same millisecond merge into one refresh.
        mRefreshRoomEventId = System.currentTimeMillis()
        LogHelper.instance.logInfo(TAG, "refreshRoomInfoEvent id $mRefreshRoomEventId")
    }

    /**
     * Copies the queue and clears it before parsing, so messages that arrive during parsing wait
     * for the next tick. Each message is parsed inside its own try, so one malformed payload is
     * logged and dropped without losing the rest of the batch.
     */
    private fun checkCacheMsg() {
        if (cacheMsgList.isEmpty()) return
        val tempCacheMsg = mutableListOf<RoomCacheMsg>()
        tempCacheMsg.addAll(cacheMsgList)
        cacheMsgList.clear()
        presenterScope.launch {
            val parseResult = withContext(AppScopeHelper.commonDispatcher) {
                val result = mutableListOf<RoomParsedMsg?>()
                tempCacheMsg.forEach {
                    try {
                        result.add(parseCacheMsg(it))
                    } catch (e: Throwable) {
                        LogHelper.instance.logError(
                            TAG,
                            "parseCacheMsgResult error ${e.message}"
                        )
                    }
                }
                return@withContext result
            }
            // Dispatch returns to the main thread in arrival order; messages that parsed to null,
            // meaning ignored, are skipped.
            parseResult.filterNotNull().forEach {
                try {
                    handleParsedMsg(it)
                } catch (e: Throwable) {
                    LogHelper.instance.logError(TAG, "handleParsedMsgResult error ${e.message}")
                }

            }
        }
    }

    /**
     * Two gates share mRoomInfoRefreshTime. An event refresh needs a new id and more than 3 s
     * since the last start; otherwise a periodic refresh runs once AppMemoryCache.getMaxItems()
     * seconds have passed. mOldRefreshRoomEventId changes only after a response, so a request
     * still unanswered after 3 s is sent again with the same id.
     */
    private fun checkRoomInfoRefresh() {
        //没有token,停止定时器
        if (UserInfoManager.getAccessToken().isEmpty()) {
            // Cancelling the timer here also stops speaking reports and message dispatch, because
            // they run on the same tick.
            mRoomInfoRefreshJob?.cancel()
            return
        }
        //正在刷新 或者与上次执行的refreshId 一样，避免重复请求
        if ((mOldRefreshRoomEventId == null || mOldRefreshRoomEventId != mRefreshRoomEventId)
            && (System.currentTimeMillis() - mRoomInfoRefreshTime > 3 * 1000)
        ) {
            presenterScope.launch {
                sRefreshRoomInfo(mRefreshRoomEventId)
            }
            return
        }
        //按旧版本方式定时刷新一次
        if (System.currentTimeMillis() - mRoomInfoRefreshTime >= AppMemoryCache.getMaxItems() * 1000L) {
            presenterScope.launch {
                sRefreshRoomInfo()
            }
            return
        }
    }

    /**
     * Example: start at 10 000 ms with no end is cleared without a report at the first tick after
     * 12 000. With end at 15 000, the first tick after 17 000 reports 10 and 15 seconds, then
     * clears both values.
     */
    private fun checkSpeaking() {
        val speakingStartTime = mSpeakingStartTime
        val speakingEndTime = mSpeakingEndTime
        if (speakingStartTime == null) return

        // Clears both values so the next onSpeaking starts a new window.
        fun clearSpeaking() {
            mSpeakingStartTime = null
            mSpeakingEndTime = null
        }
        //超过两秒都没回调说话停止，清除缓存
        if (speakingEndTime == null) {
            if (System.currentTimeMillis() - speakingStartTime > 2 * 1000) {
                clearSpeaking()
                return
            }
            return
        }
        //上一次说话停了2秒钟才触发告诉服务器
        if ((System.currentTimeMillis() - speakingEndTime > 2 * 1000)) {
            clearSpeaking()
            EventReporter.reportRoomSpeakingRecord(
                roomInfo.roomId,
                speakingStartTime / 1000,
                speakingEndTime / 1000
            )
        }

    }

    /**
     * Decodes the bytes as UTF-8 JSON; the cast throws if the payload is not an object, and
     * checkCacheMsg catches it. Returns null for anything this presenter ignores. Types such as
     * Update and FinishedInteract trigger refreshRoomInfo here as a side effect.
     */
    private suspend fun parseCacheMsg(cacheMsg: RoomCacheMsg): RoomParsedMsg? {
        //解析到json对象
        val content = JsonParser.parseString(
            String(
                cacheMsg.data,
                Charsets.UTF_8
            )
        ) as JsonObject
        LogHelper.instance.logInfo(
            TAG,
            "handle room msg isGlobal ${cacheMsg.isGlobal} content $content"
        )
        // Payloads without a top-level type are ignored.
        if (!content.has("type")) return null
        val typeJson = content.get("type")
        val dataJson = content.get("data")
        val maybeArray = dataJson?.asJsonObject?.get("receiver")
        //是否数组内包含当前登录用户
        if (maybeArray?.isJsonArray == true) {
            var isContained = false
            maybeArray.asJsonArray.forEach {
                if (it.asString == UserInfoManager.getIdentity()) {
                    isContained = true
                }
            }
            if (!isContained) return null
        }
        // The data object is turned back into a string so the typed parsers below can deserialize
        // it.
        val json = JsonHelper.toJson(dataJson)
        //拿到消息类型
        val msgType = typeJson.asInt
        val msg = when (msgType) {
            // Only schedules a refresh; nothing is dispatched.
            RoomMsgType.Update.type -> {
                refreshRoomInfo()
                return null
            }
            // A close for any other roomId is ignored; the reason string, if present, travels as
            // extInfoValue.
            RoomMsgType.Close.type -> {
                //当前关闭的房间不是自己的房间，忽略
                val closeRoomId = dataJson?.asJsonObject?.get("roomId")?.asString
                if (closeRoomId != roomInfo.roomId) return null
                return RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.Close,
                    extInfoValue = dataJson?.asJsonObject?.get("reason")?.asString
                )

            }
            // A kick is acted on only when the kicked identity is the current user.
            RoomMsgType.KickedOut.type -> {
                val kickedOutMsg = JsonHelper.fromJson(
                    json,
                    RoomKickOutMsg::class.java
                )
                if (kickedOutMsg?.identity != UserInfoManager.getIdentity()) return null
                return RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.KickedOut,
                    extInfoValue = kickedOutMsg.reason
                )
            }
            RoomMsgType.ViolationKickedOut.type -> {
                val kickedOutMsg = JsonHelper.fromJson(
                    json,
                    RoomKickOutMsg::class.java
                )
                if (kickedOutMsg?.identity != UserInfoManager.getIdentity()) return null
                return RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.ViolationKickedOut,
                    extInfoValue = kickedOutMsg.reason
                )
            }
            // The refresh is scheduled before the identity check, so it runs for every member's
            // message; a parsed message is produced only for the current user.
            RoomMsgType.FinishedInteract.type -> {
                //不管是自己还是其他人结束连麦，都需要刷新房间信息
                refreshRoomInfo()
                if (dataJson.asJsonObject.get("identity").asString != UserInfoManager.getIdentity()) null
                else RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.FinishedInteract
                )
            }
            RoomMsgType.Mosaic.type -> {
                parseMosaicMsg(json, cacheMsg)
            }
            RoomMsgType.Text.type -> {
                parseTextMsg(json, cacheMsg)
            }
            RoomMsgType.NewGift.type -> {
                parseGiftMsg(
                    content,
                    json,
                    cacheMsg
                )
            }
            RoomMsgType.AdminNotice.type -> {
                parseAdminNotice(
                    content,
                    json,
                    cacheMsg
                )
            }
            RoomMsgType.BlindBoxGift.type -> {
                parseBindBoxGift(
                    content,
                    json,
                    cacheMsg
                )
            }
            RoomMsgType.KaraokeSingerScore.type -> {
                RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.KaraokeSingerScore,
                    JsonHelper.fromJson(json, RoomKaraokeSingerScoreInfo::class.java)
                )
            }
            RoomMsgType.KaraokeQueueGotCanceled.type -> {
                RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.KaraokeQueueGotCanceled
                )
            }
            RoomMsgType.KaraokeSingerRemoved.type -> {
                RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.KaraokeSingerRemoved
                )
            }
            RoomMsgType.PkWinNotice.type -> {
                RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.PkWinNotice,
                    JsonHelper.fromJson(json, RoomPkWinNotice::class.java)
                )
            }
            // Tagged as PkWinNotice, so handleParsedMsg sends it through the PkWinNotice branch
            // with a RoomBonusPkRewardedNotice payload.
            RoomMsgType.BonusPkRewardedNotice.type -> {
                RoomParsedMsg(
                    cacheMsg.isGlobal,
                    cacheMsg.seq,
                    RoomMsgType.PkWinNotice,
                    JsonHelper.fromJson(json, RoomBonusPkRewardedNotice::class.java)
                )
            }
            else -> {
                // Unknown types are ignored.
                null
            }
        }
        return msg
    }

    /**
     * The style array comes from the top-level object, not from data. A null or empty receiverIds
     * means everyone; otherwise the current identity must be listed. Notices with no content are
     * dropped.
     */
    private fun parseAdminNotice(
        jsonObject: JsonObject,
        json: String,
        cacheMsg: RoomCacheMsg
    ): RoomParsedMsg? {
        val style = jsonObject.get("style").asJsonArray
        val data = JsonHelper.fromJson(
            json,
            RoomAdminNotice::class.java
        )
        val receiverArray = data?.receiverIds
        if (style == null || data == null) return null
        val content = data.content
        if (content.isNullOrEmpty()) return null
        //不包含指定的接收人
        if (receiverArray != null && receiverArray.isNotEmpty() && !receiverArray.contains(
                UserInfoManager.getIdentity()
            )
        ) return null
        return RoomParsedMsg(
            cacheMsg.isGlobal,
            cacheMsg.seq,
            RoomMsgType.AdminNotice,
            extInfoValue = data,
            stylesValue = style
        )
    }

    /**
     * Fills local aliases for recipient and sender in one lookup, and marks the recipient as host
     * when it is one of the room's active members and as owner when it matches ownerId.
     */
    private fun parseBindBoxGift(
        jsonObject: JsonObject,
        json: String,
        cacheMsg: RoomCacheMsg
    ): RoomParsedMsg? {
        val style = jsonObject.get("style").asJsonArray
        val data = JsonHelper.fromJson(
            json,
            RoomBlindBoxGiftNotice::class.java
        )
        if (style == null || data == null) return null
        //同时把本地备注加进去
        val userIdentityList = listOf(
            data.recipient.identityValue,
            data.sender.identityValue
        )
        val nickNameMap = UserAliasHelper.getAliases(userIdentityList)
        //处理是否房主,或者房间其他主持人，或者房主
        data.recipient.setRoomHost(roomInfo.getActiveMemberIds().contains(data.recipient.identityValue))

        data.recipient.setOwner(data.recipient.identityValue == roomInfo.ownerId)

        data.sender.localAlias = nickNameMap?.get(
            data.sender.identityValue
        )
        data.recipient.localAlias = nickNameMap?.get(
            data.recipient.identityValue
        )

        return RoomParsedMsg(
            cacheMsg.isGlobal,
            cacheMsg.seq,
            RoomMsgType.BlindBoxGift,
            extInfoValue = data,
            stylesValue = style
        )
    }

    /**
     * A single alias lookup covers the sender and every recipient; the owner and host flags for
     * the sender are set later in handleGiftMsg.
     */
    private fun parseGiftMsg(
        jsonObject: JsonObject,
        json: String,
        cacheMsg: RoomCacheMsg
    ): RoomParsedMsg? {
        val style = jsonObject.get("style")
        val data = JsonHelper.fromJson(
            json,
            RoomGiftNotice::class.java
        )
        if (style == null || data == null) return null
        //同时把本地备注加进去
        val userIdentityList = mutableListOf(
            data.sender.identityValue
        )
        data.recipients.forEach {
            userIdentityList.add(it.identityValue)
        }
        val nickNameMap = UserAliasHelper.getAliases(userIdentityList)
        data.sender.localAlias = nickNameMap?.get(
            data.sender.identityValue
        )
        data.recipients.forEach {
            it.localAlias = nickNameMap?.get(
                it.identityValue
            )
        }
        return RoomParsedMsg(
            cacheMsg.isGlobal,
            cacheMsg.seq,
            RoomMsgType.NewGift,
            extInfoValue = data,
            stylesValue = style.asJsonArray
        )
    }

    /**
     * A notice without a target identity or with endTimeValue 0 is dropped.
     */
    private fun parseMosaicMsg(
        json: String,
        cacheMsg: RoomCacheMsg
    ): RoomParsedMsg? {
        val data = JsonHelper.fromJson(
            json,
            RoomMosaicMsg::class.java
        )
        if (data == null ||
            data.identityValue.isEmpty() ||
            data.endTimeValue == 0
        ) return null
        return RoomParsedMsg(
            cacheMsg.isGlobal,
            cacheMsg.seq,
            RoomMsgType.Mosaic,
            extInfoValue = data
        )
    }

    /**
     * A message without a sender member falls back to identity "" for the alias lookup; the roomId
     * defaults to this room when the payload leaves it empty.
     */
    private fun parseTextMsg(
        json: String,
        cacheMsg: RoomCacheMsg
    ): RoomParsedMsg? {
        val data = JsonHelper.fromJson(
            json,
            RoomTextMsg::class.java
        ) ?: return null
        val userIdentity = data.senderMember?.identityValue ?: ""
        data.senderMember?.localAlias = UserAliasHelper.getAlias(userIdentity)
        data.msgSeq = cacheMsg.seq
        data.senderMember?.setOwner(roomInfo.ownerId == userIdentity)
        //处理是否房主,或者房间其他主持人，或者房主
        data.senderMember?.setRoomHost(roomInfo.getActiveMemberIds().contains(userIdentity))
        if (data.roomId.isEmpty()) {
            data.roomId = roomInfo.roomId
        }
        return RoomParsedMsg(
            cacheMsg.isGlobal,
            cacheMsg.seq,
            RoomMsgType.Text,
            extInfoValue = data
        )
    }

    /**
     * Runs on the main thread and is suspend only because handleAdminNotice may wait on a
     * translation, which delays the rest of the batch.
     */
    private suspend fun handleParsedMsg(roomParsedMsg: RoomParsedMsg) {
        when (roomParsedMsg.type) {
            RoomMsgType.KickedOut -> {
                mFloatView?.dismissWithReason(roomParsedMsg.extInfoValue as String?)
            }
            RoomMsgType.ViolationKickedOut -> {
                mFloatView?.dismissWithReason(roomParsedMsg.extInfoValue as String?)
            }
            // Marks the local room playing and hands it to the view.
            RoomMsgType.Close -> {
                roomInfo.markPlaying()
                mFloatView?.showRoom(roomInfo)
            }
            RoomMsgType.Mosaic -> {
                mFloatView?.mosaicTargetVideo(roomParsedMsg.extInfoValue as RoomMosaicMsg)
            }
            RoomMsgType.FinishedInteract -> {
                mFloatView?.hideFloat()
            }

            RoomMsgType.InteractApplyAgreed -> {
                RoomHelper.setInviteMember(roomParsedMsg.extInfoValue as RoomMember, false)
            }
            RoomMsgType.InteractInvite -> {
                RoomHelper.setInviteMember(roomParsedMsg.extInfoValue as RoomMember, true)
            }
            RoomMsgType.Text -> {
                RoomHelper.addRoomMsg(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
            }
            RoomMsgType.NewGift -> {
                handleGiftMsg(roomParsedMsg)
            }
            RoomMsgType.AdminNotice -> {
                handleAdminNotice(roomParsedMsg)
            }
            RoomMsgType.BlindBoxGift -> {
                handleBindBoxGift(roomParsedMsg)
            }
            RoomMsgType.KaraokeSingerScore -> {
                RoomHelper.addRoomMsg(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
            }
            RoomMsgType.KaraokeQueueGotCanceled -> {
                RoomHelper.addRoomMsg(
                    mMsgUIStateCreator.createUIState(
                        RoomMsgType.KaraokeQueueGotCanceled
                    )
                )
            }
            RoomMsgType.KaraokeSingerRemoved -> {
                RoomHelper.addRoomMsg(
                    mMsgUIStateCreator.createUIState(
                        RoomMsgType.KaraokeSingerRemoved
                    )
                )
            }
            RoomMsgType.PkWinNotice -> {
                RoomHelper.addRoomMsg(mMsgUIStateCreator.createUIState(roomParsedMsg.extInfoValue))
            }
            else -> {
            }
        }
    }

    /**
     * Adds one UI entry for each style element equal to 10; other values add nothing.
     */
    private fun handleBindBoxGift(roomParsedMsg: RoomParsedMsg) {
        val data = roomParsedMsg.extInfoValue as? RoomBlindBoxGiftNotice ?: return
        val styles = roomParsedMsg.stylesValue ?: return
        styles.forEach {
            if (it.asInt == 10) {
                RoomHelper.addRoomMsg(mMsgUIStateCreator.createUIState(data))
            }
        }
    }

    /**
     * Adds one UI entry for each style element equal to 10 or 20, so an array holding both adds
     * the gift twice; the owner and host flags are recomputed from the current roomInfo before
     * each add.
     */
    private fun handleGiftMsg(roomParsedMsg: RoomParsedMsg) {
        val sourceData = roomParsedMsg.extInfoValue as? RoomGiftNotice ?: return
        val styles = roomParsedMsg.stylesValue ?: return
        styles.forEach {
            when (it.asInt) {
                10, 20 -> {
                    //在礼物消息的sender里，根据identity判定是否是房主
                    val senderIdentity = sourceData.sender.identityValue
                    sourceData.sender.setOwner(roomInfo.ownerId == senderIdentity)
                    sourceData.sender.setRoomHost(
                        roomInfo.getActiveMemberIds().contains(senderIdentity))
                    RoomHelper.addRoomMsg(mMsgUIStateCreator.createUIState(sourceData))
                }
            }
        }
    }

    /**
     * For style 10, the text is translated when the app language is not Chinese, and the result is
     * passed to the reward ad service whatever its outcome. On failure the original text is shown.
     */
    private suspend fun handleAdminNotice(roomParsedMsg: RoomParsedMsg) {
        val sourceData = roomParsedMsg.extInfoValue as? RoomAdminNotice ?: return
        val styles = roomParsedMsg.stylesValue ?: return
        styles.forEach {
            when (it.asInt) {
                10 -> {
                    var text = sourceData.content ?: ""
                    if (!AppLangHelper.isChineseLang()) {
                        val translateResult =
                            NetData.Translate.translateText(
                                text, TranslateType.AdminNotice, roomParsedMsg.seq,
                                secondScene = "11"
                            )
                        mTranslateRewardAdService?.onTranslateResult(
                            translateResult, "11"
                        )
                        if (translateResult is ApiResult.Failure) {
                        } else {
                            translateResult as ApiResult.Success
                            text = translateResult.data.trimmedText
                        }
                    }

                    RoomHelper.addRoomMsg(mMsgUIStateCreator.createUIState(RoomSystemMsg(text)))
                }
            }
        }
    }

    /**
     * Event refreshes send isAsEvent=true with the local version and play time. Detached
     * presenters and rooms already playing skip the fetch.
     */
    private suspend fun sRefreshRoomInfo(refreshEventId: Long? = null) {
        LogHelper.instance.logInfo(
            TAG,
            "Refresh Room info refreshId $refreshEventId  " +
                    "mOldRefreshRoomEventId $mOldRefreshRoomEventId " +
                    "lastRoomInfoRefreshTime $mRoomInfoRefreshTime"
        )
        // Repeating an id seen on the previous event refresh means the earlier request for it had
        // no answer; that case is logged and reported.
        if (refreshEventId != null && mOldRefreshRoomEventId != null) {
            if (sRefreshRoomInfoEventId == refreshEventId) {
                LogHelper.instance.logWarn(TAG, "Refresh Room info by long request")
                EventReporter.reportRefreshRoomInfoByLongRequest(
                    roomInfo.roomId,
                    refreshEventId
                )
            }
            sRefreshRoomInfoEventId = refreshEventId
        }
        mRoomInfoRefreshTime = System.currentTimeMillis()
        LogHelper.instance.logInfo(
            TAG,
            "Refresh Room info refreshId $refreshEventId  roomInfoRefreshTime $mRoomInfoRefreshTime"
        )
        // Recording the id here keeps the event from being retried after detach.
        if (mIsDetached) {
            updateOldRefreshEvent(refreshEventId)
            return
        }

        if (roomInfo.isStatusPlaying()) return
        //是按旧版本的事件请求
        val isAsEvent = refreshEventId != null
        val version = roomInfo.version
        val lastUpdateTime = roomInfo.play
        val result = NetData.Room.fetchRoomData(
            roomInfo.roomId,
            isAsEvent,
            version,
            lastUpdateTime = lastUpdateTime
        )
        if (result is ApiResult.Failure) {
            when (result.error.code) {
                // These codes mark the event handled, so it is not retried; any other failure
                // leaves the old id unchanged, and the next tick more than 3 s later tries again.
                12040, 15001, 15004 -> {
                    updateOldRefreshEvent(refreshEventId)
                }
                else -> {}
            }
            return
        }
        updateOldRefreshEvent(refreshEventId)
        val successData = result.data as RoomData
        //是版本更旧的返回数据
        val isOldVersionBack =
            (successData.roomInfo.version != null && refreshEventId == null && successData.roomInfo.version!! <= roomInfo.version ?: 0)
        if (isOldVersionBack) return
        // A set removes identities that appear in both video and voice lists before one batched
        // alias lookup.
        val identityList = mutableSetOf<String>()
        successData.roomInfo.videoInteractList?.forEach {
            identityList.add(it.identityValue)
        }
        successData.roomInfo.voiceInteractList?.forEach {
            identityList.add(it.identityValue)
        }
        val aliasMap = UserAliasHelper.getAliases(identityList.toList())
        successData.roomInfo.videoInteractList?.forEach {
            it.localAlias = aliasMap?.get(it.identityValue)
        }
        successData.roomInfo.voiceInteractList?.forEach {
            it.localAlias = aliasMap?.get(it.identityValue)
        }

        // The room is swapped before the view update and the rain check, so both see the new
        // snapshot.
        roomInfo = successData.roomInfo
        mFloatView?.showRoom(successData.roomInfo)
        updateRedPacketRainDetail(roomInfo.redPacketRainId)

        // Once playing, the one-second timer stops, which also ends message dispatch and speaking
        // reports.
        if (roomInfo.isStatusPlaying()) {
            mRoomInfoRefreshJob?.cancel()
        }
    }

    /**
     * Periodic refreshes pass null and leave the old event id as it was.
     */
    private fun updateOldRefreshEvent(eventId: Long?) {
        if (eventId == null) return
        val old = mOldRefreshRoomEventId
        mOldRefreshRoomEventId = eventId
        LogHelper.instance.logInfo(TAG, "updateOldRefreshEventId old $old new $eventId")

    }

    /**
     * An empty id or the id of the stored detail is skipped. After a successful fetch, a 500 ms
     * countdown compares startTimeValue with server time. Example: start 100 and server 97 leaves
     * 3 s, which is 5 or less, so the dialog shows once and the countdown stops. Remaining 20
     * waits; a negative value stops without a dialog.
     */
    private fun updateRedPacketRainDetail(rainId: String?) {
        if (rainId.isNullOrEmpty()) return
        if (rainId == mRedPaketRainDetail?.localRainId) return
        presenterScope.launch {
            when (val result = NetData.Room.getRainInfo(rainId)) {
                is ApiResult.Failure -> {}

                is ApiResult.Success -> {
                    val data = result.data as RedPacketRainDetail
                    data.rainId = rainId
                    mRedPaketRainDetail = data
                    mRedPacketRainJob?.cancel()
                    mRedPacketRainJob =
                        startIntervalOperate(
                            presenterScope,
                            500L
                        ) {
                            // Reads the field on each tick, so a later fetch that replaces the
                            // detail is picked up by the newly started countdown.
                            val internalData = mRedPaketRainDetail ?: return@startIntervalOperate
                            //开始时间减去当前的服务器时间
                            val remainTimeInSecond =
                                internalData.startTimeValue - TimeFormatHelper.getServerTimeSeconds()
                            if (remainTimeInSecond < 0) {
                                //时间过了，直接过滤掉定时器不监听了
                                mRedPacketRainJob?.cancel()
                                mRedPacketRainJob = null
                                return@startIntervalOperate
                            }
                            //距离红包雨还有5秒进行中才提示用户
                            if (remainTimeInSecond > 5) {
                                return@startIntervalOperate
                            }
                            //即将开始，停止定时器并提示用户
                            mRedPacketRainJob?.cancel()
                            mRedPacketRainJob = null
                            mFloatView?.showReadPacketRainDialog(internalData)
                        }
                }
            }
        }

    }

}
