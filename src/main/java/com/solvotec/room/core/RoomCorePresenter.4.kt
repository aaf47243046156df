package com.solvotec.room.core

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.MsgType
import conversation.ConvDataSourceExportHandle
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.im.GroupMessageListener
import app.im.NewMessageListener
import app.msglistener.MsgListenerManager
import message.model.CustomMsg
import java.util.WeakHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.log.LogHelper
import room.msg.ui.RoomMsgUIStateCreator
import netdata.NetData
import result.ApiResult
import app.room.video.RoomHelper
import app.room.RoomParsedMsg
import app.room.RoomTopNotice
import translate.TranslateAdServiceProvider
import translate.TranslateRewardAdService

class RoomCorePresenter : BasePresenterImp<RoomCoreContract.RoomViewContract>(),
    RoomCoreContract.RoomPresenterContract {

    private val livingFlow = flow()
    /**
     * im 消息处理
     */
    private var mRoomMsgListener: GroupMessageListener? = null
    /**
     * 游戏入口推送消息时需要的个人状态
     */
    var karaokeUserStatus: Int? = null

    internal lateinit var mRoomInfo: RoomInfo

    protected val mTimeJobMap by lazy {
        WeakHashMap<String, Job>()
    }
    private var mJoinTime = 0L
    private var mSpaceLotteryAdventureEndTimeJob: Job? = null

    private val mConvDataSourceExportHandle: ConvDataSourceExportHandle? by lazy {
        RouterHelper.getService(ConvDataSourceExportHandle::class.java)
    }

    private val mMsgUIStateCreator by lazy {
        RoomMsgUIStateCreator()
    }

    private val mTranslateRewardAdService: TranslateRewardAdService? by lazy {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.rewardAdService
    }

    override fun destroy() {
        // Listeners are removed before timers are cancelled, so room messages stop arriving first.
        super.destroy()
        leaveIMRoom()
        cancelAllTimer()
    }

    private fun cancelAllTimer() {
        // Each job is cancelled before the map is cleared. Entries whose keys are no longer
        // referenced may already be gone from this WeakHashMap.
        mTimeJobMap.values.forEach {
            it.cancel()
        }
        mTimeJobMap.clear()
    }

    override fun leaveIMRoom() {
        //清除消息监听，停止监听所有消息
        MsgListenerManager.addOfficialMsgListener(null)
        //移除房间消息监听
        MsgListenerManager.removeAVChatRoomListener(mRoomMsgListener)
    }

    /**
     * 玩法变化
     */
    private fun handlePlayTypeChange(oldPlayType: Int?, newPlayType: Int?) {
        // An unchanged play type, including null to null, does nothing.
        if (oldPlayType == newPlayType) return
        LogHelper.logInfo(
            "RoomCorePresenter",
            "handlePlayTypeChange oldPlayType:$oldPlayType newPlayType:$newPlayType"
        )
        when (newPlayType) {
            0 -> {
                mView?.pkManage?.loadPkDetail(mRoomInfo.pkIdValue)
            }
            3 -> {
                mView?.karaokeManage?.clearPresenterState()
            }
            5 -> {
                mView?.miniGameManage?.loadGameInfo()
            }
            else -> if (oldPlayType == 0) mView?.pkManage?.resetPk()
        }
    }


    /**
     * 处理太空矿工历险结束时间
     */
    internal fun handleSpaceLotteryAdventureEndTimeRefresh(spaceLotteryAdventureEndTime: Long?) {
        // Cancel the pending refresh first so that only one countdown runs at a time.
        mSpaceLotteryAdventureEndTimeJob?.cancel()
        // The end time is in milliseconds and server time in seconds, so server time is scaled by
        // 1000. For example, an end of 1_000_060_000 ms at server time 1_000_000 s gives a 60_000
        // ms delay. A null end time counts as 0, so the result is negative.
        val delay = (spaceLotteryAdventureEndTime
            ?: 0) - TimeFormatHelper.serverTimeSeconds * 1000
        // When the end time is null or already past, no job is scheduled, and the earlier job has
        // already been cancelled.
        if (delay <= 0) return
        mSpaceLotteryAdventureEndTimeJob = doOnCoroutine {
            delay(delay)
            karaokeUserStatus?.let {
                mView?.setAdventureEndTimeVisible(it)
            }

        }
    }

    private fun handleTopNotice(parsedMsg: RoomParsedMsg) {
        val topNotice = parsedMsg.extInfoValue as? RoomTopNotice
        topNotice ?: return
        parsedMsg.stylesValue ?: return
        runOnCoroutine {
            val styles = parsedMsg.stylesValue as? List<*> ?: return@runOnCoroutine
            var clickUrl: String? = null
            var linkStyle: LinkStyle? = null
            var clickType: String? = null
            var noticeText: String? = null
            var keywordTextIndex = -1
            var isScrollingText = false
            for (style in styles) {
                when (style) {
                    "RoomTopNotice_linkStyle_clickType_000" -> {
                        clickType = topNotice.clickType
                    }
                    ScrollingText -> {
                        // Text scrolls only when scrolling is not disabled and the content has at
                        // least 8 characters. Null content counts as length 0.
                        isScrollingText =
                            !topNotice.disableScroll && (topNotice.content?.length
                                ?: 0) >= 8
                    }
                    "RoomTopNotice_linkStyle_clickUrl_000" -> {
                        clickUrl = topNotice.clickUrl
                    }
                    "RoomTopNotice_linkStyle_000" -> {
                        linkStyle = createLinkStyle()?.also { linkStyle ->
                            val keyword = "【%V】"
                            var defaultText = "【系统保护】"
                            val name = topNotice.name
                            noticeText = topNotice.content
                            noticeText?.let {
                                defaultText = it
                            }
                            if (name != null) {
                                // The index is taken before replacement, so it is the start of the
                                // name in the final text. It is -1 when the keyword is absent.
                                keywordTextIndex = defaultText.indexOf(keyword)
                                defaultText = defaultText.replace(keyword, name)
                            }
                            linkStyle.mDefaultText = defaultText
                            // 0xFFFFFF00 is opaque yellow in ARGB.
                            linkStyle.appendText(defaultText, 0xFFFFFF00.toInt())
                        }
                    }
                    PkSerialWinTopNotice -> noticeText = topNotice.content
                }
            }

            // Scrolling text takes priority, and any link style built in the loop is then not
            // shown.
            if (isScrollingText) {
                mView?.onScrollingText(noticeText, keywordTextIndex)
            } else {
                mView?.onLinkStyle(linkStyle)
            }
        }
    }

    /**
     * 男友/女友用,判断排除自己
     */
    protected fun onlyAddOtherMsgForLover(
        data: RoomParsedMsg?,
        list: MutableList<RoomParsedMsg>
    ) {
        // Only messages whose sender id equals loverIdValue are added.
        if (data?.senderUser?.userIDValue == mRoomInfo.loverIdValue) {
            list.add(data)
        }
    }

    private fun initGameEntrance() {
        // In teen mode no game entrance is loaded.
        if (SpHelper.isTeenMode) {
            LogHelper.logWarn("RoomCorePresenter", "initGameEntrance not support in teen mode")
            return
        }

        doOnCoroutine {
            NetData.Lottery.getTreasureStatus().let {

                when (it) {
                    is ApiResult.Success -> mView?.refreshLotteryEntrance(it.success())
                    is ApiResult.Failure -> {

                    }
                }

            }
        }

        var autoFollow = true
        runOnCoroutine {
            selectRoom(stateFlow(autoFollow)).let {
                mView?.checkOpenTreasureAdventureGuide(
                    it.obtain(),
                    it.livingGames,
                    it.userStatus
                )
            }
        }
    }

    private fun initNewJoinMemberData(roomId: String) {
        doOnCoroutine {
            FlowPresenter.emit(NetData.Room.getNewJoinMember(roomId))
        }
    }

    private fun initOwnerFollowStatus(ownerId: String) {
        // In one's own room the follow button is hidden and no follow status is fetched.
        if (ownerId == UserInfoManager.identity) {
            mView?.redPacketRainManage?.followBtnGone = true
            return
        }
        doOnCoroutine {
            FlowPresenter.emit(NetData.Account.getOtherInfo(ownerId).flatMap {
                success(it.isFollow)
            })
        }

    }

    private fun initRoomIm() {
        val roomId = mRoomInfo.roomIdText

        MsgListenerManager.addOfficialMsgListener(mOfficialMsgListener)

        doOnCoroutine {
            appImVm.events.collectLatest {
                onAppImEvent(it)
            }
        }

        //添加房间消息监听
        mRoomMsgListener = if (mRoomMsgListener?.groupId == roomId) {
            mRoomMsgListener
        } else {
            mRoomMsgListener?.also {
                MsgListenerManager.removeAVChatRoomListener(it)
            }
            object : GroupMessageListener(roomId) {
                override fun onNewMsg(msg: CustomMsg) {
                    onRoomMsg(msg)
                }
            }
        }

        MsgListenerManager.addAVChatRoomListener(mRoomMsgListener)

        joinImGroup(roomId)
    }

    private fun msgUIAddCheckForNewUser(roomMsg: RoomParsedMsg): Boolean {
        // A global message is hidden only for a new user within RoomHelper.count seconds of
        // mJoinTime. For example, with a count of 10 it is hidden for 10_000 ms. isNewUser is
        // always false here, so this check always passes.
        return !roomMsg.isGlobalFlag ||
                !isNewUser ||
                System.currentTimeMillis() - mJoinTime > RoomHelper.count * 1000
    }

    internal fun joinImGroup(groupId: String) {
        doOnCoroutine { joinGroup(groupId) }
    }

    private val mOfficialMsgListener = object : NewMessageListener {
        override fun onNewMsg(msg: CustomMsg) {
            //贵族等级升级通知
            if (msg.typeValue == MsgType.NobleLevelChange.value) {
                this@RoomCorePresenter.checkFreeBarrageCount(true)
            }
        }
    }

    /**
     * 是否新用户，新用户加入房间后一定时间内不显示全局消息
     */
    private val isNewUser: Boolean = false

    companion object {
        /**
         * One single-thread dispatcher is created on first use and shared by every instance. It is
         * never closed in this class.
         */
        val roomCoreDispatcher: CoroutineDispatcher by lazy {
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }
    }

}
