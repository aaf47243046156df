/*
 * Fetches the room configuration from the server and copies its fields into stored preferences,
 * in-memory caches and room or RTC helpers, where later room code reads them. Any non-success
 * result returns at once and leaves every stored value as it was. On success, most nullable fields
 * fall back to a fixed default before they are stored.
 */
package com.solvotec.room.core

import app.api.AppMemoryCache
import app.common.flow.ApiResult
import app.helper.SpHelper
import app.room.video.RoomHelper
import app.rtc.AgoraHelper
import com.solvotec.commonbase.entity.RoomVisibilityConfigEntity
import netdata.NetData

internal suspend fun refreshRoomConfig() {
    val res = NetData.Room.getRoomConfig()
    if (res !is ApiResult.Success) return
    val roomConfig = res.data
    // 挂机时间
    SpHelper.setRoomAliveTimeLackOwner(roomConfig.aliveTime)
    // A missing boolean switch is stored as false, which turns the matching entrance or mode off.
    SpHelper.setRoomMemberMuteBeAudience(roomConfig.audienceMode ?: false)
    SpHelper.setGiftPlacardEntrance(roomConfig.giftPlacardEntrance ?: false)
    SpHelper.setUserRankingEntrance(roomConfig.userRankingEntrance ?: false)
    SpHelper.setBarrageSwitch(roomConfig.barrage ?: false)
    SpHelper.setRoomRankingEnergyHoldingDuration(roomConfig.rankingEnergyHoldingDuration)

    // The gift count options are kept as a string, with "1" when absent.
    SpHelper.setRoomSendGiftSupportCountConfig(roomConfig.giftCounts ?: "1")
    // 初始化位公放全麦时的对应麦位处理
    RoomHelper.setSeatTypes(roomConfig.supportPlayList)
    // 更新后台是否支持屏幕分享 /  是否支持音频投屏
    SpHelper.setRoomScreenShareAvailable(roomConfig.screenShare)

    SpHelper.setCreateRoomTip(roomConfig.createRoomTip ?: "")
    // 打开礼物特效 -- 送礼时上限 礼物人数数量（人数）
    SpHelper.setRoomGiftShowMaximumValue(roomConfig.roomGiftShowMaximumValue)
    SpHelper.setRoomGiftSendInfoShowMinimumValue(roomConfig.roomGiftSendInfoShowMinimumValue)
    // The gift price total from which a room gift plays its effect.
    RoomHelper.setCachedVideoSize(roomConfig.roomGiftSendInfoShowMinimumValue)
    SpHelper.setRoomGiftQueueAnimRetainTime(roomConfig.giftQueueAnimRetainTime)
    SpHelper.setRoomGiftQueueAppPauseRetainLength(roomConfig.roomGiftQueueRetainAppPauseLength)
    // 视频分辨率配置
    AppMemoryCache.setVideoResolutionMap(roomConfig.videoResolutionData?.associateBy { it.count })
    AgoraHelper.setVideoResolutionMap(roomConfig.videoResolutionData?.associateBy { it.count })

    // 陪玩房间  自动翻译引导界面 最少消息数量 默认5，可后台配置
    SpHelper.setRoomAutoTranslateGuideLeastMsgNum(roomConfig.autoTranslateGuideLeastMsgNum?:5)
    // 陪玩房间  自动翻译引导界面 最少用户人数  默认10，可后台配置
    SpHelper.setRoomAutoTranslateGuideLeastMemberNum(roomConfig.autoTranslateGuideLeastMemberNum?:10)

    // 官方进房提示 默认值后台配置
    SpHelper.setEnterRoomOfficialTip(roomConfig.enterRoomTip ?: "")
    // ShowConfirmDialog = Yee币礼物总价达到多少，触发是否需要二次确认送礼
    SpHelper.setPutShowConfirmDialogGiftTotalNum(roomConfig.showConfirmDialogGiftTotalNum ?: 100000)

    // 房间顶部幸运礼物通知有效时长临界值
    SpHelper.setRoomTopGiftNoticeEffectiveDuration(roomConfig.giftNoticeEffectiveDuration ?: Int.MAX_VALUE)
    // 礼物单价至少多少需要计算时长来判断是否合法
    SpHelper.setNeedCheckEffectiveDurationRoomTopGiftNoticePrice(roomConfig.needCheckEffectiveDurationGiftNoticePrice ?: 0L)

    // 更新房间模式
    AppMemoryCache.setConvTypes(roomConfig.supportBannerAdPlayTypes)
    SpHelper.setRoomVisibilityConfig(RoomVisibilityConfigEntity(roomConfig.roomVisibility))
    // 支持随机加入的房间类型id
    SpHelper.setSupportRandomJoinRoomTagIds(roomConfig.supportRandomJoinRoomTagIds.map { it.toInt().toString() }.toSet())
    // 支持加入的游戏列表
    AppMemoryCache.setGameList(roomConfig.gameList)
}
