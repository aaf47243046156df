/*
 * Keeps process-wide memory state for conversation list rows: user and group profiles, user online
 * flags with room IDs, and per-group room, notice and join-request flags. Profile lookups read the
 * memory maps first and load only the misses from GroupStore or UserRepository.
 * updateConvAttachInfo fetches profiles from the network and writes them to memory and storage
 * through cacheConvUsers and cacheConvGroups. refreshConvStatus fetches online and group extension
 * state and stores it through cacheUserInfos and cacheGroupExtInfo. Both network paths run on the
 * IO scope and signal channel once something was stored, so observers re-read state through the
 * getters.
 */
package app.conv

import app.model.BatchGroupInfo
import app.chat.entity.ConvGroupInfo
import app.chat.entity.ConvUserInfo
import app.common.flow.ApiResult
import app.conv.list.ConvListUserRefreshInfo
import app.helper.AppScopeHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.model.GroupConvExtInfo
import app.model3.BubbleDbInfo
import app.storage.GroupStore
import app.storage.UserRepository
import androidx.collection.LruCache
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import netdata.NetData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

// =====================================================================
// 会话列表附加信息辅助对象：管理群/用户的在线状态、房间信息和资料缓存
// =====================================================================
object ConvAttachInfoHelper {
    /**
     * Used as the log tag for every log line in this object.
     */
    const val TAG = "ConvAttachInfoHelper"
    // 刷新间隔 15 秒
    private const val REFRESH_INTERVAL_MS = 15_000L
    // 以下为内存缓存表
    private val userNames = ConcurrentHashMap<String, String>()     // userId -> currentRoomId（房间ID）
    /**
     * A user missing from this map reads as offline through isUserFlagged; each successful status
     * refresh overwrites the value.
     */
    private val userFlags = ConcurrentHashMap<String, Boolean>()    // userId -> 在线=true, 离线=false
    /**
     * Written only by cacheGroupExtInfo from hasRoom and read by hasGroupNotice; a missing key
     * reads as false.
     */
    private val groupFlags = ConcurrentHashMap<String, Boolean>()   // groupId -> 是否有房间
    /**
     * Written by cacheGroupExtInfo and setGroupUnreadNotice; a missing key reads as false in
     * hasGroupUnreadNotice.
     */
    private val groupUnreadNotices = ConcurrentHashMap<String, Boolean>() // groupId -> 是否有未读通知
    /**
     * True only when the server's last apply time is strictly later than the locally stored
     * last-read apply time; markGroupApplyTime and cacheGroupExtInfo both recompute it.
     */
    private val groupStaleFlags = ConcurrentHashMap<String, Boolean>()    // groupId -> 是否有新的入群申请

    /**
     * No code here removes entries, so once a profile is cached it is returned without reloading
     * for the life of the process.
     */
    private val userCache = ConcurrentHashMap<String, ConvUserInfo>() // identity -> ConvUserInfo
    /**
     * Filled by queryGroupByIds from storage and by cacheConvGroup(s); like userCache, nothing
     * here evicts it.
     */
    private val groupCache = ConcurrentHashMap<String, ConvGroupInfo>() // groupNumber -> ConvGroupInfo

    // 正在更新中的群ID/用户ID集合，避免重复请求
    private val updatingIds = CopyOnWriteArraySet<String>()

