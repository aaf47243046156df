package com.solvotec.room.core

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.api.AppMemoryCache
import app.binding5.FourTextBinding
import app.binding5.ShadowCardBinding3
import app.binding5.TwoTextImageBinding
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.FinishListener
import app.log.LogHelper
import app.log.SvgaUtils
import app.manager.OperateDialogManager
import app.model.DiscountPackageEntrance
import app.model.LotteryStatusData
import app.model2.TipInfo
import app.panel.PanelHelper
import app.room.RoomPetRemindMsgInfo
import app.room.video.RoomHelper
import app.room.voice.RoomPageHost
import app.config3.RoomActionListener
import app.util2.FragmentHelper
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.room.R
import com.solvotec.room.record.RoomRecordHelper
import com.solvotec.web.CommonWebView
import com.opensource.svgaplayer.SVGAVideoEntity

class RoomCoreFragment : BaseFragment<RoomCorePresenter>(), RoomViewContract, RoomPageHost {

    var mRecordLauncher: ActivityResultLauncher<Intent>? = null
    private var mWebAd: CommonWebView? = null

    lateinit var mRoomInfo: RoomInfo

    private var mInitCompleted = false
    private var mFromFloat = false
    private var mFromCreate = false
    private var mRoomCoreDestroyed = false
    private var mCloseToMinimize = false
    private var mCloseToFinish = false

