package com.solvotec.room.core

import app.api.AppMemoryCache
import app.binding5.TwoTextImageBinding
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.UserVerifyHelper
import app.log.LogHelper
import app.model.OperationAdInfo
import app.model2.TipInfo
import app.room.video.RoomHelper
import app.room.voice.RoomPageHost
import app.util2.ActivityUtils
import android.os.Bundle
import android.view.View
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.core.interact.ConfirmJoinInteractDialog
import com.solvotec.room.rain.RedPacketRainDialog

/**
 * 房间核心页
 */
class RoomCoreFragment : BaseFragment<RoomCorePresenter>(),
    RoomViewContract, RoomPageHost {

    companion object {
        fun createFragment(roomInfo: RoomInfo, selfToken: String, fromCreate: Boolean, fromFloat: Boolean, source: String?, behaviorReportInfo: RoomBehaviorReportInfo?): RoomCoreFragment {
            val bundle = Bundle()
            bundle.putParcelable("arg_room_info", roomInfo)
            bundle.putString("arg_self_token", selfToken)
            bundle.putBoolean("arg_from_create", fromCreate)
            bundle.putBoolean("arg_from_float", fromFloat)
            bundle.putString("arg_source", source)
            bundle.putParcelable("arg_report_data", behaviorReportInfo)
            // Source and report info may be null; the token and room info are always put.
            return RoomCoreFragment().apply { arguments = bundle }
        }
    }

    lateinit var mRoomInfo: RoomInfo

    // 主播id 集合
    private val mHostUserIdSet: MutableSet<String> = mutableSetOf()

    /**
     * 完成互动提示
     */
    override fun showFinishInteractTip() {
        // The interaction is finished before the tip appears. The tip closes on its image tap or
        // by cancel.
        RoomHelper.finishInteraction();
        val binding: TwoTextImageBinding = TwoTextImageBinding.inflate(layoutInflater)
        binding.subtitleView.text = app.log.getString(2131887007)
        val tipDlg: PopupDialog = PopupDialog.Builder(context, binding.root)
            .setCancelable(true)
            .create()
        tipDlg.show()
        binding.imageView.setOnClickListener {
            tipDlg.dismiss()
        }
    }

    /**
     * 互动申请请求
     *
     * @param applier
     */
    override fun showInteractApply(applier: RoomMember) {
        roomInterface?.showInteractApply(applier)
    }

    /**
     * 询问是否确认上麦
     */
    override fun showInteractConfirmDialog(isInvite: Boolean, member: RoomMember?) {
        val preFragment = safeChildFragmentManager?.findFragmentByTag(ConfirmJoinInteractDialog::class.java.name)

        var preDlg: ConfirmJoinInteractDialog? = null
        if(null != preFragment) {
            preDlg = preFragment as? ConfirmJoinInteractDialog
        }

        // If a confirm dialog under this tag is already showing, nothing more happens: no second
        // dialog is stacked and the window-show event is not reported again.
        if(null != preDlg && preDlg.isShowing) {
            return;
        }

        EventReporter.reportRoomJoinMicWindowShow(isInvite)

        // The seat index is passed shifted by one, so index 0 goes to the dialog as 1; a null
        // index stays null.
        val seatNo = mLoveManageV2.seatIndex
        val dlg = ConfirmJoinInteractDialog.FACTORY.newInstance(
            mRoomInfo.roomIdText, member, isInvite, if (seatNo != null) seatNo + 1 else null
        )
        dlg.setListener(object : ConfirmJoinInteractDialog.ConfirmJoinInteractDialogListener {
            override fun onJoinResult(joined: Boolean) {
                // Both callbacks clear the presenter's apply index first, so a finished or failed
                // confirmation never leaves a stale pending apply.
                mPresenter.setMApplyIndex(null)
                refreshApplyStatus(joined)
                // The presenter's reject call is made only when the user did not join.
                if (joined) {
                    return
                }
                mPresenter.rejectInteract()
            }

            override fun showMessage(msg: String) {
                mPresenter.setMApplyIndex(null)
                this@RoomCoreFragment.showMessage(msg)
            }
        })
        dlg.display(safeChildFragmentManager, ConfirmJoinInteractDialog::class.java)
    }

    /**
     * 打开抽奖
     * @param lotteryType 抽奖类型
     */
    override fun showLotteryDialog(lotteryType: Int) {
        EventReporter.reportLotteryOpenClick()
        val userVerifyHelper = UserVerifyHelper
        if(userVerifyHelper.isBoundPhone()) {
            userVerifyHelper.showBindPhoneTip()
            return
        }
        val lotteryTypes = mContentBinding.lotteryView.lotteryTypes
        // With no lottery types nothing opens, though the click was already reported above.
        if (lotteryTypes.isEmpty()) {
            return
        }
        // toMutableList always builds a new list, so the router gets its own copy and not the
        // view's list.
        val list: MutableList<Int> = lotteryTypes.toMutableList()
        RouterHelper.openLottery(
            context,
            mContentBinding.lotteryView.luckyLotteryType,
            list,
            lotteryType
        )
    }

    /**
     * 展示成员
     *
     * @param userId      用户id
     * @param isMysterious 是否是神秘
     */
    override fun showMember(userId: String, isMysterious: Boolean) {
        // mRoomInfo is lateinit, so the check avoids an exception when a member is shown before
        // any room info arrives; a null room id is passed in that case.
        showMemberDialog(userId, isMysterious, if (::mRoomInfo.isInitialized) mRoomInfo.roomIdText else null)
    }

    override fun showMemberSpeaking(uidSet: Set<Int>) {
        for (uid in uidSet) {
            mRoomCoreManage.onUserSpeaking(uid);
            mPkManage.refreshSeatsForUser(uid)
            mKaraokeManage.onUserSpeaking(uid)
            mLoveManageV2.updateSeatsForUser(uid)
            mGameMange.onUserSpeaking(uid)
            mCaldeRiaManage.onUserSpeaking(uid)
            // The speaking wave is driven only for the local user's uid. It starts only while that
            // user is in interaction status three and isMikeBanned is false, so a null ban flag
            // does not start it.
            if (mRoomInfo.userInfo != null && uid == mRoomInfo.userInfo?.uid) {
                // 在麦且未禁麦时开始波浪纹效果
                if (mRoomInfo.userInfo?.isInteractionStatusThree == true && mRoomInfo.userInfo?.isMikeBanned == false) {
                    mContentBinding.memberSpeakingSagaView.updateSpeaking(mRoomInfo.userInfo?.nobleLevel ?: 0, mRoomInfo.userInfo?.isVip == true)
                    mContentBinding.memberSpeakingSagaView.startSpeaking()
                }
            }
        }
    }


    /**
     * 展示文案
     */
    override fun showNotice(content: String) {
        roomInterface?.showCustomToast(TipInfo(content, 0, 2131100598))
    }

    /**
     * 展示红包雨Dialog
     *
     * @param redPaketRainDetail
     */
    override fun showReadPacketRainDialog(redPaketRainDetail: RedPacketRainDetail) {
        LogHelper.logInfo("RoomCoreFragment", "showReadPacketRainDialog AppPaused " + AppMemoryCache.isEnabled)
        // The log labels this flag as AppPaused. While it is true, the rain is dropped rather than
        // queued.
        if (AppMemoryCache.isEnabled) {
            return
        }
        // Any open rain screen is finished first, so the new detail does not open a second one on
        // top.
        ActivityUtils.finishActivityByClass(RedPacketRainDialog::class.java)
        RouterHelper.openRedPacketRain(context, redPaketRainDetail)
    }

    /**
     * 房间活动
     *
     * @param adData 活动信息
     */
    override fun showRoomAd(adData: List<OperationAdInfo>) {
        refreshAdData(
            mAdBannerAdapter.firstJoinConfig,
            adData,
            mAdBannerAdapter.firstGameUrl
        )
    }

    /**
     * 展示房间信息
     *
     * @param roomInfo 房间信息
     */
    override fun showRoomInfo(roomInfo: RoomInfo) {
        mAnimPlayManage.refreshRoomInfo(roomInfo)
        //当前主播id 集合
        mHostUserIdSet.clear()
        mHostUserIdSet.addAll(roomInfo.activeMemberIdSet)
        val curPlay = roomInfo.play
        val member = roomInfo.userInfo
        checkRoomVideoPermission(roomInfo)
        // The first argument is the previous play value, because mRoomInfo is not replaced until
        // the assignment below; moving that assignment up would pass the new value twice. The
        // second argument is -1 for a mini-game type room that is not a mini-game room.
        mUIMsgListManage.refreshRoomTypes(
            mRoomInfo.play,
            if (roomInfo.isMiniGameType && !roomInfo.isMiniGameRoom) -1 else roomInfo.play
        )
        // From here on, reads of mRoomInfo see the new room info.
        mRoomInfo = roomInfo
        if (!roomInfo.isMiniGameOnly && !roomInfo.status()) {
            mCleanScreenManage.setCleanEnabled(true)
        }
        refreshRoomTopicInfo(roomInfo)
        mRoomPetManage.bindRoomInfo(roomInfo)
        refreshWebAdUrl(roomInfo.h5AdUrl)
        refreshMemberNum(roomInfo.memberNum)
        mMemberNumShowManage.updateRoomInfo(mRoomInfo)
        mContentBinding.ivInteractPosEmoticons.visibility =
            if (member?.isInteractionStatusThree == true) View.VISIBLE else View.GONE
        mContentBinding.ivMikeControl.visibility =
            if (member?.isInteractionStatusThree == true) View.VISIBLE else View.GONE
        mContentBinding.ivMikeControl.isSelected = member?.isMikeBanned == true
        mContentBinding.ivSwitchCamera.visibility =
            // 屏幕分享身份不能切换镜像
            (if (member?.isInteractionStatusThree == true &&
                member?.isCameraBanned == false && roomInfo.screenSharingIdentity != UserInfoManager.getUserId() && !isForbidVideo()
            ) View.VISIBLE else View.GONE)
        refreshRoomVisibleRange(roomInfo)
        mRankingAreaManage.refreshFameInfo(roomInfo.fameInfo)
        if (member?.isMikeBanned == true) {
            //禁麦的时候停止波浪纹
            mContentBinding.memberSpeakingSagaView.stopSpeaking()
        }
        // An advanced card takes precedence over energy holding, giving mode 2, then 1, then 0.
        rankingChange(if (mRoomInfo.hasAdvancedCard()) 2 else if (mRoomInfo.isEnergyHoldingFlag) 1 else 0, mRoomInfo.ranking, mRoomInfo.energyHoldingTime, false)
        //房间信息变化
        RoomHelper.refreshRoomInfo(roomInfo, false, mBehaviorReportInfo)
        mRoomCoreManage.refreshRoomInfo(roomInfo)
        noticeMemberListRefreshRoomInfo(roomInfo)
        // The tool dialog is refreshed only while it is showing.
        toolDialog?.apply {
            if (isShowing) refreshRoomUi()
        }
        roomInterface?.setBackgroundRes(roomInfo.background?.dynamicResource, roomInfo.background?.resource)
        mKaraokeManage.bindRoomInfo(roomInfo)
        mLoveManageV2.renderRoom(roomInfo)
        mGameMange.refreshRoomInfo(roomInfo)
        mPkManage.roomInfo = roomInfo
        mCaldeRiaManage.refreshRoomInfo(roomInfo)
        val adJoinConfig =
            if (curPlay == null || curPlay != 5) null else roomInfo.miniGameJoinConfig
        refreshAdData(adJoinConfig, mAdBannerAdapter.imageItems, mAdBannerAdapter.firstGameUrl)
        mBinding.cleanScreenLayout.setCleanEnabled(roomInfo.isMiniGameOnly || roomInfo.status())
        mBinding.ivCleanScreen.visibility = if (!mCleanScreenManage.isCleaned && (roomInfo.isMiniGameOnly || roomInfo.status())) View.VISIBLE else View.GONE
        LogHelper.logInfo("RoomCoreFragment", "refreshRoomInfo inInteract " + mRoomInfo.userInfo?.isInteractionStatusThree + " isMikeBanned: " + mRoomInfo.userInfo?.isMikeBanned)
        //刷新前台服务
        mFgServiceManage.refreshFgService()
        //刷新屏幕共享状态
        val newest = roomInfo.screenSharingIdentity
        // The sharer counts as absent when the video interact list is null or empty, so the clean
        // screen manager then receives true.
        var hasInVideoList = false
        mRoomInfo.videoInteractList?.run {
            for (v in this) {
                if (v.identityValue == newest) {
                    hasInVideoList = true
                    break
                }
            }
        }
        mCleanScreenManage.onScreenShareStateChanged(newest, !hasInVideoList)
        checkInviteToOnlyInviteRoomGuide(roomInfo)
    }

    /**
     * 去充值
     *
     * @param source
     */
    override fun showYeeCoinCharge(source: String) {
        RouterHelper.openYeeCoinCharge(context, source)
    }

    /**
     * 去开启faceId
     *
     * @param authUrl
     */
    override fun toFaceIdAuth(authUrl: String) {
        RouterHelper.openWebUrl(context, authUrl)
    }

    /**
     * 去往详情
     *
     * @param needFinish 房间是否已结束
     */
    override fun toRoomFinished(needFinish: Boolean) {
        LogHelper.logInfo(
            "RoomCoreFragment",
            "toRoomFinished：needFinish : $needFinish"
        )
        // The room is closed as a live end, without reconnecting, before the finished page is
        // shown.
        closeRoom(reConnect = false, isLiveEnd = true)
        val roomActivity = activity as? RoomActivity
        roomActivity?.showFinishedFragment(needFinish)
    }

    /**
     * 加入其他房间
     *
     * @param roomData
     */
    override fun toTargetRoom(roomData: RoomData, source: String) {
        LogHelper.logInfo(
            "RoomCoreFragment",
            "toTargetRoom：room id = " + roomData.roomInfo.roomIdText
        )
        // The current room is closed without reconnecting before the target room opens.
        closeRoom(false)
        RouterHelper.openRoom(context, roomData, source = source)
    }

    /**
     * view点击
     *
     * @param viewId 点击的View Id
     */
    override fun viewClick(viewId: Int) {
        // Ids are checked in order and the first match returns; an id not listed here does
        // nothing.
        if (viewId == R.id.ibClose) { // 关闭
            closeRoom()
            return
        }
        if (viewId == R.id.llArea) { // 查看成员列表
            showMemberListDialog()
            return
        }
        if (viewId == R.id.llRank) { //查看榜单
            showRankingDialog()
            return
        }
        if (viewId == R.id.llRoomInfo) { // 房间信息
            showRoomBasicInfo()
            return
        }
        if (viewId == R.id.tvInputContent) { // 输入框
            showInput()
            return
        }
        if (viewId == R.id.ivJoinInteract) { //申请嘉宾
            interactApplyCheck()
            return
        }
        if (viewId == R.id.ivSwitchCamera) { //翻转摄像头
            switchCamera()
            return
        }
        if (viewId == R.id.iv_mike_control) { //麦位控制
            changeMikeStatus()
            return
        }
        if (viewId == R.id.iv_interact_pos_emoticons) {
            showInteractPosEmoticons()
            return
        }
        if (viewId == R.id.ibMore) { // 选项按钮
            showAdminToolDialog()
            return
        }
        if (viewId == R.id.ivTools) { // 百宝囊
            showToolDialog()
            return
        }
        if (viewId == R.id.ivGiftEntrance) { // 礼物按钮
            showSendGiftDialog()
            return
        }
        if (viewId == R.id.cv_nav) {
            showConvList()
            return
        }
        if (viewId == R.id.vg_fame || viewId == R.id.vg_banner_ranking) {//跳转荣誉墙
            // jumpUrl is passed as is, even when fameInfo is null.
            RouterHelper.openWebUrl(context, mRoomInfo.fameInfo?.jumpUrl)
            return
        }
        if (viewId == R.id.s_release_center || viewId == R.id.s_clicking) {//自动折叠
            mCleanScreenManage.updateCleanStatus(false)
            return
        }
        if (viewId == R.id.t_clean_center) {//清屏折叠
            mCleanScreenManage.updateCleanStatus(true)
            return
        }
    }

    override fun createPresenter(): RoomCorePresenter {
        return RoomCorePresenter()
    }
}
