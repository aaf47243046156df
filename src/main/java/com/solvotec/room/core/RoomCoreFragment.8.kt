package com.solvotec.room.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ad.operate.OperateAdManage
import app.api.AppMemoryCache
import app.binding5.RoomLayoutBinding
import app.binding5.RoomLayoutBinding2
import app.dialog.PopupDialog
import app.event.EditAliasEvent
import app.event.RoomEvent
import app.event.TypeEvent
import app.helper.AppScopeHelper
import app.helper.TimeFormatHelper
import app.log.LogHelper
import app.member.RoomKaraokeManage
import app.model3.RoomPkNotice
import app.redpacket.rain.RedPacketRainManage
import app.room.RoomMosaicMsg
import app.room.RoomNewJoinMemberChangeMsg
import app.room.manage.FamilyUpgradeNoticeBanner
import app.room.manage.GiftBroadcastManage
import app.room.manage.RoomAdmissionNoticeManage
import app.room.manage.RoomAnimPlayManage
import app.room.manage.RoomTopBroadcastManage
import app.room.member.RoomCoreMemberShowManage
import app.room.member2.MsgUIState
import app.room.video.RoomHelper
import app.room.voice.RoomPageHost
import app.rtc.RtcHelper
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.msg.RoomUIMsgListManage
import com.solvotec.room.mystic.RoomMysticAppearManager
import com.solvotec.room.record.RoomRecordDialog
import minigame.RoomMiniGameManage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.member.callback.RoomPkManage
import room.msg.ui.MemberEnterMsgManager
import ui.dialog.CoroutineExecutor
import ui.dialog.FraConfig

class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomViewContract, RoomPageHost {

    companion object {
        const val TAG = "RoomCoreFragment"

        /**
         * These request codes share onActivityResult with RoomRecordDialog, which sees every
         * result first, so they must not clash with codes that dialog uses.
         */
        private const val ROOM_CM_REQUEST_CODE = 10001
        private const val RC_PAYMENT_RECHARGE = 10003
    }

    lateinit var mRoomInfo: RoomInfo
    private var mFromFloat: Boolean = false
    private var mFromCreate: Boolean = false
    private var mInitCompleted: Boolean = false
    private var mManageDestroyed: Boolean = false
    private var mStartTime: Long? = null

