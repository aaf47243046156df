/*
 * Presents a room list: it loads pages of rooms from the network, turns each RoomListInfo into a
 * list item on a shared dispatcher and passes the result to the view. It also tracks which rooms
 * are visible, in exposureMap keyed by roomId. When a room leaves the visible set, or on pause or
 * detach, it reports how long that room was shown. refreshRoomList drives the tracking, and at
 * most once every 2000 ms it also asks the server for newer versions of the visible rooms.
 * currentTagId, set by getRoomList, is the tag attached to every exposure report.
 */
package com.solvotec.room.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.base.BaseView
import app.room.RoomListExposureInfo
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.TimeFormatHelper
import app.room.home.RoomHomeItemExtraInfo
import app.room.home.RoomHomeItemRoomInfo
import kotlinx.coroutines.withContext
import log.AppLogger
import app.log.JsonHelper
import app.model.RoomListInfo
import app.model.RoomListPlayExtraInfo
import app.model.RoomVersion
import netdata.NetData
import app.common.flow.ApiResult

class RoomHomeListPresenter : BasePresenterImp<RoomListContract.RoomListView>(), RoomListContract.RoomListPresenter {
    //房间曝光信息 K:roomId
    private val exposureMap: MutableMap<String, RoomListExposureInfo> = mutableMapOf()
    //记录最后一次刷新列表时间
    private var lastRefreshTime = 0L
    //当前Tag
    private var currentTagId = -1
    private var dataLoaded = false

    /**
     * ON_PAUSE passes an empty list, so every tracked room is reported and removed; when the
     * screen comes back, rooms are re-added with a new showTime on the next refresh.
     */
    override fun onAttachedViewStatusChange(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                updateExposure(emptyList())
            }

