/*
 * A RecyclerView adapter for a family or community chat: it registers one item provider per
 * message show type and picks a provider from each item's showType value. External events
 * (revokes, sender and role updates, send status, join-apply results) change items in place, then
 * notify the row at data index plus headerLayoutCount, usually with an Int payload so providers
 * can rebind only part of the row. Room-share cards on screen are refreshed in one pass:
 * checkRoomShareMsg syncs cards whose room is in roomInfoCache, adds cards whose room is already
 * being fetched to pendingRoomMsgIds, and batch-fetches the rest before calling refreshRoomMsgs
 * and notifyRoomShareMsgUpdate. User actions are forwarded to operateCallback or to services, so
 * bindOperateCallback and initConvAndService should run before those actions are expected to do
 * anything.
 */
package app.chat.family

import app.model.RoomListResponse
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ext.AdapterExtension
import app.chat.adapter.LifecycleProviderAdapter
import app.codes.conversationTypeLabel
import app.common.flow.ApiResult
import app.helper.EmojiManager
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.withCommonContext
import app.log.JsonHelper
import app.log.LogHelper
import app.message.MsgSenderInfo
import app.message.QuotedMsgInfo
import app.model.GroupInfo
import app.model.TextInfo
import app.msglistener.MsgManager
import app.service.RoomHelperService
import ads.service.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService
import chat.family.msg.MsgFamilyJoinGroupApplyProvider
import chat.family.msg.MsgFamilyJoinedGroupProvider
import chat.family.msg.MsgFamilyMemberExitProvider
import chat.family.msg.MsgGroupNameChangeProvider2
import chat.family.msg.RemoveManagerProvider
import chat.family.msg.RoomShareProvider
import chat.family.msg.SetManagerProvider
import chat.family.msg.MsgFamilySoundProvider
import chat.family.msg.MsgItem
import chat.family.msg.MsgItem.MsgItemJoinGroupApplyInfo
import chat.family.msg.MsgItem.MsgItemRoomShareInfo
import chat.family.msg.MsgItem.MsgItemTextInfo
import chat.family.msg.MsgFamilyTextProvider
import chat.family.msg.CreateGroupProvider
import chat.family.msg.MsgFamilyPicProvider
import chat.family.msg.MsgVideoProvider2
import chat.family.msg.FamilyRevokedProvider
import chat.family.msg.MsgFamilyActivityTopContributeProvider
import chat.family.msg.MsgFamilyActivityContributeAdvanceProvider
import chat.family.msg.MsgFamilyAuditProvider
import chat.family.msg.MsgFamilyCardProvider
import chat.family.msg.MsgFamilyActivityContributeNormalProvider
import chat.family.msg.MsgFamilySystemProvider
import chat.family.msg.MsgFamilyUndefinedProvider
import chat.family.msg.WinToyProvider
import chat.family.msg.FamilyCommonTipProvider
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.chat.handler.MsgDeleteHandler
import com.solvotec.chat.chat.handler.MsgDeleteHandlerImpl
import com.solvotec.chat.entity.MsgStatus
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import kotlin.LazyThreadSafetyMode
import message.model.MsgLocalCustomData
import message.model.TimMsgCloudCustomData
import netdata.NetData

class FamilyChatMsgAdapter(lifecycleOwner: LifecycleOwner) : LifecycleProviderAdapter<MsgItem>(lifecycleOwner), AdapterExtension {
    companion object {
        const val TAG = "FamilyChatMsgAdapter"
        /**
         * These Int payloads go to notifyItemChanged for partial rebinds; the room-share refresh
         * paths pass the string payload "payloads_refresh_room_info" instead.
         */
        const val PAYLOAD_SENDER_INFO = 1001
        const val PAYLOAD_MSG_REFRESH = 1002
        const val PAYLOAD_QUOTE_REVOKE = 1003
        const val PAYLOAD_MEMBER_ROLE = 1004
        const val PAYLOAD_JOIN_APPLY = 1005
    }

    /**
     * These fields stay null until initConvAndService, updateGroupInfo or bindOperateCallback sets
     * them, and every call made through them uses ?., so until then those calls do nothing.
     */
    var roomHelperService: RoomHelperService? = null
    var mConvInfo: OpenConvInfo? = null
    var groupInfo: GroupInfo? = null
    var operateCallback: ChatInputListener? = null

