/*
 * Declares the MVP contract for a room screen as two interfaces. RoomViewContract holds the
 * callbacks for rendering room info, chat, notices, member and interaction changes, dialogs and
 * entrances, and it also exposes the view's manager objects through getters. RoomPresenterContract
 * holds the operations for initialising, refreshing, sending messages, managing interaction and
 * leaving or closing the room. The presenter interface is parameterised as
 * MvpPresenter<RoomViewContract>, which ties it to this view type. Neither interface holds state
 * or fixes a call order beyond what its signatures express.
 */
package com.solvotec.room.core

import app.ad.operate.OperateAdManage
import app.model.DiscountPackageEntrance
import app.model.LotteryStatusData
import app.model.OperationAdInfo
import app.redpacket.rain.RedPacketRainManage
import app.room.RoomActivityShowData
import app.room.RoomGiftNotice
import app.room.RoomMosaicMsg
import app.room.RoomNewJoinMemberChangeMsg
import app.room.RoomPetRemindMsgInfo
import app.room.manage.FamilyUpgradeNoticeBanner
import app.room.manage.GiftBroadcastManage
import app.room.manage.RoomAdmissionNoticeManage
import app.room.manage.RoomAnimPlayManage
import app.room.manage.RoomTopBroadcastManage
import app.room.member.RoomCoreMemberShowManage
import app.room.member2.MsgUIState
import app.member.RoomKaraokeManage
import app.model3.RoomPkNotice
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.core.msg.RoomUIMsgListManage
import com.solvotec.room.mystic.RoomMysticAppearManager
import com.solvotec.room.weight.barrage.BarrageMessage
import kotlinx.coroutines.CoroutineDispatcher
import minigame.RoomMiniGameManage
import room.member.callback.RoomPkManage
import room.msg.ui.MemberEnterMsgManager

/**
 * Only a namespace with no members of its own, so callers write RoomContract.RoomViewContract and
 * RoomContract.RoomPresenterContract.
 */
interface RoomContract {
    /**
     * Every member is abstract, so an implementing view must supply all of them. Defaults declared
     * here are inherited by overrides, and Kotlin forbids overrides from redeclaring them. These
     * are errorToast = true, addOnFirst = false, and null, null, true for rankingChange's last
     * three parameters. A call such as rankingChange(1) therefore passes newRanking = null,
     * holdingStartTime = null and isIm = true.
     */
    interface RoomViewContract : BaseView {
        /**
         * 获取到房间信息展示房间
         */
        fun showRoomInfo(roomInfo: RoomInfo)

        /**
         * 显示自定义Toast
         */
        fun showCustomToast(content: String, errorToast: Boolean = true)

        /**
         * 添加滚动文本消息
         */
        fun addNotice(adminNotice: String)

        /**
         * 展示公告
         */
        fun showNotice(content: String)

        /**
         * 添加活动通知
         */
        fun addActivityNotice(roomActivityShowData: RoomActivityShowData?)

        /**
         * 添加礼物通知
         */
        fun addGiftDrawerNotice(giftNotice: RoomGiftNotice)

        /**
         * 前往目标房间
         */
        fun toTargetRoom(roomData: RoomData, source: String)

        /**
         * 退出房间
         */
        fun toRoomFinished(needFinish: Boolean)

        /**
         * 展示房间广告或者活动
         */
        fun showRoomAd(adData: List<OperationAdInfo>)

        /**
         * 添加弹幕
         */
        fun addBarrage(barrageState: BarrageMessage)

        /**
         * 展示发言麦位
         */
        fun showMemberSpeaking(uidSet: Set<Int>)

        /**
         * 添加公聊
         */
        fun addUIMsgV2(msgUIState: MsgUIState?, addOnFirst: Boolean = false)

        /**
         * 房间红包雨
         */
        fun showReadPacketRainDialog(redPaketRainDetail: RedPacketRainDetail)

        /**
         * 互动申请状态变更
         */
        fun applyInteractStatusChange(index: Int?)

        /**
         * 出错时关闭房间
         */
        fun closeRoomInError()