    // 上次刷新时间记录，防止频繁请求（key=userId或groupId，value=上次刷新时间戳）
    private val refreshTimes = object : LruCache<String, Long>(100) {
        // Returning null makes a missing key read as null, which callers turn into 0L, so an ID
        // never seen before always passes the 15-second filter.
        override fun create(key: String): Long? = null
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Long, newValue: Long?) {}
        // Each entry counts as 1, so the capacity of 100 is an entry count; once more than 100 IDs
        // are tracked, the least recently used timestamp is dropped and that ID can be refreshed
        // again at once.
        override fun sizeOf(key: String, value: Long): Int = 1
    }

    /**
     * No replay, an extra buffer of 10 and DROP_OLDEST let tryEmit return without suspending; with
     * no active collector the signal is lost, so collectors must read current state when they
     * start.
     */
    private val _channel = MutableSharedFlow<Unit>(0, 10, BufferOverflow.DROP_OLDEST)
    val channel: MutableSharedFlow<Unit> get() = _channel

    /**
     * 清空用户/群的状态类内存缓存（在线标志、房间、未读公告、入群申请标志）。
     *
     * 注意：仅清内存态，userCache / groupCache 不在此清理。
     */
    fun clearCaches() {
        // refreshTimes and updatingIds are not reset, so IDs refreshed in the last 15 seconds read
        // as offline or false until their window passes and a later refresh stores new values.
        userNames.clear()
        userFlags.clear()
        groupFlags.clear()
        groupUnreadNotices.clear()
        groupStaleFlags.clear()
    }

    /**
     * Returns the room ID stored by cacheUserInfos; an empty string means the last refresh
     * reported no room, and null means no refresh has covered this user.
     */
    fun getUserName(userId : String): String? {
        return userNames[userId]
    }

    fun isUserFlagged(userId: String) : Boolean {
        return userFlags[userId] ?: false
    }

    fun isGroupStale(groupId : String) : Boolean {
        return groupStaleFlags[groupId] ?: false
    }

    fun hasGroupUnreadNotice(groupId: String) : Boolean {
        return groupUnreadNotices[groupId] ?: false
    }
    fun hasGroupNotice(groupId: String) : Boolean {
        return groupFlags[groupId] ?: false
    }

    /**
     * Only cache misses reach GroupStore, in one batch, and the groups it returns are added to
     * groupCache. IDs the store does not return are absent from the result, and duplicate IDs
     * collapse into one key.
     */
    suspend fun queryGroupByIds(groupIdList : List<String>) : Map<String, ConvGroupInfo> {
        val groupInfoMap = mutableMapOf<String, ConvGroupInfo>()
        val needFetchIds = mutableListOf<String>()
        groupIdList.forEach {
            val convGroupInfo = groupCache[it]
            if (convGroupInfo != null) {
                groupInfoMap[it] = convGroupInfo
            } else {
                needFetchIds.add(it)
            }
        }
        // No store call is made when every ID was cached, which includes an empty input list.
        if (needFetchIds.isEmpty()) {
            return groupInfoMap
        }
        // 批量查询缓存中没有的群
        val list = GroupStore.getGroupsByIds(needFetchIds)
        var item: ConvGroupInfo
        for (i in list.indices) {
            item = list[i]
            groupCache[item.groupNumber] = item
            groupInfoMap[item.groupNumber] = item
        }
        return groupInfoMap
    }

    /**
     * Same cache-then-storage pattern as queryGroupByIds, keyed by identity; an empty list returns
     * an empty map without touching UserRepository.
     */
    suspend fun queryUserByIds(userIdList: List<String>) : Map<String, ConvUserInfo> {
        val convUserInfoMap = mutableMapOf<String, ConvUserInfo>()
        if(userIdList.isNotEmpty()) {
            val needFetchIds = mutableListOf<String>()
            for (i in userIdList.indices) {
                val s = userIdList[i]
                val convUserInfo = userCache[s]
                if (convUserInfo != null) {
                    convUserInfoMap[s] = convUserInfo
                } else {
                    needFetchIds.add(s)
                }
            }
            if (needFetchIds.isNotEmpty()) {
                // 批量查询缓存中没有的用户
                val list = UserRepository.getUsers(needFetchIds)
                var item: ConvUserInfo
                for (i in list.indices) {
                    item = list[i]
                    userCache[item.identity] = item
                    convUserInfoMap[item.identity] = item
                }
            }
        }
        return convUserInfoMap
    }


    // 定时器刷新会话状态（在线/房间信息）
    // 核心逻辑：
    // 1. 过滤掉15秒内已刷新过的用户和群，全部被过滤时不发请求
    // 2. 并行调用两个 API：
    //    - getOnlineStatus: 获取用户在线/离线 + 当前房间ID
    //    - getGroupListExtendInfo: 获取群的房间、未读公告、入群申请时间
    // 3. 缓存结果，通过 channel 通知列表刷新
    fun refreshConvStatus(userIdList: List<String>, groupIdList: List<String> = emptyList()) {
        LogHelper.instance.logInfo(TAG, "timerRefreshConvStatus  userSize:" + userIdList.size + " groupSize:" + groupIdList.size)
        if (userIdList.isEmpty() && groupIdList.isEmpty()) {
            return
        }

        // One timestamp is used for both filtering and recording, so every ID sent in this call
        // gets the same refresh time.
        val now = System.currentTimeMillis()

        // 过滤掉最近15秒内已刷新过的用户，防止重复请求
        val realUserId = userIdList.filter { id ->
            val prev = refreshTimes[id] ?: 0L
            // The check is strictly greater: an ID refreshed at 1,000 ms is skipped at 16,000 ms
            // (difference 15,000) and allowed at 16,001.
            now - prev > REFRESH_INTERVAL_MS
        }

        // 过滤掉最近15秒内已刷新过的群
        val realGroupId = groupIdList.filter { id ->
            val prev = refreshTimes[id] ?: 0L
            now - prev > REFRESH_INTERVAL_MS
        }

        // 两个都被过滤掉了无需请求
        if (realUserId.isEmpty() && realGroupId.isEmpty()) {
            return
        }

        // 更新刷新时间戳
        realUserId.forEach { refreshTimes.put(it, now) }
        // Timestamps are recorded before the request runs, so these IDs stay filtered for the next
        // 15 seconds whatever the request returns.
        realGroupId.forEach { refreshTimes.put(it, now) }
        LogHelper.instance.logInfo(TAG, "timerRefreshConvStatus start realUserId:$realUserId realGroupId:$realGroupId")

        // The rest runs asynchronously; this function returns before any result is cached or
        // emitted.
        AppScopeHelper.doOnIo {
            // Both requests start before either is awaited, so they run concurrently; a side with
            // no IDs stays null, its result is null and it fails the Success checks below.
            val userInfosDeferred = if (realUserId.isEmpty()) {
                null
            } else {
                async {
                    NetData.User.getOnlineStatus(userIdList = realUserId)
                }
            }
            val groupExtInfoDeferred = if (realGroupId.isEmpty()) {
                null
            } else {
                async {
                    NetData.Group2.getGroupListExtendInfo(realGroupId)
                }
            }
            val userOnlineResult = userInfosDeferred?.await()
            val groupExtInfoResult = groupExtInfoDeferred?.await()
            // A failed request leaves the previously cached values for its IDs untouched.
            if (userOnlineResult is ApiResult.Success) {
                // 服务端返回的在线用户ID列表（在线的用户会出现在此列表中）
                val onlineUserIds = userOnlineResult.data.onlineUserIds
                // 用户所在房间列表（用户 ↔ 房间 的映射）
                val roomList = userOnlineResult.data.roomList
                // If the response has no room list, every user gets an empty room ID.
                val roomInfoMap = roomList?.associateBy({it.identity}, {it.roomId})
                val userOnlineInfoList = mutableListOf<ConvListUserRefreshInfo>()
                for(userId in realUserId) {
                    // Users missing from onlineUserIds, or all users when that list is null, are
                    // recorded as offline, so every filtered ID gets an entry.
                    val online = onlineUserIds?.contains(userId) == true
                    // 当前所在房间ID，从map中取；key 不存在时给空串
                    val roomId = roomInfoMap?.get(userId) ?: ""
                    userOnlineInfoList.add(ConvListUserRefreshInfo(userId, online, roomId))
                }
                cacheUserInfos(userOnlineInfoList)
            }
            if (groupExtInfoResult is ApiResult.Success) {
                // 做一下群聊的room的缓存
                cacheGroupExtInfo(groupExtInfoResult.data.list)
            }
            // 不区分任何一个成功了就刷新列表
            if (userOnlineResult is ApiResult.Success || groupExtInfoResult is ApiResult.Success) {
                LogHelper.instance.logInfo(TAG, "updateConvAttachInfo")
                // Emits once per call, even when only one of the two requests succeeded.
                _channel.tryEmit(Unit)
            }
        }
    }

    // 从服务器获取会话附加信息（用户资料、群资料）
    //
    // 核心逻辑：
    // 1. 过滤掉 updatingIds 中已在请求中的项，避免重复请求
    // 2. 用 async 并行发起请求（用户按 60 个一组批量请求 + 群批量信息）
    // 3. 收集结果写入内存缓存并持久化
    // 4. 通过 channel 通知列表刷新
    fun updateConvAttachInfo(userIdList: List<String>, groupIdList: List<String> = emptyList()) {
        // IDs already being fetched by an earlier call are skipped; users and groups share one
        // set, so equal ID strings block each other across the two kinds.
        val filteredUserList = userIdList.filter { !(updatingIds.contains(it)) }
        val filteredGroupList = groupIdList.filter { !(updatingIds.contains(it)) }
        if (filteredUserList.isEmpty() && filteredGroupList.isEmpty()) {
            return
        }
        LogHelper.instance.logInfo(TAG, "updateConvAttachInfo threadId:${Thread.currentThread().id} userSize ${filteredUserList.size} groupSize ${filteredGroupList.size}")
        // Marked before launching, so a call arriving while this one runs skips these IDs.
        updatingIds.addAll(filteredUserList)
        updatingIds.addAll(filteredGroupList)
        // With 130 user IDs, chunked(60) starts three requests of 60, 60 and 10, all on
        // commonDispatcher alongside the group request.
        AppScopeHelper.doOnIo {
            // 用户 ID 切成 60 一组并行请求
            val userInfoDeferreds = filteredUserList.chunked(60)
                .map { chunk -> async(AppScopeHelper.commonDispatcher){ NetData.Chat.fetchBatchUsers(chunk) } }
            // accuUserList：所有分组请求取到的 ConvUserInfo 累积列表
            val accuUserList = arrayListOf<ConvUserInfo>()
            val groupInfoDeferred = if (filteredGroupList.isNotEmpty()) {
                async(AppScopeHelper.commonDispatcher) { NetData.Group2.batchGroupInfo(filteredGroupList) }
            } else null
            val accuGroupList = arrayListOf<ConvGroupInfo>()
            // The group result is awaited first, but every request has already started, so this
            // order does not make them run one after another.
            val groupInfoRsp = groupInfoDeferred?.await()
            // Group 信息：
            if (groupInfoRsp is ApiResult.Success) {
                // Typed once NetData.Group2.batchGroupInfo returns ApiResult<BatchGroupInfo>.
                val groupList = (groupInfoRsp.data as? BatchGroupInfo)?.groupList
                // A response whose data is not a BatchGroupInfo, or has no group list, adds
                // nothing.
                groupList?.forEach{accuGroupList.add(it)}
            }
            // Chunks that did not succeed are skipped, while the other chunks still add their
            // users.
            val userInfoRspList = userInfoDeferreds.awaitAll()
            // User 信息（每个分组请求的结果依次累进 accuUserList）：
            for (userInfoRsp in userInfoRspList) {
                if (userInfoRsp is ApiResult.Success) {
                    // updateTime on the response item is set to the current time and then copied
                    // into the stored ConvUserInfo; the bubble picture uses the right-side key for
                    // the current user's own identity and the left-side key for everyone else.
                    userInfoRsp.data.users?.forEach {item ->
                        item.updateTime = System.currentTimeMillis()
                        accuUserList.add(ConvUserInfo(
                            item.identity,
                            item.nickname,
                            item.headUrl,
                            item.nationFlag,
                            item.vipExpire,
                            item.updateTime,
                            item.nobleLevel,
                            item.alias,
                            item.status,
                            BubbleDbInfo(
                                item.bubble?.dressId,
                                item.bubble?.resource,
                                item.bubble?.getPropertyValue("font_color"),
                                item.bubble?.getPropertyValue(if (item.identity == UserInfoManager.getIdentity()) "right_pic_android" else "left_pic_android"),
                                item.bubble?.getPropertyValue("font_mention_color")
                            ), item.avatarBox, isCountry999 = if (item.isCountry999()) 1 else 0
                        ))
                    }
                }
            }
            // When every request failed or came back empty, nothing is cached and no signal is
            // sent, but the IDs are released so a later call can retry at once.
            if (accuUserList.isEmpty() && accuGroupList.isEmpty()) {
                // 没有取到任何数据，只释放请求中的标记
                updatingIds.removeAll(filteredGroupList)
                updatingIds.removeAll(filteredUserList)
                return@doOnIo
            }
            LogHelper.instance.logInfo(TAG, "updateConvAttachInfo end userSize ${accuUserList.size} groupSize ${accuGroupList.size}")
            cacheConvUsers(accuUserList)
            cacheConvGroups(accuGroupList)
            // IDs are released only after caching, so a concurrent call cannot fetch them again in
            // between.
            updatingIds.removeAll(filteredGroupList)
            updatingIds.removeAll(filteredUserList)
            // 通知前台刷新
            _channel.tryEmit(Unit)
        }
    }

    /**
     * Memory is updated at once; persistence goes through the asynchronous store call.
     */
    fun cacheConvGroup(convGroup : ConvGroupInfo) {
        groupCache[convGroup.groupNumber] = convGroup
        GroupStore.saveGroupsAsync(listOf(convGroup))
    }
    fun cacheConvGroups(convGroupList : List<ConvGroupInfo>) {
        convGroupList.forEach {
            groupCache[it.groupNumber] = it
        }
        GroupStore.saveGroupsAsync(convGroupList)
    }
    fun cacheConvUser(convUser :ConvUserInfo) {
        userCache[convUser.identity] = convUser
        UserRepository.saveUserAsync(convUser)
    }
    fun cacheConvUsers(convUserList : List<ConvUserInfo>) {
        convUserList.forEach {
            userCache[it.identity] = it
        }
        UserRepository.saveUsersAsync(convUserList)
    }
    /**
     * Equal times give false; only a strictly later apply time marks the group.
     */
    fun markGroupApplyTime(groupId: String, lastApplyTime: Long) {
        groupStaleFlags[groupId] = lastApplyTime > SpHelper.getFamilyLastReadApplyTime(groupId)
    }
    // 从群扩展信息响应中缓存房间/公告/入群申请数据到本地 Map
    // 将 getGroupListExtendInfo 返回的 GroupConvExtInfo 列表解析后
    // 写入 groupFlags、groupUnreadNotices、groupStaleFlags 三个内存 Map
    fun cacheGroupExtInfo(extInfoList: List<GroupConvExtInfo>?) {
        // A null list changes nothing, groups missing from the list keep their previous flags, and
        // a null lastApplyTime is compared as -1.
        extInfoList?.forEach { groupInfo ->
            // 未读通知
            val hasUnreadNotice = groupInfo.noticeRead
            groupUnreadNotices[groupInfo.groupId] = hasUnreadNotice
            // 是否有房间
            groupFlags[groupInfo.groupId] = groupInfo.hasRoom
            // 是否有新的入群申请（lastApplyTime 晚于上次已读时间）
            groupStaleFlags[groupInfo.groupId] =
                (groupInfo.lastApplyTime ?: -1L) > SpHelper.getFamilyLastReadApplyTime(groupInfo.groupId)
        }
    }

    // 外部直接设置某个群的未读公告状态
    fun setGroupUnreadNotice(groupId: String, hasUnreadNotice: Boolean) {
        // The next successful cacheGroupExtInfo that includes this group overwrites the value.
        groupUnreadNotices[groupId] = hasUnreadNotice
    }

    /**
     * Users not in the list keep their previous online flag and room ID.
     */
    fun cacheUserInfos(userInfoList: List<ConvListUserRefreshInfo>) {
        userInfoList.forEach {
            userFlags[it.userId] = it.online
            // userNames map 作为"服务端告知我当前在哪个房间"的缓存
            userNames[it.userId] = it.currentRoomId
        }
    }

}