    /**
     * Created on first use with the adapter's context; deleteMsg is the only place here that uses
     * it.
     */
    val mMsgDeleteHandler: MsgDeleteHandler by lazy {
        MsgDeleteHandlerImpl(context)
    }

    /**
     * Resolved once, on first access, through RouterHelper and may be null, in which case both
     * translate report methods do nothing; LazyThreadSafetyMode.NONE adds no locking, so first
     * access should come from a single thread.
     */
    private val  mTranslateRewardAdService: TranslateRewardAdService? by lazy(LazyThreadSafetyMode.NONE)  {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getTranslateRewardAbility()
    }

    // 待请求远端的房间消息：Map<RoomId, Set<msgId>>
    private val pendingRoomMsgIds = mutableMapOf<String, MutableSet<String>>()

    /**
     * Maps room id to the latest fetched RoomInfo; entries are only added, overwritten or marked
     * here, so a cached room is synced locally by checkRoomShareMsg rather than fetched again.
     */
    private val roomInfoCache: MutableMap<String, RoomInfo> = mutableMapOf()

    /**
     * Every provider is registered once, and rows are routed to one by the type that getItemType
     * returns.
     */
    init {
        addItemProvider(MsgFamilyTextProvider())
        addItemProvider(CreateGroupProvider())
        addItemProvider(MsgFamilySoundProvider())
        addItemProvider(MsgFamilyPicProvider())
        addItemProvider(MsgVideoProvider2())
        addItemProvider(FamilyRevokedProvider())
        addItemProvider(SetManagerProvider())
        addItemProvider(RemoveManagerProvider())
        addItemProvider(MsgFamilyJoinGroupApplyProvider())
        addItemProvider(MsgFamilyJoinedGroupProvider())
        addItemProvider(MsgFamilyActivityTopContributeProvider())
        addItemProvider(MsgFamilyActivityContributeAdvanceProvider())
        addItemProvider(RoomShareProvider())
        addItemProvider(MsgFamilyAuditProvider())
        addItemProvider(MsgFamilyMemberExitProvider())
        addItemProvider(MsgFamilyCardProvider())
        addItemProvider(MsgGroupNameChangeProvider2())
        addItemProvider(MsgFamilyActivityContributeNormalProvider())
        addItemProvider(MsgFamilySystemProvider())
        addItemProvider(MsgFamilyUndefinedProvider())
        addItemProvider(WinToyProvider())
        addItemProvider(FamilyCommonTipProvider())
    }

    /**
     * The type is the numeric value of the item's showType, so changing showType (as
     * noticeMsgRevoked does to Revoke) moves the row to a different provider on its next bind.
     */
    override fun getItemType(data: List<MsgItem>, position: Int): Int {
        return data[position].showType.value
    }
    /**
     * 收集房间消息卡片中需要展示的头像
     */
    fun collectMemberIds(roomInfo: RoomInfo?): List<String?> {
        // Video interactors come first, then voice ones, and null headUrls are kept; for example,
        // 2 video and 1 voice users give 3 entries with the video ones first, while a null
        // roomInfo gives an empty list.
        val result = mutableListOf<String?>()
        roomInfo?.let {
            // 优先视频互动用户，然后语音互动用户
            it.videoInteractList?.forEach { user ->
                result.add(user.headUrl)
            }
            it.voiceInteractList?.forEach { user ->
                result.add(user.headUrl)
            }
        }
        return result
    }

    fun bindOperateCallback(operateCallback: ChatInputListener) {
        this.operateCallback = operateCallback
    }

    fun initConvAndService(convInfo: OpenConvInfo, service: RoomHelperService?) {
        this.roomHelperService = service
        this.mConvInfo = convInfo
    }