        /**
         * 展示Coin购买
         */
        fun showYeeCoinCharge(source: String)

        /**
         * 显示错误弹窗
         */
        fun showErrorDialog(failureMsg: String?)

        /**
         * 处理互动麦位表情事件
         */
        fun handleInteractPosEmoticonsEvent(identity: String)

        /**
         * 互动申请
         */
        fun showInteractApply(applier: RoomMember)

        /**
         * 添加PK通知
         */
        fun addPKNotice(roomPKNotice: RoomPkNotice)

        /**
         *  免费弹幕次数刷新
         */
        fun refreshFreeBarrageCount()

        /**
         * 刷新成员加入
         */
        fun refreshMemberJoin()

        /**
         * 成员离开
         */
        fun refreshMemberLeave(userIdList: List<String>)

        /**
         * 成员数量变更
         */
        fun refreshMemberNum(memberNum: Int)

        /**
         * 刷新成员信息
         */
        fun refreshMemberData()

        /**
         * 处理新加入成员变更
         */
        fun handleNewJoinMemberChange(msg: RoomNewJoinMemberChangeMsg)

        /**
         * 显示互动确认弹窗
         */
        fun showInteractConfirmDialog(isInvite: Boolean, member: RoomMember?)

        /**
         * 互动申请管理成功回调
         */
        fun interactApplyManageSuccess(apply: Boolean, isHost: Boolean)

        /**
         * 提示互动结束下麦
         */
        fun showFinishInteractTip()

        /**
         * 排行变化
         */
        fun rankingChange(
            rankingShowModel: Int,
            newRanking: Int? = null,
            holdingStartTime: Int? = null,
            isIm: Boolean = true
        )

        /**
         * 宠物提醒
         */
        fun petRemind(extInfo: RoomPetRemindMsgInfo)

        /**
         * 播放贵族音效
         */
        fun playNobleAntiAudio()

        /**
         * 踢出房间
         */
        fun kickOut(reason: String?)

        /**
         * 刷新抽奖入口
         */
        fun refreshLotteryEntrance(lotteryStatusData: LotteryStatusData?)

        /**
         * 刷新限时折扣入口
         */
        fun refreshDiscountPackageEntrance(discountPackageEntrance: DiscountPackageEntrance)

        /**
         * 显示抽奖弹窗
         */
        fun showLotteryDialog(lotteryType: Int)

        /**
         * 显示成为消费者后加载小游戏的弹窗
         */
        fun showBecomeConsumerLoadMiniGameDialog(auto: Boolean)

        /**
         * 显示FaceID弹窗
         */
        fun showFaceIdAuthDialog()

        /**
         * 前往Face认证
         */
        fun toFaceIdAuth(authUrl: String)

        /**
         * 对目标视频打码
         */
        fun mosaicTargetVideo(mosaicMsg: RoomMosaicMsg)

        // ==============================显示的管理回调==============================

        fun getCenterGiftBroadcastManage(): GiftBroadcastManage

        /**
         * From here to the end, each getter returns a manager object held by the view. The
         * contract fixes only the returned type, not whether repeated calls give back the same
         * instance, so keeping a returned manager relies on the implementation.
         */
        fun getPkManage(): RoomPkManage

        /**
         * 公聊消息列表管理
         */
        fun getUIMsgListManage(): RoomUIMsgListManage

        fun getKaraokeManage(): RoomKaraokeManage

        /**
         * The returned type is RoomCoreMemberShowManage. refreshMemberNum above is a separate
         * callback that carries the count itself, and the contract does not relate the two.
         */
        fun getMemberNumManage(): RoomCoreMemberShowManage

        /**
         * MemberEnterMsgManager is a separate type from the RoomAdmissionNoticeManage that
         * getAdmissionNoticeManage returns, and the contract gives both without linking them.
         */
        fun getMemberJoinNoticeManager(): MemberEnterMsgManager

        /**
         * 顶部广播管理
         */
        fun getTopBroadcastManage(): RoomTopBroadcastManage

        /**
         * The contract declares this manager getter and the showReadPacketRainDialog callback
         * independently. How a RedPacketRainDetail reaches either one is left to implementations.
         */
        fun getRedPacketRainManage(): RedPacketRainManage

