/*
 * Drives the room home page: it reloads the tag list, polls the user ranking entrance, offers room
 * recommendations under a rate limit, and screens the create-room action. Resume events start a
 * one-second ticker, and pause or detachView cancel it. Every tick advances the shared tickCount,
 * so the ranking and recommendation checks each fire on multiples of their own period. Network
 * calls run in doOnCoroutine and pass ApiResult successes to the view, while most failures leave
 * the view unchanged.
 */
package com.solvotec.room.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerState
import app.room.voice.RoomCheckHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import app.common.flow.ApiResult
import app.common.flow.StringUtils
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.helper.UserVerifyHelper
import kotlinx.coroutines.Job
import app.model.RoomHomeTag
import app.model.UserRankingEntranceItem
import netdata.NetData
import service.RoomHelperService
import app.log.LogHelper
import util.string

/**
 *  房间主页相关的一些交互: 标签刷新, 排行入口, 推荐房间, 创建房间
 */
class RoomHomePresenter : BasePresenterImp<ExistRoomContract.ExistRoomView>(), ExistRoomContract.ExistRoomPresenter {

    // 定时任务
    private var intervalJob: Job? = null

    // 速率控制 ： 推荐方案接口是否在请求中
    private var requesting = false

    // 速率控制 ： 上次页面暂停时间
    private var lastPauseTime = 0L

    // 速率控制 ： 定时任务单位间隔为 1s , 每经过 refreshInterval 个tick触发一次推荐方案
    private val refreshInterval by lazy {
        // Read once, at the first tick that reaches the recommendation check, so a stored value
        // changed later is not seen for the life of this presenter. A value of zero or less turns
        // recommendations off.
        SpHelper.getNewUserRoomRecommendTime()
    }

    // 推荐方案速率控制 ： 每日触发次数上限
    private val maxCount = 2

    // 推荐方案速率控制 ： 时间窗口
    private val windowMillis = 240 * 60 * 1000