    fun applyJoinGroupResult(msgId: String, msgExtensionList: List<V2TIMMessageExtension>?) {
        // A null or empty extension list ends the call before the data scan.
        if (msgExtensionList.isNullOrEmpty())
            return
        var joinGroupApplyInfo: MsgItemJoinGroupApplyInfo? = null
        var viewIndex: Int = -1
        // The whole list is scanned, but only the first join-apply item whose TIM message id
        // matches is kept, together with its data index.
        data.forEachIndexed { index, item ->
            if (joinGroupApplyInfo == null && item.baseInfo?.timMsg?.msgID == msgId && item is MsgItemJoinGroupApplyInfo) {
                viewIndex = index
                joinGroupApplyInfo = item
            }
        }

        if (joinGroupApplyInfo == null) {
            return
        }
        msgExtensionList?.forEach {
            LogHelper.logInfo(TAG, "extensionKey:${it.extensionKey} , extensionValue:${it.extensionValue}")
            // Only the pair key "result" and value "1" marks the application handled; other
            // extensions are only logged.
            if (it.extensionKey == "result" && it.extensionValue == "1") {
                // 修改timMessage中localCustomData
                joinGroupApplyInfo?.baseInfo?.timMsg?.localCustomData = JsonHelper.toJson(
                    MsgLocalCustomData(
                        true
                    )
                )
                joinGroupApplyInfo?.handled = true
                LogHelper.logInfo(TAG, "noticeJoinGroupApplyMsgChange index:$viewIndex")
                // The adapter position is the data index plus the header count: data index 4 with
                // one header notifies position 5.
                notifyItemChanged(viewIndex + headerLayoutCount, PAYLOAD_JOIN_APPLY)
            }
        }
    }

    /**
     * Like quoteMsg, this hands the item to onMessageSelected; nothing happens if no callback is
     * bound.
     */
    fun dispatchMsgClick(data: MsgItem) {
        operateCallback?.onMessageSelected(data)
    }

    /** Makes the message the quote of the next one the user sends. */
    fun quoteMsg(item: MsgItem) {
        operateCallback?.onMessageSelected(item)
    }

    fun updateGroupInfo(groupInfo: GroupInfo?) {
        this.groupInfo = groupInfo
    }

    /**
     * Every message sent by userId gets the new role, and each one is notified separately; items
     * without baseInfo are skipped.
     */
    fun refreshMemberRole(userId: String, role: Int){
        data.forEachIndexed { index, msgItem ->
            val baseInfo = msgItem.baseInfo ?: return@forEachIndexed
            val isSameUser = baseInfo.sender?.id == userId
            if (isSameUser) {
                baseInfo.sender?.memberRole = role
                val position = index + headerLayoutCount
                LogHelper.logInfo(TAG, "refreshMemberRole viewIndex:$position userId:$userId")
                notifyItemChanged(position, PAYLOAD_MEMBER_ROLE)
            }
        }
    }

    /**
     * Runs after a fetch: for each cached room that still has pending message ids, it finds each
     * pending message in data, syncs room-share items and removes them from the pending set, and
     * leaves ids it cannot match in place.
     */
    private fun refreshRoomMsgs(refreshMsgId: MutableSet<String>) {
        // 处理房间信息
        roomInfoCache.keys.forEach { roomId ->
            val msgIds = pendingRoomMsgIds[roomId] ?: return@forEach
            val iterator = msgIds.iterator()
            while (iterator.hasNext()) {
                val msgId = iterator.next()
                val msgItem = data.find { item ->
                    item.baseInfo?.timMsg?.msgID == msgId
                }
                if (msgItem is MsgItemRoomShareInfo) {
                    // The lookup succeeds because roomId comes from the cache's own key set; only
                    // cards that actually changed are added to the refresh set.
                    if (syncRoomInfoToMsg(msgItem, roomInfoCache[roomId]!!)) {
                        refreshMsgId.add(msgId)
                    }
                    iterator.remove()
                }
            }
        }

        // Message ids already collected by checkRoomShareMsg before the fetch are notified here
        // together with the ones synced above.
        notifyRoomShareMsgUpdate(refreshMsgId)
    }