        /**
         * Mini-games appear three times in the contract: this getter, the view's
         * showBecomeConsumerLoadMiniGameDialog and the presenter's loadMiniGame(roomId,
         * gameTypeId). How they interact is left to implementations.
         */
        fun getMiniGameManage(): RoomMiniGameManage

        fun getAnimPlayManage(): RoomAnimPlayManage

        fun getMysticAppearManager(): RoomMysticAppearManager

        /**
         * 广告管理
         */
        fun getAdManage(): OperateAdManage

        /**
         * 入场通知管理
         */
        fun getAdmissionNoticeManage(): RoomAdmissionNoticeManage

        /**
         * 家族升级通知管理
         */
        fun getFamilyUpgradeManage(): FamilyUpgradeNoticeBanner
    }

    /**
     * Unlike every other member, destroy has an empty default body, so an implementer need not
     * override it, and calling it then does nothing. Defaults here are inherited by overrides:
     * force = false, speaking = false, and isMikeOpen and index both null. So
     * interactApplyManage(true) passes apply = true, isMikeOpen = null and index = null. Several
     * names repeat view methods with other parameters. toTargetRoom takes a roomId String here but
     * RoomData on the view. kickOut takes roomId and identity here but a reason there.
     * refreshLotteryEntrance takes an Int? here but LotteryStatusData? there.
     */
    interface RoomPresenterContract : MvpPresenter<RoomViewContract> {
        /**
         * 销毁：离开IM房间，取消计时
         */
        fun destroy() {}

        /**
         * 离开IM房间，移除消息监听
         */
        fun leaveIMRoom()

        /**
         * 房间消息解析所用的单线程调度器
         */
        fun getRoomCoreDispatcher(): CoroutineDispatcher

        /**
         * 关闭房间
         */
        fun closeRoom()

        /**
         * 初始化房间
         */
        fun init(roomInfo: RoomInfo, fromCreate: Boolean, fromFloat: Boolean)

        /**
         * 刷新房间信息
         */
        fun refreshRoomInfo(
            force: Boolean = false
        )

        /**
         * 加载历史消息
         */
        fun loadHistoryMsg(roomId: String, fromFloat: Boolean)

        /**
         * 麦克风状态变更
         */
        fun mikeStatusChange(roomId: String?, open: Boolean)

        /**
         * 激活状态刷新
         */
        fun refreshActiveStatus(speaking: Boolean = false)

        /**
         * 检查抢红包雨的结果
         */
        fun checkRedPacketResult(rainId: String?)

        /**
         * 添加到互动集合
         */
        fun addToNetInteractSet(identity: String?)

        /**
         * 前往目标房间
         */
        fun toTargetRoom(roomId: String, source: String)

        /**
         * 邀请互动
         */
        fun inviteInteract(userId: String)

        /**
         * 拒绝互动
         */
        fun rejectInteract()

        /**
         * 申请互动
         */
        fun interactApplyManage(
            apply: Boolean,
            isMikeOpen: Boolean? = null,
            index: Int? = null
        )

        /**
         * 跟随厅主去另外房间
         */
        fun followOwner(ownerId: String?)

        /**
         * 发消息
         */
        fun sendMsg(text: String, isAdvancedBarrage: Boolean?)

        /**
         * 加载小游戏
         */
        fun loadMiniGame(roomId: String, gameTypeId: String?)

        /**
         * 清除房间的im监听
         */
        fun removeImListener(roomId: String)

        /**
         * 踢出房间
         */
        fun kickOut(roomId: String?, identity: String?)

        /**
         * 获取限时折扣礼包数据
         */
        fun getDiscountPackageData()

        /**
         * 刷新成员发言状态
         */
        fun updateRoomMemberSpeaking(uid: Int, userSpeaking: Boolean)

        /**
         * 刷新抽奖入口
         */
        fun refreshLotteryEntrance(lotteryType: Int?)

        /**
         * 获取FaceID认证标识
         */
        fun getFaceIdAuthInfo()
    }
}