            else -> {}
        }
    }

    /**
     * Gives null for a null receiver, so the item's extraInfo is simply absent.
     */
    private fun RoomListPlayExtraInfo?.toExtraInfo() = this?.run {
        RoomHomeItemExtraInfo(
            backgroundImage = backgroundImage,
            iconImage = iconImage,
            textContent = textContent,
            playTagImage = playTagImage
        )
    }

    /**
     * Null avatar and country lists become empty lists, and reportInfo is stored as a JSON string.
     */
    private fun RoomListInfo.toRoomItem() = run {
        val roomId = roomId
        val ver = ver
        val memberNum = memberNum
        val topic = topic
        val rank = rank
        val advancedRanking = advancedRank
        val tag = tag
        val playTypeUrl = playTypeUrl
        val operationTagUrl = operateTagUrl
        val avatarList: List<String> = avatarList ?: emptyList()
        val nationalFlagList: List<String> = countryList ?: emptyList()
        val reportInfo = JsonHelper.toJson(reportInfo)
        val extraInfo = roomListPlayExtraInfo.toExtraInfo()
        RoomHomeItemRoomInfo(
            roomId = roomId,
            ver = ver,
            memberNum = memberNum,
            topic = topic,
            rank = rank,
            advancedRanking = advancedRanking,
            tag = tag,
            avatarList = avatarList,
            nationalFlagList = nationalFlagList,
            playTypeUrl = playTypeUrl,
            operationTagUrl = operationTagUrl,
            reportInfo = reportInfo,
            extraInfo = extraInfo
        )
    }

    /**
     * A null list returns at once and leaves the map as it is, while an empty list reports and
     * clears every entry. For example, with A and B tracked and [B, C] visible, A is reported and
     * removed, B keeps its showTime and exposureId, and C is added.
     */
    private fun updateExposure(exposureList: List<RoomListExposureInfo>?) {
        exposureList ?: return
        val exposureRoomIds = exposureList.map { it.roomId }
        val removeRoomIds = mutableListOf<String>()
        //计算需要移除的房间信息，并且上报曝光数据
        exposureMap.keys.forEach { roomId ->
            if (exposureRoomIds.contains(roomId)) return@forEach
            val exposureInfo = exposureMap[roomId] ?: return@forEach
            // Ids are collected and removed after the loop, because removing from the map while
            // iterating its keys would throw ConcurrentModificationException.
            removeRoomIds += roomId
            // Entries with no showTime are dropped without a report.
            exposureInfo.showTime?.also { showTime ->
                EventReporter.reportRoomListRoomExposure(
                    exposureId = exposureInfo.exposureId,
                    roomId = exposureInfo.roomId,
                    tag = currentTagId,
                    pos = exposureInfo.pos,
                    duration = TimeFormatHelper.getServerTimeMillis() - showTime,
                    info = exposureInfo.info
                )
            }
        }
        removeRoomIds.forEach {
            exposureMap.remove(it)
        }
        //只更新info和pos
        exposureList.forEach {
            exposureMap[it.roomId]?.also { info ->
                info.info = it.info
                info.pos = it.pos
            } ?: run {
                // New exposure ids combine roomId, page title and server time, so a room shown
                // again later gets a different id.
                exposureMap[it.roomId] = RoomListExposureInfo(
                    exposureId = "${it.roomId}-${mView?.getPageTitle()}-${TimeFormatHelper.getServerTimeMillis()}",
                    roomId = it.roomId,
                    ver = it.ver,
                    showTime = TimeFormatHelper.getServerTimeMillis(),
                    pos = it.pos,
                    info = it.info
                )
            }
        }
    }

    override fun attachView(v: BaseView?) {
        AppLogger.logInfo("RoomHomeListPresenter", "attachView")
        super.attachView(v)
    }

    override fun detachView() {
        AppLogger.logInfo("RoomHomeListPresenter", "detachView")
        //上报离开时的房间曝光信息
        updateExposure(emptyList())
        super.detachView()
    }

    override fun getRoomList(tagId: Int, visibilityType: Int, roomIds: List<String>?) {
        // A null or empty roomIds means a full refresh; otherwise the ids are sent with the
        // request and the call counts as a load-more.
        val isRefresh = roomIds.isNullOrEmpty()
        // Set before the request, so exposure reports from now on carry this tag.
        currentTagId = tagId
        doOnCoroutine {
            val roomList = ArrayList<RoomHomeItem>()
            val resultRoomListInfo =
                NetData.Room.getRoomList(
                    roomType = tagId,
                    direction = visibilityType,
                    roomIds = roomIds ?: emptyList()
                )
            if (resultRoomListInfo is ApiResult.Failure) {
                showToast(resultRoomListInfo.exception.message)
                mView?.setRefreshing(isRefresh)
                return@doOnCoroutine
            }
            val roomListInfo = resultRoomListInfo.data
            val rooms = roomListInfo.roomsValue
            if (!rooms.isNullOrEmpty()) {
                // Mapping runs on the common dispatcher; roomList is read only after withContext
                // returns.
                withContext(AppScopeHelper.commonDispatcher) {
                    rooms.forEach {
                        roomList += RoomHomeItem.Room(it.toRoomItem())
                    }
                }
            }
            mView?.showRoomList(roomList, roomListInfo.closedRoomIdsValue, isRefresh)
            dataLoaded = true
        }
    }

    /**
     * Gives null when the room is not currently tracked as exposed.
     */
    override fun getRoomTag(roomId: String) = exposureMap[roomId]?.exposureId

    override fun joinRoomByCode(code: String) {
        runOnCoroutine {
            showLoading()
            val resultRandomRoom = NetData.Room.getRandomRoom(code)
            // Loading is hidden before the result is checked, so it closes on both success and
            // failure.
            hidLoading()
            if (resultRandomRoom is ApiResult.Failure) {
                showToast(resultRandomRoom.exception.message)
                return@runOnCoroutine
            }
            val roomId = resultRandomRoom.data.roomIdValue
            // A null or empty roomId is only logged; a non-empty one is passed to the view's
            // onRoomClosed.
            if (roomId.isNullOrEmpty()) {
                AppLogger.logWarn("RoomHomeV2DiffItemCallback", "getRandomJoinRoomInfo: roomId is null or empty")
            } else {
                mView?.onRoomClosed(roomId)
            }
        }
    }

    override fun refreshRoomList() {
        val currentTime = System.currentTimeMillis()
        // lastRefreshTime starts at 0, so the first call always qualifies. For example, with the
        // last refresh at 10000 ms, a call at 11500 only updates exposure, while a call at 12000
        // also refreshes versions.
        val needUpdateVersion = (currentTime - lastRefreshTime) >= 2000
        val exposureList = mView?.getOnlineUsers(needUpdateVersion)
        //更新曝光时间信息
        updateExposure(exposureList)
        //刷新房间版本号
        if (!needUpdateVersion) return
        // lastRefreshTime advances only when a request is actually built, so an empty visible list
        // does not use up the 2000 ms window.
        if (exposureList.isNullOrEmpty()) return
        lastRefreshTime = currentTime
        timerRefreshRoomList(exposureList)
    }

    private fun timerRefreshRoomList(exposureList: List<RoomListExposureInfo>) {
        //构造获取房间列表入参数据
        val roomVersions = mutableListOf<RoomVersion>()
        // Rooms without a ver are left out of the version request.
        exposureList.forEach { info ->
            val version = info.ver ?: return@forEach
            roomVersions += RoomVersion(
                roomId = info.roomId,
                ver = version,
                reportData = info.info
            )
        }
        doOnCoroutine {
            // Failures are dropped silently; the next qualifying refresh tries again.
            val resultRoomInfo = NetData.Room.getRoomListInfo(roomVersions)
            if (resultRoomInfo is ApiResult.Failure) return@doOnCoroutine
            val roomInfo = resultRoomInfo.data
            val rooms = roomInfo.roomsValue
            val roomListMap = if (!rooms.isNullOrEmpty()) {
                withContext(AppScopeHelper.commonDispatcher) {
                    // Keyed by roomId; if the same room comes back twice, associate keeps the last
                    // one.
                    rooms.associate {
                        it.roomId to RoomHomeItem.Room(it.toRoomItem())
                    }
                }
            } else {
                mapOf()
            }
            // The view gets the requested versions even when the map is empty, so it can compare
            // what was asked against what came back.
            mView?.updateRoomVersions(roomListMap, roomVersions)
        }
    }
}