    /**
     * 同步房间信息到消息项
     * @param msgInfo 消息项
     * @param roomInfo 房间信息
     * @return 是否有更新，用于决定是否需要刷新界面
     */
    fun syncRoomInfoToMsg(msgInfo: MsgItemRoomShareInfo, roomInfo: RoomInfo): Boolean {
        // Compares seven fields with the RoomInfo and returns false without writing anything when
        // they all match; otherwise it overwrites the card's fields and returns true. Note that
        // isFinished takes the value of isStatusPlaying().
        val countryList = roomInfo.countryListOrEmpty
        val memberIds = collectMemberIds(roomInfo)
        val isSame = msgInfo.roomId == roomInfo.roomId
                && msgInfo.showTip == roomInfo.getDisplayName()
                && msgInfo.isFinished == roomInfo.isStatusPlaying()
                && msgInfo.permission == roomInfo.permission
                && msgInfo.countryData == countryList
                && msgInfo.memberNum == roomInfo.memberNum
                && msgInfo.interactAvatars == memberIds
        if (isSame) {
            return false
        }

        // 刷新本地消息custom
        msgInfo.baseInfo?.timMsg?.localCustomData = JsonHelper.toJson(roomInfo)

        msgInfo.roomId = roomInfo.roomId
        msgInfo.showTip = roomInfo.getDisplayName()
        msgInfo.isFinished = roomInfo.isStatusPlaying()
        msgInfo.permission = roomInfo.permission
        msgInfo.countryData = countryList
        msgInfo.memberNum = roomInfo.memberNum
        // The comparison above uses the list with nulls, but only the non-null avatar URLs are
        // stored here.
        msgInfo.interactAvatars = memberIds.filterNotNull()
        return true
    }

    fun addCustomFace() {
        operateCallback?.addCustomFace()
    }

    fun commonTranslateResult(result: ApiResult<TextInfo>, source: String) {
        // No report is sent when the reward ad service could not be resolved.
        mTranslateRewardAdService?.reportCommonResult(result, source)
    }

    /**
     * The row is removed only when the delete handler invokes the trailing callback; it removes
     * the first item with a matching msgId, and does nothing if that message is no longer in the
     * list.
     */
    fun deleteMsg(strConvType: String?, convId: String?, strMsgType: String?, msgId: String?, timMsg: V2TIMMessage?) {
        mMsgDeleteHandler.onDelete(strConvType, convId, strMsgType, msgId, timMsg) {
            val index = data.indexOfFirst { it.baseInfo?.timMsg?.msgID == msgId }
            if (index >= 0) {
                removeAt(index)
            }
        }
    }

    fun detailTranslateResult(result: ApiResult<TextInfo>, source: Int) {
        // Same rule as commonTranslateResult: nothing is reported without the service.
        mTranslateRewardAdService?.reportToolResult(result, source)
    }

    /**
     * Message ids are recorded as pending before the request starts, so a checkRoomShareMsg call
     * made while it runs adds to these sets instead of requesting the same room again.
     */
    fun fetchRoomInfoFromRemote(
        needFetchRoomIdMap: Map<String, Set<String>>,
        refreshMsgId: MutableSet<String>
    ) {
        val roomIdList = needFetchRoomIdMap.keys.toList()
        needFetchRoomIdMap.forEach { (roomId, msgIds) ->
            pendingRoomMsgIds.getOrPut(roomId) { mutableSetOf() }.addAll(msgIds)
        }
        runOnCoroutine {
            val result = NetData.Room.batchGetRoomInfo(roomIdList)
            // On failure the pending entries for every requested room are dropped, so the next
            // checkRoomShareMsg requests those rooms again.
            if (result is ApiResult.Failure) {
                // 发生错误
                LogHelper.logError(TAG, "checkRoomShareMsg: get room list failed")
                roomIdList.forEach { roomId ->
                    pendingRoomMsgIds.remove(roomId)
                }
                return@runOnCoroutine
            }
            // Typed once NetData.Room.batchGetRoomInfo returns ApiResult<RoomListResponse>.
            val roomList = ((result as ApiResult.Success<*>).data as? RoomListResponse)?.roomList.orEmpty()
            roomList.forEach { roomInfo ->
                roomInfoCache[roomInfo.roomId] = roomInfo
            }
            refreshRoomMsgs(refreshMsgId)
            // Pending entries are cleared for every requested room, including rooms the server did
            // not return; those rooms are not cached and will be requested on the next check.
            roomIdList.forEach { roomId ->
                pendingRoomMsgIds.remove(roomId)
            }
        }
    }

    /**
     * 获取需要刷新信息的房间消息
     */
    fun getNeedRefreshRoomMsg(): Map<String, MsgItemRoomShareInfo> {
        // The range is already in data indices, so getItemOrNull is called without header offsets;
        // only room-share cards that are not finished and have a non-null msgID are returned.
        val range = getVisibleItemRange() ?: return emptyMap()
        val result = mutableMapOf<String, MsgItemRoomShareInfo>()
        for (position in range.first..range.last) {
            val item = getItemOrNull(position)
            if (item is MsgItemRoomShareInfo && !item.isFinished) {
                val msgId = item.baseInfo?.timMsg?.msgID
                if (msgId != null) {
                    result[msgId] = item
                }
            }
        }
        return result
    }