    private var mApplyInteractDialog: PopupDialog? = null

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.setRootView(mBinding.root)
        fraConfig.setUseEventBus(true)
    }

    /**
     * mRoomInfo is lateinit, so this throws UninitializedPropertyAccessException if called before
     * it is assigned.
     */
    override fun getRoomIno(): RoomInfo {
        return mRoomInfo
    }

    override fun getAdmissionNoticeManage(): RoomAdmissionNoticeManage {
        return mAdmissionNoticeManage
    }

    override fun getAnimPlayManage(): RoomAnimPlayManage {
        return mAnimPlayManage
    }

    override fun getAdManage(): OperateAdManage {
        return mAdManage
    }

    override fun getPageBinding(): RoomLayoutBinding2 {
        return mBinding
    }

    override fun getUIMsgListManage(): RoomUIMsgListManage {
        return mUIMsgListManage
    }

    override fun getMemberNumManage(): RoomCoreMemberShowManage {
        return mMemberNumShowManage
    }

    override fun getMemberJoinNoticeManager(): MemberEnterMsgManager {
        return mMemberEnterMsgManage
    }

    override fun isFullAnimShowing(): Boolean {
        return mAnimPlayManage.isAttachInfoVisible()
    }

    override fun getMiniGameManage(): RoomMiniGameManage {
        return mGameMange
    }

    override fun getPkManage(): RoomPkManage {
        return mPkManage
    }

    override fun getTopBroadcastManage(): RoomTopBroadcastManage {
        return mTopBroadcastManage
    }

    override fun getKaraokeManage(): RoomKaraokeManage {
        return mKaraokeManage
    }

    override fun getFamilyUpgradeManage(): FamilyUpgradeNoticeBanner {
        return mFamilyUpgradeManage
    }

    /**
     * The fragment itself serves as the CoroutineExecutor.
     */
    override fun getFragmentSuspendAbility(): CoroutineExecutor {
        return this
    }

    override fun getMysticAppearManager(): RoomMysticAppearManager {
        return mRoomMysticAppearManage
    }

    override fun isMysticAppearShowing(): Boolean {
        return mRoomMysticAppearManage.hasPending()
    }

    override fun getCenterGiftBroadcastManage(): GiftBroadcastManage {
        return mGiftBroadcastManage
    }

    /**
     * Returns null when the fragment is not attached.
     */
    override fun getRoomContext(): Context? {
        return context
    }

    override fun getRoomContentBinding(): RoomLayoutBinding {
        return mContentBinding
    }

    override fun getRedPacketRainManage(): RedPacketRainManage {
        return mRedPacketRainManage
    }

    override fun isAdmissionNoticePendingPlay(): Boolean {
        return mAdmissionNoticeManage.hasPendingWork()
    }

    override fun isAdmissionNoticePlaying(): Boolean {
        return mAdmissionNoticeManage.isAdmissionVisible()
    }

    override fun initView() {
        LogHelper.logInfo(TAG, "join room core")
        AppMemoryCache.setSupportFlag(true)
        // initArguments returns true on failure; stop here so no manager or view below is set up
        // for an unusable room, and mInitCompleted stays false.
        if (initArguments()) {
            LogHelper.logError(TAG, "room arguments is error")
            activity?.finish()
            return
        }

        LogHelper.logInfo(TAG, "initView start")
        // Reset so managers created by this init count as live.
        mManageDestroyed = false
        mStartTime = TimeFormatHelper.getServerTimeMillis()

        // The screen stays on for as long as the room is open.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The content layout is attached to frameSix before the init steps below, which work on
        // its views.
        mBinding.frameSix.addView(mContentBinding.root)

        initCleanScreen()

        prepareContentView()

        initBackPressedDispatcher()

        initMsgView()

        initRecordScreen()

        initRtcCore(mFromFloat)

        /**
         * 注册PK的管理类
         */
        initPkContainer()

        /**
         * 注册游戏的管理类
         */
        initMiniGameContainer()

        /**
         * 注册KTV 的管理类
         */
        initKaraokeContainer()

        /**
         * 注册情感的管理类
         */
        initLoveContainer()

        /**
         * 初始化房间互动列表
         */
        initRoomCoreInteractList()

        // When the room is restored from the floating window, noble exhibits and speaking titles
        // are hidden on every interact list entry.
        if (mFromFloat) {
            LogHelper.logInfo(TAG, "from float")
            mRoomInfo.voiceInteractList?.forEach {
                it.setShowNobleExhibit(false)
                it.setShowSpeakingTitles(false)
            }
        } else {
            LogHelper.logInfo(
                TAG,
                if (mFromCreate) "from create" else "from join"
            )
            // Only a fresh create or join in interaction status three adds the user's own identity
            // to the net interact set.
            mRoomInfo.userInfo?.takeIf {
                it.isInteractionStatusThree()
            }?.let {
                mPresenter.addToNetInteractSet(UserInfoManager.getIdentity())
            }
        }

        mAnimPlayManage.initLifecycle()

        initBarrage()

        initGlobalBroadcast()

        initMsgUnReadTip()

        initRoomDeadlineTip()

        initVsWebAd()

        mMemberNumShowManage.setupInflateListener({
            // 当邀请房间成员弹窗 开启之后 关闭已经显示的礼物全屏动画
            mAnimPlayManage.closeFullAnimShow(false, GiftEventInfo.ANIM_TYPE_ATTACH)
        }, { identity, needWorkaround ->
            mPresenter.jumpPersonInfo(
                identity,
                Bundle().also { bundle ->
                    bundle.putInt(
                        IParam.EntranceType.TAG,
                        if (needWorkaround) 79 else IParam.EntranceType.CUSTOM_IN_ROOM
                    )
                }
            )
        })

        // A pending invite or apply message is taken once; its confirm dialog shows only in
        // interaction status two.
        RoomHelper.takeMsgListener()?.let { (member, isInvite) ->
            mRoomInfo.userInfo?.takeIf {
                it.isInteractionStatusTwo()
            }?.let {
                showInteractConfirmDialog(isInvite, member)
            }
        }

        addClick(
            mContentBinding.pagSendGift,
            mBinding.ivCleanScreen,
            mBinding.ivExitCleanScreen,
            mBinding.itvExitCleanScreen,
            mContentBinding.ivClose,
            mContentBinding.llMemberTop,
            mContentBinding.ivTool,
            mContentBinding.ivInteractPosEmoticons,
            mContentBinding.itvRoomDeadline,
            mContentBinding.tvInput,
            mContentBinding.tvTopic,
            mContentBinding.ivSwitchCamera,
            mContentBinding.ivMikeControl,
            mContentBinding.ivConvEntrance,
            mContentBinding.tvOwnerId,
            mContentBinding.layerRoomInfo,
            mContentBinding.flRanking,
            mContentBinding.ivAdminTool,
            mContentBinding.ivRoomInfo,
            mContentBinding.tvFameHall,
            mContentBinding.ivFameHall
        )

        /**
         * 创建悬浮view
         */
        mContentBinding.lotteryEntranceView.setCallback(this) {
            mPresenter.jumpPersonInfo(it,
                Bundle().also { bundle ->
                    bundle.putInt(IParam.EntranceType.TAG, 79)
                })
        }

        // 初始化发送礼物的入口
        initSendGiftEntrance()

        mFgServiceManage.registerLifecycle()

        // The presenter starts after every container, listener and click handler above is wired,
        // so its callbacks find them ready.
        mPresenter.init(mRoomInfo, mFromCreate, mFromFloat)

        // The admin tool and its label are shown only to premium-flagged users.
        mContentBinding.ivAdminTool.setVisibility(
            if (UserInfoManager.isPremiumFlagged()) View.VISIBLE else View.GONE
        )
        mContentBinding.tvAdminTool.setVisibility(
            if (UserInfoManager.isPremiumFlagged()) View.VISIBLE else View.GONE
        )

        // Set last, so it is true only when every step above ran.
        mInitCompleted = true
    }

    override fun handleApplyAction() {
        interactApplyCheck()
    }

    override fun closeRoomInError() {
        // Unlike kickOut, an error close also finishes the activity.
        closeRoom(false, false)
        activity?.finish()
    }

    override fun kickOut(reason: String?) {
        // The kick-out coroutine is launched before closeRoom runs.
        AppScopeHelper.launchOnMain(KickOutCoroutine(reason))
        closeRoom(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMediaChangeEvent(event: TypeEvent) {
        LogHelper.logInfo(TAG, "handleMediaChangeEvent event :${event.type}")
        when (event.type) {
            // Types 0 and 2 mute both playback and the local mic; 1 and 3 restore playback and
            // lift the local mute only if neither condition below holds.
            0 -> {
                RtcHelper.muteAudio(true)
                RtcHelper.setLocalMute(true)
            }
            1, 3 -> {
                RtcHelper.muteAudio(false)
                if (mRoomInfo.userInfo?.isInteractionStatusThree() == true
                    || mRoomInfo.userInfo?.mikeBanned == false
                ) {
                    return
                }
                RtcHelper.setLocalMute(false)
            }
            2 -> {
                RtcHelper.muteAudio(true)
                RtcHelper.setLocalMute(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRoomEvent(event: RoomEvent) {
        LogHelper.logInfo(TAG, "handleRoomEvent type：${event.type}")
        // Types 1 and 3 close normally, 2 closes as a kick; any other type is ignored.
        when (event.type) {
            1 -> closeRoom(false)
            2 -> closeRoom(false, isKick = true)
            3 -> {
                closeRoom(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleAlisaChangeEvent(event: EditAliasEvent) {
        LogHelper.logInfo(TAG, "handleAlisaChangeEvent")
        mPresenter.refreshUserInfo()
    }

    override fun handleNewJoinMemberChange(msg: RoomNewJoinMemberChangeMsg) {
        mRoomInfo.setApplyInteractNum(msg.applyNum)
        refreshMemberNum(msg.memberNum)
        mMemberNumShowManage.updateNewMemberList(msg.newMemberList)
    }

    override fun handleInteractPosEmoticonsEvent(identity: String) {
        // Play modes 0, 3, 4, 5 and 8 each reset their own manager; -1 and any unknown mode leave
        // the interaction.
        when (mRoomInfo.play) {
            0 -> {
                mPkManage.clearSeatEffects()
            }
            5 -> {
                getMiniGameManage().clearGame()
            }
            3 -> {
                getKaraokeManage().resetSeats()
            }
            4 -> {
                mLoveManageV2.resetSeatStates()
            }
            -1 -> {
                mRoomCoreManage.exitInteract()
            }
            8 -> {
                mCaldeRiaManage.release()
            }
            else -> {
                mRoomCoreManage.exitInteract()
            }
        }
    }

    override fun mosaicTargetVideo(mosaicMsg: RoomMosaicMsg) {
        RtcHelper.refreshMosaicEndTime(mosaicMsg.uidValue, mosaicMsg.endTimeValue)
        mRoomCoreManage.mosaicVideo(mosaicMsg)
    }

    override fun addNotice(adminNotice: String) {
        mContentBinding.noticeView.setNotice(adminNotice)
    }

    override fun addPKNotice(roomPKNotice: RoomPkNotice) {
        mPkInviteManage.addNotice(roomPKNotice)
    }

    override fun addUIMsgV2(
        msgUIState: MsgUIState?,
        addOnFirst: Boolean
    ) {
        // Auto translate is switched off for users without an active status before the message is
        // queued.
        if (!UserInfoManager.hasActiveStatus()
            && RoomHelper.isAutoTranslateOn()) {
            RoomHelper.updateAutoTranslate(false)
        }
        RoomHelper.addUiMsg(msgUIState)
        mUIMsgListManage.enqueueMsg(msgUIState, addOnFirst)
        // The guide check runs after every queued message.
        checkAutoTranslateOpenGuide()
    }

    override fun interactApplyManageSuccess(apply: Boolean, isHost: Boolean) {
        refreshApplyStatus(apply)
        // 如果有弹窗需要关闭
        if (apply) {
            // The apply dialog is dismissed only after an apply succeeds.
            mApplyInteractDialog?.dismiss()
        }
        showToast(
            when {
                // A manage action shows manage_success, a non-host apply shows
                // success_apply_another, and a host apply shows submission_success.
                !apply -> app.base.R.string.manage_success
                !isHost -> app.base.R.string.success_apply_another
                else -> app.base.R.string.submission_success
            }
        )
    }

    override fun applyInteractStatusChange(index: Int?) {
        // Only play modes 0, 4 and 3 track a pending seat; other modes ignore the index.
        when (mRoomInfo.play) {
            0 -> mPkManage.setSeatIndex(index)
            4 -> mLoveManageV2.setSeatIndex(index)
            3 -> mKaraokeManage.setPendingSeatIndex(index)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (safeChildFragmentManager?.findFragmentByTag(
            RoomRecordDialog::class.java.name
        ) as? RoomRecordDialog)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; cancelled or failed results are dropped silently.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ROOM_CM_REQUEST_CODE -> {
                    data?.getStringExtra("translated_msg")?.let { msg ->
                        if (msg.isEmpty()) {
                            return
                        }
                        // The input is cleared before sending, and is not restored if the send
                        // fails.
                        mBinding.input.reset()
                        mPresenter.sendMsg(
                            if (msg.length > 100) {
                                msg.substring(0, 100)
                            } else msg,
                            mBinding.input.getBarrageType()
                        )
                    }
                }
                RC_PAYMENT_RECHARGE -> {
                    mPresenter.refreshDiscountPackageEntrance(false)
                }
            }
        }
    }
}