    // 房间推荐方案配置
    private val rankingConfig by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }

    // 定时任务tick数
    private var tickCount = -1
    /**
     * Tags reload only if the page was paused for at least 60 seconds. Before any pause
     * lastPauseTime is 0, so the first resume always reloads. Example: paused at t and resumed at
     * t+45 s gives no reload, but the ticker still restarts.
     */
    override fun onAttachedViewStatusChange(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onAttachedViewStatusChange(source, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (System.currentTimeMillis() - lastPauseTime >= 60_000L) {
                    // 页面再次显示时刷新数据
                    onRefresh()
                }
                startIntervalOperate2(source)
            }
            Lifecycle.Event.ON_PAUSE -> {
                lastPauseTime = System.currentTimeMillis()
                // tickCount is not reset here, so counting continues from where it stopped after
                // the next resume.
                intervalJob?.cancel()
                intervalJob = null
            }
            else -> {
                // no-op
            }
        }
    }

    // 启动间隔1s的定时任务
    private fun startIntervalOperate2(source: LifecycleOwner) {
        // Cancels any earlier job first, so repeated resumes never leave two tickers advancing the
        // same tickCount.
        intervalJob?.cancel()
        intervalJob = startIntervalOperate(1000L) {
            // 页面非RESUMED状态时跳过本次tick
            if (source.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@startIntervalOperate
            }
            // tickCount starts at -1, so the first counted tick is 0 and passes both modulo
            // checks. The ranking entrance loads and a recommendation is considered at once, and
            // ranking then repeats at ticks 180, 360 and so on.
            tickCount += 1

            if ((tickCount % 180) == 0 && !SpHelper.isTeenMode() && SpHelper.isUserRankingEntrance()) {
                // 每180个tick刷新一次排行入口
                refreshUserRanking()
            }

            // With refreshInterval 30, checks happen at ticks 0, 30, 60 and so on. A check stopped
            // by any guard below is not retried, so the next try waits a full interval.
            if (refreshInterval > 0 && tickCount % refreshInterval == 0) {
                if (requesting ||
                    !UserInfoManager.isUserInfoFresh || // 用户信息是否已经拉取最新
                    SpHelper.shouldShowRoomHomeGuide() ||
                    isWithinCooldown()
                ) {
                    return@startIntervalOperate
                }
                // Only an explicit true blocks here; a null service, view or form lets the request
                // go on.
                if (rankingConfig?.isRoomActive() == true || mView?.getCreateForm()?.isShowing2() == true) {
                    // 创建房间弹窗展示中,禁止推荐
                    return@startIntervalOperate
                }
                fetchRecommendData()
            }
        }
    }

    /**
     * Uses server time. A new day only resets the count; the window is still measured from the
     * last recommendation. Example: last at 23:00 with count 2, now 01:00 the next day: the count
     * becomes 0, but 2 h is under the window, so it stays blocked. At 03:30 both checks pass.
     */
    private fun isWithinCooldown(): Boolean {
        val currentTimeStamp = TimeFormatHelper.getServerTimeMillis()
        val lastRecommendTime = SpHelper.getLastNewUserRoomRecommendTime()
        val needReset = !TimeFormatHelper.isSameDay(currentTimeStamp, lastRecommendTime)
        if (needReset) {
            SpHelper.setNewUserRoomRecommendCount(0)
        }
        // Blocked once the stored count reaches maxCount, or within windowMillis of the last
        // recommendation. windowMillis is 240 * 60 * 1000 = 14,400,000 ms, which is 4 hours.
        return SpHelper.getNewUserRoomRecommendCount() >= maxCount || // 默认两次
                (currentTimeStamp - lastRecommendTime < windowMillis) // 窗口期拦截
    }

    private fun fetchRecommendData() {
        // requesting stops overlapping calls across ticks and is cleared once the call returns,
        // whatever the result. Neither the count nor the time that isWithinCooldown reads is
        // written here.
        doOnCoroutine {
            requesting = true
            val data = NetData.Room.getNewUserRecommend()
            requesting = false
            when (data) {
                is ApiResult.Success -> {
                    mView?.getCreateForm()?.showRecommendRoom(data.data)
                }

                is ApiResult.Failure -> {
                    // no-op
                }
            }
        }
    }

    override fun detachView() {
        intervalJob?.cancel()
        super.detachView()
    }

    /**
     * Category 0 maps to WealthState, 1 to CharmState and 2 to RelationState. Any other category,
     * or a builder that returns null, is logged and dropped. The view still gets the list when it
     * is empty, including when items is null. A failed request leaves the view untouched.
     */
    private fun refreshUserRanking() {
        doOnCoroutine {
            val rankResult = NetData.getRankingList()
            when (rankResult) {
                is ApiResult.Failure -> return@doOnCoroutine
                is ApiResult.Success -> {
                    val userRankingEntranceData = rankResult.data

                    val stateList = mutableListOf<BannerState>()
                    userRankingEntranceData.items?.forEach { item ->
                        val state = when (item.getCategory()) {
                            0 -> createTopRankState(
                                item
                            )

                            1 -> buildRankListState(item)

                            2 -> createRelationState(
                                item
                            )

                            else -> null
                        }
                        if (state != null) {
                            stateList.add(state)
                        } else {
                            LogHelper.logWarn(
                                "RoomHomeV2DiffItemCallback",
                                "refreshUserRankingResult: state create failure , raw data : [$item]"
                            )
                        }
                    }
                    mView?.showUserRank(stateList)
                }
            }
        }
    }

    /**
     * Returns null when rankings is null or empty; otherwise each ranking becomes a head and flag
     * entry, in order.
     */
    private fun createTopRankState(item: UserRankingEntranceItem): BannerState.WealthState? {
        val rankList =
            item.getRankings()?.map { BannerState.RoomHomeUserRankingUserState(it.headUrl, it.nationFlag) }

        return rankList?.let {
            if (rankList.isNotEmpty()) BannerState.WealthState(
                rankList, item.getSchemeLink()
            ) else null
        }
    }

    /**
     * Follows the same null and empty rule as createTopRankState but yields CharmState.
     */
    private fun buildRankListState(item: UserRankingEntranceItem): BannerState.CharmState? {
        val rankList =
            item.getRankings()?.map { BannerState.RoomHomeUserRankingUserState(it.headUrl, it.nationFlag) }

        return rankList?.let {
            if (rankList.isNotEmpty()) {
                BannerState.CharmState(rankList, item.getSchemeLink())
            } else {
                null
            }
        }
    }

    /** 组装关系榜数据 */
    private fun createRelationState(item: UserRankingEntranceItem): BannerState? {
        // Needs at least two rankings and ignores any past the second. Only the first entry's ring
        // is used, with an empty string when it is null.
        val first = item.getRankings()?.getOrNull(0)
        val second = item.getRankings()?.getOrNull(1)

        if (first != null && second != null) {
            val user1 = BannerState.RoomHomeUserRankingUserState(
                first.headUrl,
                first.nationFlag,
                first.avatarBox
            )
            val user2 = BannerState.RoomHomeUserRankingUserState(
                second.headUrl,
                second.nationFlag,
                second.avatarBox
            )
            return BannerState.RelationState(user1, user2, first.ring ?: "", item.getSchemeLink())
        } else {
            LogHelper.logWarn(
                "RoomHomeV2DiffItemCallback",
                "createRelationState: relation rank data exception : " + item.getRankings()
            )
            return null
        }
    }

    /**
     *  创建房间
     */
    override fun onLoadMore() {
        // Reported before any check, so the click counts even when a check below stops creation.
        EventReporter.reportRoomCreateRoomClick()

        if (UserVerifyHelper.isBoundPhone) {
            EventReporter.reportRoomTabCreateClick("触发绑定手机号限制")
            UserVerifyHelper.showBindPhoneTip()
            return
        }

        if (UserVerifyHelper.shouldShowCommunityRules()) {
            // 判断是否需要展示社区规则确认
            EventReporter.reportRoomTabCreateClick("触发社区规则确认限制")
            // Agreeing calls onLoadMore again, so the click report and every check run a second
            // time.
            UserVerifyHelper.tryShowCommunityRules(agreeCallback = {
                onLoadMore()
            })
            return
        }

        doOnCoroutine {
            // Loading is hidden before the result is inspected, so both branches run with the
            // loader gone.
            showLoading()
            val result = NetData.Room.checkExistRoom()
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    val checkExistRoom = result.data
                    // A non-empty roomId shows the form for that existing room instead of creating
                    // another.
                    if (StringUtils.isNotEmpty(checkExistRoom.roomId)) {
                        mView?.showCreateFormExistRoom(checkExistRoom)
                        return@doOnCoroutine
                    }
                    // 不存在房间,继续创建房间
                    RoomCheckHelper.createRoom({
                        RouterHelper.openCreateRoom(null)
                    }, {})
                }
            }
        }
    }

    /**
     *  刷新房间标签配置
     */
    override fun onRefresh() {
        // A channel check picks the label before the coroutine starts, and both branches use it
        // for the create tag.
        val createTag =
            if (SpHelper.isHuaweiChannel()) string(R.string.new_room_category_sg) else string(
                R.string.new_room_category_create
            )
        doOnCoroutine {
            val result = NetData.Room.getRoomTags()
            when (result) {
                is ApiResult.Failure -> {
                    // On failure the page still gets a single create tag with id 0, so the list
                    // shown is never empty.
                    mView?.showRoomMembers(
                        mutableListOf(
                            RoomHomeTag(
                                0,
                                createTag
                            )
                        )
                    )
                }

                is ApiResult.Success -> {
                    result.data.tagItems.let { data ->
                        val dataResult = data.toMutableList()
                        // Example: tags "", "Music" and null give the result [create, Music].
                        dataResult.removeAll { item -> item.tag.isNullOrEmpty() }
                        // 创建标签放在第一个位置
                        val createItem = RoomHomeTag(0, createTag)
                        // Both branches leave the create tag at index 0; adding to an empty list
                        // and inserting at 0 give the same result.
                        if (dataResult.isEmpty()) {
                            dataResult.add(createItem)
                        } else {
                            dataResult.add(0, createItem)
                        }
                        mView?.showRoomMembers(dataResult)
                    }
                }
            }
        }
    }

}