    /**
     * 获取引用消息
     * @param cloudCustomData 自定义数据json字符串
     */
    suspend fun getQuotedTimMsg(cloudCustomData: String): V2TIMMessage? {
        // Only cloud data whose type is 2 is treated as a quote; its data field is serialized
        // again and parsed as QuotedMsgInfo, with both JSON steps run inside withCommonContext.
        val timMsgCloudCustomData = withCommonContext {
            JsonHelper.fromJson(cloudCustomData, TimMsgCloudCustomData::class.java)
        }
        if (timMsgCloudCustomData == null || timMsgCloudCustomData.type != 2)
            return null

        val quoteMsgData = withCommonContext {
            JsonHelper.fromJson(
                JsonHelper.toJson(timMsgCloudCustomData.data),
                QuotedMsgInfo::class.java
            )
        }

        if (quoteMsgData == null) {
            LogHelper.logInfo(TAG, "getQuotedTimMsg: quoted msg data is null")
            return null
        }
        // The first locally stored message with that id is returned, or null when none is found.
        val timMessage = MsgManager.findLocalMsg(quoteMsgData.msgId).firstOrNull()
        if (timMessage == null) {
            LogHelper.logInfo(TAG, "getQuotedTimMsg: quoted msg not found locally")
        }
        return timMessage
    }