    private var mApplyInteractDialog: PopupDialog? = null
    private var mPanelHelper: PanelHelper? = null
    private var mNobleAntiKickMediaPlayer: MediaPlayer? = null
    private var mStartTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API needs it
        // registered before the fragment is started.
        mRecordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(this, it) }
    }

    override fun onDestroy() {
        RouterHelper.getService(RoomActionListener::class.java)?.onDismiss()
        LogHelper.logInfo("RoomCoreFragment", "onDestroy roomId ${getCurrentRoomId()}")
        super.onDestroy()
    }

    override fun onDestroyView() {
        LogHelper.logInfo("RoomCoreFragment", "onDestroyView roomId ${getCurrentRoomId()}")
        // The entry flags and init state are cleared so a newly created view starts again from
        // scratch.
        mFromFloat = false
        mFromCreate = false
        mInitCompleted = false
        AppMemoryCache.setFlagC(false)
        destroyManage()
        mContentBinding.waveView.stop()
        mPanelHelper?.resetState()
        mApplyInteractDialog?.dismiss()
        mApplyInteractDialog = null
        safeChildFragmentManager?.let { FragmentHelper.clearBackStack(it) }
        mBinding.llPanelContainer.isVisible = false
        mBinding.effectLayer.release()
        mBinding.headerLayout.release()
        mContentBinding.noticeView.release()
        mWebAd?.destroyAgentWeb()
        mWebAd = null

        RoomRecordHelper.clear()
        RoomRecordHelper.release()
        (view?.parent as ViewGroup?)?.removeView(view)
        val roomCleanInErrorDestroy = SpHelper.isRoomCleanInErrorDestroy()
        LogHelper.logInfo("RoomCoreFragment", "onDestroyView mCloseToMinimize $mCloseToMinimize mCloseToFinish $mCloseToFinish mRoomCoreDestroyed $mRoomCoreDestroyed roomCleanInErrorDestroy $roomCleanInErrorDestroy")
        // Reaching here with none of the minimize, finish or destroyed flags set means the view
        // went away without an orderly close. That case is reported, and the room state is reset
        // only when the stored clean-in-error-destroy setting is on.
        if (!mCloseToMinimize && !mCloseToFinish && !mRoomCoreDestroyed) {
            EventReporter.reportRoomPageErrorClose(mRoomInfo.roomIdText)
            if (roomCleanInErrorDestroy) {
                RoomHelper.resetRoomState()
            }
        }
        mFromFloat = false
        mFromCreate = false

        // The anti-kick player lives only as long as the view. After release, the next play call
        // creates a new one.
        mNobleAntiKickMediaPlayer?.release()
        mNobleAntiKickMediaPlayer = null

        // No stay time is reported when mStartTime was never set. Otherwise the stay is measured
        // in server time, e.g. entered at 1000 ms and destroyed at 61000 ms gives 60000 ms.
        val roomInfo = mRoomInfo
        mStartTime?.let {
            val stayTime = TimeFormatHelper.getServerTimeMillis() - it
            val roomIdText = roomInfo.roomIdText
            EventReporter.reportRoomPageStay(mBehaviorReportInfo?.exposureIdValue, roomIdText, mSource, stayTime, mBehaviorReportInfo?.reportInfoValue, mBehaviorReportInfo?.posValue)
        }
        // The base teardown runs last, after every step above that touches mBinding and
        // mContentBinding.
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.logInfo("RoomCoreFragment", "onDetach roomId ${getCurrentRoomId()}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPanelHelper = PanelHelper.Builder(this)
                .addPanelChangeListener { onPanelChange(this@RoomCoreFragment, this) }
                .build()
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logInfo("RoomCoreFragment", "onPause")
        // Page state is reported as hidden on pause and visible on resume, and open panels are
        // reset on pause.
        EventReporter.reportPageState("房间页面", false)
        mPanelHelper?.resetState()
    }

    /**
     * 需要重置清场定时器及监听结果
     *
     * @param ev 点击事件
     */
    fun onReceiveTouchEvent(ev: MotionEvent) {
        mPresenter.resetCleanTimer()
        // The clean timer is reset on every touch, but the clean-screen manager only gets the
        // event while the room has interaction videos. A null or empty list skips it.
        val hasInteractionVideo = !mRoomInfo.videoInteractList.isNullOrEmpty()
        if (hasInteractionVideo) {
            mCleanScreenManage.handleTouchEvent(ev)
        }
    }

    override fun onResume() {
        super.onResume()
        LogHelper.logInfo("RoomCoreFragment", "onResume")
        EventReporter.reportPageState("房间页面", true)
        OperateDialogManager.checkShowOperateDialog(6)
    }

    override fun refreshMemberNum(memberNum: Int) {
        // The count is stored on mRoomInfo first, because the member number manager reads it from
        // there.
        mRoomInfo.memberNum = memberNum
        mMemberNumShowManage.refresh(mRoomInfo)
        checkAutoTranslateOpenGuide()
    }

    override fun showCustomToast(content: String, errorToast: Boolean) {
        // Error toasts get the tips background, while other toasts pass 0 for no background
        // drawable. Both use the same text colour.
        val memberInfo = if (errorToast) TipInfo(content, R.drawable.shape_tips_bg, R.color.c_ffffff)
                         else TipInfo(content, 0, R.color.c_ffffff)
        roomInterface?.showCustomToast(memberInfo)
    }

    override fun showFaceIdAuthDialog() {
        val binding = FourTextBinding.inflate(LayoutInflater.from(context))
        binding.firstTextView.setText(app.log.getString(R.string.room_face_id_auth_title))

        val dialog = PopupDialog.Builder(context, binding.root)
                .setWindowAnim(17)
                .create()
        binding.secondTextView.setOnClickListener { onFaceIdCancelClick(dialog, it) }
        binding.thirdTextView.setOnClickListener { onFaceIdConfirmClick(dialog, this, it) }
        dialog?.show()
    }

    override fun refreshLotteryEntrance(lotteryStatusData: LotteryStatusData?) {
        mContentBinding.lotteryEntranceView.refresh(lotteryStatusData)
    }

    override fun refreshDiscountPackageEntrance(discountPackageEntrance: DiscountPackageEntrance) {
        AppMemoryCache.setDiscountPackageEntrance(discountPackageEntrance)
        // The entrance is cached, then the banner is rebuilt with the existing join config and
        // images plus the new banner picture.
        refreshAdData(mAdBannerAdapter.firstJoinConfig,
                mAdBannerAdapter.imageItems, discountPackageEntrance.bannerPicUrlValue)
    }

    override fun showErrorDialog(failureMsg: String?) {
        // A null or empty message shows no dialog. A detached fragment with no context also shows
        // nothing.
        if (failureMsg.isNullOrEmpty()) {
            return
        }
        val context = context ?: return
        val binding = TwoTextImageBinding.inflate(LayoutInflater.from(context))
        binding.subtitleView.text = failureMsg
        val dialog = PopupDialog.Builder(context, binding.root).create()
        dialog.show()
        binding.titleView.setOnClickListener { onErrorDialogConfirm(dialog, it) }
    }

    override fun showBecomeConsumerLoadMiniGameDialog(auto: Boolean) {
        val binding = ShadowCardBinding3.inflate(layoutInflater)
        binding.tvNotShow.isVisible = auto
        val dialog = PopupDialog.Builder(context, binding.root)
                .setWindowAnim(17)
                .setCancelable(false)
                .create()
        binding.shadowSecond.setOnClickListener { onMiniGameDialogClick0(dialog, this, it) }
        binding.shadowFirst.setOnClickListener { onMiniGameDialogClick1(dialog, this, it) }
        binding.tvNotShow.setOnClickListener { onMiniGameDialogClick2(dialog, it) }
        binding.imageView.setOnClickListener { onMiniGameDialogClick3(dialog, it) }
        dialog.show()
    }

    override fun refreshMemberJoin() {
        // The member list is only refreshed while its dialog is showing. Events that arrive while
        // it is closed are dropped here.
        if (memberListDialog?.isShowing == true) {
            memberListDialog?.refreshMemberJoin()
        }
    }

    override fun refreshMemberLeave(userIdList: List<String>) {
        if (memberListDialog?.isShowing == true) {
            memberListDialog?.refreshMemberLeave(userIdList)
        }
    }

    override fun refreshMemberData() {
        if (memberListDialog?.isShowing == true) {
            memberListDialog?.refreshMemberData()
        }
    }

    override fun refreshFreeBarrageCount() {
        mBinding.inputBar.refreshFreeBarrageCount()
    }

    override fun rankingChange(rankingShowModel: Int, newRanking: Int?, holdingStartTime: Int?, isIm: Boolean) {
        // Without this permission the ranking area is hidden and nothing else is refreshed.
        if (!mRoomInfo.isPermissionOne) {
            mRankingAreaManage.hideRanking()
            return
        }
        // The rocket animation is skipped here, but the ranking is still refreshed. A missing
        // holdingStartTime falls back to the current server time in seconds.
        if (mRoomInfo.statusCode) {
            LogHelper.logInfo("RoomCoreFragment", "rankingChange: in self gaming , skip rocket anim")
            mRankingAreaManage.refreshRankingShow(rankingShowModel, newRanking, holdingStartTime
                    ?: TimeFormatHelper.getServerTimeSeconds().toInt())
            return
        }
        // Models 0 and 1 stop and hide both animation layers. Model 2 plays only for IM-driven
        // changes. Any other value only refreshes the ranking below.
        when (rankingShowModel) {
            1, 0 -> {
                mBinding.svgaAdvanceRankingFg.E()
                mBinding.svgaAdvanceRankingBg.E()
                mBinding.svgaAdvanceRankingFg.isVisible = false
                mBinding.svgaAdvanceRankingBg.isVisible = false
            }

            2 -> if (isIm) {
                LogHelper.logInfo("RoomCoreFragment", "rankingChange show Advance anim")
                // The background plays twice and the foreground once. The foreground's finish
                // callback drives the end handling, and each layer turns visible on its own once
                // its file has loaded.
                mBinding.svgaAdvanceRankingFg.setCallback(FinishListener { onAdvanceRankingEnd(this) })
                SvgaUtils.loadFromPath("svga_room_advance_ranking_bg.svga", object : SvgaUtils.ParseCallback {
                    override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                        mBinding.svgaAdvanceRankingBg.setVideoItem(videoItem)
                        mBinding.svgaAdvanceRankingBg.isVisible = true
                        mBinding.svgaAdvanceRankingBg.setLoops(2)
                        mBinding.svgaAdvanceRankingBg.x()
                    }
                })
                SvgaUtils.loadFromPath("svga_room_advance_ranking_fg.svga", object : SvgaUtils.ParseCallback {
                    override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                        mBinding.svgaAdvanceRankingFg.setVideoItem(videoItem)
                        mBinding.svgaAdvanceRankingFg.setLoops(1)
                        mBinding.svgaAdvanceRankingFg.x()
                        mBinding.svgaAdvanceRankingFg.isVisible = true
                    }
                })
            }
        }
        mRankingAreaManage.refreshRankingShow(rankingShowModel, newRanking, holdingStartTime
                ?: TimeFormatHelper.getServerTimeSeconds().toInt())
    }

    fun refreshApplyStatus(isApplying: Boolean) {
        val userInfo = mRoomInfo.userInfo
        // In interaction status three the applying flag is left untouched and nothing is redrawn.
        if (userInfo?.isInteractionStatusThree == true) {
            return
        }
        // The flag is changed on the shared mRoomInfo, then the whole room info view is redrawn
        // from it.
        mRoomInfo.userInfo?.isInteractionApplying = isApplying
        showRoomInfo(mRoomInfo)
    }

    override fun petRemind(extInfo: RoomPetRemindMsgInfo) {
        mRoomPetManage.show(extInfo)
    }

    override fun playNobleAntiAudio() {
        try {
            // The player is created lazily once and reused on later calls. MediaPlayer.create can
            // return null, and then start is skipped. Any exception is logged rather than thrown,
            // and playback volume is 0.1 on both channels.
            if (mNobleAntiKickMediaPlayer == null) {
                val player = MediaPlayer.create(context, R.raw.room_noble_anti_audio)
                mNobleAntiKickMediaPlayer = player
                player?.let {
                    it.setOnErrorListener { mp, what, extra -> onNobleAudioError(mp, what, extra) }
                    it.setVolume(0.1f, 0.1f)
                }
            }
            mNobleAntiKickMediaPlayer?.start()
        } catch (e: Exception) {
            LogHelper.logError("RoomCoreFragment", "MediaPlay error：" + e.message)
        }
    }
}