    /**
     * 获取当前可见项范围
     */
    fun getVisibleItemRange(): IntRange? {
        // Turns the layout manager's visible positions into data indices. With visible positions 0
        // to 6, one header and 4 items, start is max(-1, 0) = 0 and end is min(5, 3) = 3, giving
        // 0..3; if only the header is visible, end is -1 and the result is null.
        if (data.isEmpty())
            return null

        val layoutManager = recyclerViewOrNull?.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            LogHelper.logWarn(TAG, "checkRoomShareMsg: layout manager is null")
            return null
        }
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // 去掉头部后限制在数据范围内
        val start = maxOf(firstVisibleItem - headerLayoutCount, 0)
        val end = minOf(lastVisibleItem - headerLayoutCount, data.lastIndex)
        return if (start <= end && start  >= 0 && start < data.size) {
            start..end
        } else {
            null
        }
    }

    fun mentionUser(sender: MsgSenderInfo?) {
        if (sender == null) {
            return
        }
        // A mention is made only in Community conversations, and only for a sender with a
        // non-empty id that differs from the current user's identity.
        if (mConvInfo?.type == ConvType.Community && !sender.id.isNullOrEmpty() && sender.id != UserInfoManager.getIdentity()) {
            operateCallback?.atUser(sender.name, sender.id)
        }
    }

    /**
     * The revoked message itself switches to the Revoke show type and gets a full rebind, with no
     * payload, because its provider changes. Text messages that quote it are flagged and given a
     * PAYLOAD_QUOTE_REVOKE refresh right away.
     */
    fun noticeMsgRevoked(msgId: String) {
        var needRefreshIndex: Int? = null
        data.withIndex().forEach { (index, item) ->
            val viewIndex = index + headerLayoutCount
            // The id match is checked first, so a revoked text message is not also checked for a
            // quote of itself; if several items share the id, the last index is the one refreshed.
            when {
                item.baseInfo?.timMsg?.msgID == msgId -> {
                    item.showType = MsgShowType.Revoke
                    needRefreshIndex = viewIndex
                }

                item is MsgItemTextInfo -> {
                    // 刷新引用的消息
                    item.custom?.quotedMsgInfo?.let { quoteInfo ->
                        if (quoteInfo.msgId == msgId) {
                            quoteInfo.isRevoked = true
                            item.custom?.quotedMsgInfo = quoteInfo
                            LogHelper.logInfo(TAG, "noticeMsgRevoked quote viewIndex:$viewIndex")
                            notifyItemChanged(viewIndex, PAYLOAD_QUOTE_REVOKE)
                        }
                    }
                }
            }
        }

        // The full rebind is posted to the RecyclerView and runs later, and is skipped when no
        // RecyclerView is attached; exceptions thrown by the notify are logged instead of
        // propagating.
        needRefreshIndex?.let { position ->
            recyclerViewOrNull?.post {
                try {
                    LogHelper.logInfo(TAG, "noticeMsgRevoked index:$position")
                    notifyItemChanged(position)
                } catch (e: Exception) {
                    LogHelper.logError("CatchUtils", FamilyChatMsgAdapter.TAG + " noticeMsgRevoked failure error = ${e.message}")
                }
            }
        }
    }

    /**
     * 通知房间消息更新
     */
    fun notifyRoomShareMsgUpdate(refreshMsgId: Set<String>) {
        // An empty set posts nothing; indices are looked up when the posted block runs, so they
        // reflect the list at that time, and ids no longer present are skipped.
        if (refreshMsgId.isNotEmpty()) {
            recyclerViewOrNull?.post {
                try {
                    refreshMsgId.forEach { msgId ->
                        val index = data.indexOfFirst {
                            it.baseInfo?.timMsg?.msgID == msgId
                        }
                        if (index >= 0 && index < data.size)
                            notifyItemChanged(index + headerLayoutCount, "payloads_refresh_room_info")
                    }
                } catch (e: Exception) {
                    LogHelper.logError("CatchUtils", "FamilyChatMsgAdapter notifyRoomShareMsgUpdate failure error = ${e.message}")
                }
            }
        }
    }

    /**
     * The click event is reported with empty strings for any missing conversation or message id,
     * before the coroutine converts the text and looks up the quoted message.
     */
    fun reeditMsg(revokeText: String, cloudCustomData: String?, msgId: String?) {
        val convId = mConvInfo?.convId ?: ""
        val convType = mConvInfo?.type?.conversationTypeLabel() ?: ""
        EventReporter.reportClickMsgRedditBtn(
            convId,
            convType,
            msgId ?: ""
        )
        runOnCoroutine {
            val displayText = withCommonContext { EmojiManager.toEmojiText(revokeText) }
            // A quote is looked up only when cloud data is present; the result, possibly null, is
            // passed to reeditMsg along with the emoji-converted text.
            val quotedMsg = if (!cloudCustomData.isNullOrEmpty()) {
                getQuotedTimMsg(cloudCustomData)
            } else {
                null
            }
            operateCallback?.reeditMsg(displayText, quotedMsg)
        }
    }

    /**
     * Only the sender's own messages with this id are updated. Views of the row are toggled
     * directly through getViewByPosition, which gives null for rows not on screen, so the stored
     * status is what later binds use.
     */
    fun refreshSelfMsgStatus(msgID: String, status: MsgStatus) {
        data.withIndex().forEach { (index, item) ->
            val baseInfo = item.baseInfo
            if (baseInfo?.isSelf == true && msgID == baseInfo.timMsg?.msgID) {
                baseInfo.status = status

                val itemIndex = index + headerLayoutCount

                getViewByPosition(itemIndex, R.id.iv_self_loading)?.visibility =
                    if (status == MsgStatus.SelfLoading) View.VISIBLE else View.GONE
                getViewByPosition(
                    itemIndex,
                    R.id.iv_cover_failure
                )?.visibility =
                    if (status == MsgStatus.Failure) View.VISIBLE else View.GONE


                // The failure tip comes from the message's localCustomData; missing or empty data
                // gives a null tip.
                val msgErrorTip = baseInfo.timMsg?.localCustomData?.takeIf { it.isNotEmpty() }?.let { localData ->
                    JsonHelper.fromJson(localData, MsgLocalCustomData::class.java)
                }?.failureTip

                // 更新消息失败原因view
                val replyTextView =
                    getViewByPosition(itemIndex, R.id.group_info_item_Tv_at_info_family) as AppCompatTextView? ?: return
                // The tip row is shown only for a Failure status with a non-empty tip; the text is
                // set even when the row is hidden.
                replyTextView.visibility = if (baseInfo.status == MsgStatus.Failure
                    && msgErrorTip?.isNotEmpty() == true
                ) {
                    View.VISIBLE
                } else {

                    View.GONE
                }
                replyTextView.text = msgErrorTip
            }
        }
    }

    /**
     * Runs in a posted block; a card is marked finished only once, the cached room for a non-empty
     * roomId is marked with markPlaying, and the row gets the room-info payload.
     */
    fun roomIsFinished(msgId: String) {
        recyclerViewOrNull?.post {
            try {
                val index = data.indexOfFirst {
                    it.baseInfo?.timMsg?.msgID == msgId
                }
                if (index >= 0 && index < data.size) {
                    val item = getItemOrNull(index)
                    if (item is MsgItemRoomShareInfo && !item.isFinished) {
                        item.isFinished = true
                        if (item.roomId.isNotEmpty()) {
                            roomInfoCache[item.roomId]?.markPlaying()
                        }
                        notifyItemChanged(index + headerLayoutCount, "payloads_refresh_room_info")
                    }
                }
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "msgModified failure error = ${e.message}")
            }
        }
    }

    /**
     * Visible unfinished cards take one of three paths: cached room (sync now), room already
     * pending (add to its set), or new room (group for a batch fetch); cards with an empty roomId
     * are skipped. For example, with card A on cached room r1, B on pending r2 and C on new r3, A
     * is synced, B joins r2's set and C triggers a fetch; A's refresh is then carried into that
     * fetch and notified only after the response.
     */
    fun checkRoomShareMsg() {
        try {
            // 统计需要请求远端的msgId
            val needFetchRoomIdMap = mutableMapOf<String, MutableSet<String>>()
            val refreshMsgId = mutableSetOf<String>()
            getNeedRefreshRoomMsg().forEach { (msgId, item) ->
                val roomId = item.roomId
                if (roomId.isEmpty())
                    return@forEach

                val roomInfo = roomInfoCache[roomId]
                if (roomInfo != null) {
                    if (syncRoomInfoToMsg(item, roomInfo)) {
                        refreshMsgId.add(msgId)
                    }
                    return@forEach
                }
                // 已在请求远端过程中
                if (pendingRoomMsgIds.containsKey(roomId)) {
                    pendingRoomMsgIds[roomId]?.add(msgId)
                    return@forEach
                } else {
                    needFetchRoomIdMap.getOrPut(roomId) { mutableSetOf() }.add(msgId)
                }
            }

            // Without rooms to fetch, changed cards are notified now; otherwise their ids are
            // passed on and notified after the fetch.
            if (needFetchRoomIdMap.isEmpty()) {
                notifyRoomShareMsgUpdate(refreshMsgId)
            } else {
                fetchRoomInfoFromRemote(needFetchRoomIdMap, refreshMsgId)
            }
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", FamilyChatMsgAdapter.TAG + " checkRoomShareMsg failure error = ${e.message}")
        }
    }

    /**
     * Only other users' messages are updated, looked up by the TIM sender id; items without
     * baseInfo or without a map entry are left as they are.
     */
    fun refreshSenderInfo(senderInfoMap: Map<String, MsgSenderInfo>) {
        data.forEachIndexed { index, msgItem ->
            val baseInfo = msgItem.baseInfo
            // 非自己的消息才需要刷新sender
            if (baseInfo == null || baseInfo.isSelf) {
                return@forEachIndexed
            }
            val senderInfo = baseInfo.timMsg?.sender?.let { senderInfoMap[it] }
            if (senderInfo != null) {
                baseInfo.sender = senderInfo
                msgItem.baseInfo = baseInfo
                LogHelper.logInfo(TAG, "refreshSenderInfo index:$index sender:${baseInfo.timMsg?.sender}}")
                notifyItemChanged(index + headerLayoutCount, PAYLOAD_SENDER_INFO)
            }
        }
    }

    /**
     * Nothing happens without baseInfo or a msgID; the row is switched to the loading state before
     * the message is handed to the callback with true.
     */
    fun resendMsg(msg: MsgItem) {
        val baseInfo = msg.baseInfo ?: return
        val msgID = baseInfo.timMsg?.msgID ?: return

        refreshSelfMsgStatus(msgID, MsgStatus.SelfLoading)
        operateCallback?.resendMsg(baseInfo.timMsg, true)
    }

    /**
     * Forwards the quoted reply's nickname, user id and content to the bound callback; nothing
     * happens if none is bound.
     */
    fun onQuoteReply(
        nickName: String, userId: String, content: String
    ) {
        operateCallback?.onQuoteReply(nickName, userId, content)
    }

}
