/*
 * Shows one room member's video tile: avatar images and a cover, the RTC video view, and an
 * overlay with index, nickname, status tag, gift score and a speaking animation. initVideo loads
 * the images and calls refreshVideo for the overlay. It then puts the view from RtcHelper in place
 * and uses that view's state to decide whether the cover and mosaic show. refreshVideo can also be
 * called alone on later member updates. The cover stays until videoRenderComplete runs, either
 * directly or through firstVideoFrame with a matching uid. A viewScope coroutine times the mosaic
 * layer, and refreshCoverDismissTime can restart it.
 */
package com.solvotec.room.weight

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import databinding.ProfileCardBinding
import ext.isNotNullOrEmpty
import app.common.flow.viewScope
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.image.loadUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rtc.RtcHelper
import app.log.LogHelper
import app.log.getColor

class RoomVideoView : FrameLayout {
    private var memberInfo: RoomMember? = null
    /**
     * Identity of the member sharing the screen in the room, as last passed to refreshVideo; null
     * or empty means no one is sharing.
     */
    private var mScreenShareUserId: String? = null
    /**
     * Public so that HideSpeakingAnimListener can hide lavSpeaking; every constructor assigns it
     * through initLayout.
     */
    lateinit var mBinding: ProfileCardBinding
    /**
     * The listener attached to lavSpeaking, kept so it can be removed before a new one is added or
     * when the view is destroyed.
     */
    private var speakingAnim : AnimatorListenerAdapter? = null
    /**
     * Only one mosaic countdown runs at a time; starting a new one cancels the old one.
     */
    private var coverDismissJob : Job? = null
    /**
     * Mosaic end time in seconds; the code multiplies it by 1000 to compare it with server time in
     * milliseconds.
     */
    private var coverDismissTime : Int = 0
    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    private fun initLayout() {
        mBinding = ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun refreshCover(gone: Boolean) {
        mBinding.ivCover.visibility = if (gone) GONE else VISIBLE
        LogHelper.logInfo("RoomVideoView", "refreshCover ${memberInfo?.identityValue} $gone")
    }

    // 在剩余时间内显示马赛克层，到时后隐藏
    private fun refreshCoverDismissJob(ms : Long) {
        // A remaining time of zero or less returns at once, so any running countdown and the
        // mosaic's current visibility stay unchanged.
        if (ms <= 0) return
        coverDismissJob?.cancel()
        coverDismissJob = viewScope.launch {
            mBinding.cgMosaic.visibility = VISIBLE
            delay(ms)
            mBinding.cgMosaic.visibility = GONE
        }
    }

    fun initVideo(
        memberInfo: RoomMember,
        inFloatMode: Boolean = false,
        openGiftScore: Boolean = false,
        screenShareUserId : String? = null
    ) {
        val isLocalVideo = memberInfo.identityValue == UserInfoManager.getIdentity()
        mBinding.bgVideo.loadUrl(memberInfo.headUrlValue, SizeHelper.dp2px(72), SizeHelper.dp2px(180), cornSize = 20f)
        mBinding.ivCover.loadUrl(memberInfo.headUrlValue, SizeHelper.dp2px(72), SizeHelper.dp2px(180), cornSize = 20f)
        mBinding.commonAvatar.setData(memberInfo.headUrlValue)
        // refreshVideo runs before this.memberInfo is replaced, so it compares the new member's
        // screen-sharing flag with the previous member's flag.
        refreshVideo(memberInfo, inFloatMode, openGiftScore, screenShareUserId)
        this.memberInfo = memberInfo
        // The old video view is removed first; if RtcHelper returns null, the tile keeps only its
        // images and overlay, and the cover and mosaic are left as they were.
        mBinding.flVideo.removeAllViews()
        val videoView = RtcHelper.getVideoView(memberInfo.uid, isLocalVideo,memberInfo.isScreenSharing)
        if(videoView == null){
            return
        }
        mBinding.flVideo.addView(
            videoView.videoView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        coverDismissTime = videoView.mosaicEndTime
        // Example: a mosaicEndTime of 1000 s and a server time of 995000 ms give 5000 ms, so the
        // mosaic shows for five seconds; an end time already passed gives zero or less and starts
        // no job.
        val coverDismissTimeMs = videoView.mosaicEndTime * 1000L - TimeFormatHelper.serverTimeMillis
        // If the video view has already rendered, the cover is hidden now; otherwise it stays
        // until videoRenderComplete.
        refreshCover(videoView.renderComplete)
        mBinding.flVideo.visibility = VISIBLE
        mBinding.cgScreenSharingTip.visibility =
            if (memberInfo.isScreenSharing && memberInfo.identityValue == UserInfoManager.getIdentity()) VISIBLE else GONE
        if (!isLocalVideo) {
            RtcHelper.stopVideoOfUid(memberInfo.uid)
        }
        refreshCoverDismissJob(coverDismissTimeMs)
    }

    fun isScreenSharing(): Boolean {
        return mScreenShareUserId.isNotNullOrEmpty()
    }

    /**
     * 刷新Cover消失时间
     */
    fun refreshCoverDismissTime(mosaicEndTime : Int) {
        coverDismissTime = mosaicEndTime
        // Uses the same formula as initVideo, so a new end time restarts the countdown from the
        // current server time.
        val coverDismissTimeMs = mosaicEndTime * 1000L - TimeFormatHelper.serverTimeMillis
        refreshCoverDismissJob(coverDismissTimeMs)
    }

    fun refreshVideo(
        memberInfo: RoomMember,
        isFloatMode: Boolean = false,
        openGiftScore: Boolean = false,
        screenShareUserId: String?
    ) {
        // The source is set on the first call and whenever the screen-sharing flag changes, so
        // repeated refreshes with the same flag leave it alone.
        if (this.memberInfo == null || this.memberInfo!!.isScreenSharing != memberInfo.isScreenSharing) {
            RtcHelper.setVideoSource(
                memberInfo.uid,
                memberInfo.identityValue == UserInfoManager.getIdentity(),
                memberInfo.isScreenSharing
            )
        }
        this.memberInfo = memberInfo
        mScreenShareUserId = screenShareUserId
        mBinding.cgScreenSharingTip.visibility =
            if (memberInfo.isScreenSharing && memberInfo.identityValue == UserInfoManager.getIdentity()) VISIBLE else GONE
        // 是否是窗口模式，窗口模式隐藏序号、昵称及状态等信息
        if (isFloatMode) {
            mBinding.tvIndex.visibility = GONE
            mBinding.tvNickname.visibility = GONE
            mBinding.ivStatusTag.visibility = GONE
            mBinding.lavSpeaking.visibility = GONE
            mBinding.tvGiftScore.visibility = GONE
            mBinding.ivScreenSharing.visibility = GONE
            return
        } else if (memberInfo.identityValue == screenShareUserId && memberInfo.identityValue != UserInfoManager.getIdentity()) {
            // 他人正在共享屏幕
            mBinding.tvIndex.visibility = GONE
            mBinding.tvNickname.visibility = GONE
            mBinding.ivScreenSharing.visibility = GONE
            mBinding.ivStatusTag.visibility = GONE
            mBinding.lavSpeaking.visibility = GONE
            mBinding.tvGiftScore.visibility = GONE
            return
        }
        mBinding.ivScreenSharing.visibility = if (memberInfo.isScreenSharing) VISIBLE else GONE
        mBinding.tvIndex.visibility = VISIBLE
        mBinding.tvIndex.text = memberInfo.interactIndexValue.toString()
        mBinding.tvIndex.setTextColor(getColor(if (memberInfo.isPrivileged()) 2131100058 else 2131101104))
        mBinding.tvIndex.setBackgroundResource(if (memberInfo.isPrivileged()) 2131231592 else 2131231593)
        // 状态：禁言 > 可申请发言=举手 > 发言
        mBinding.ivStatusTag.visibility = if(memberInfo.isMikeBanned() || memberInfo.hasVoiceCode()) VISIBLE else GONE
        mBinding.ivStatusTag.setImageResource(if (!memberInfo.isMikeBanned() && memberInfo.hasVoiceCode())
            2131232662 else 2131232722)
        mBinding.tvGiftScore.visibility = if (openGiftScore) VISIBLE else GONE
        mBinding.tvGiftScore.text = memberInfo.giftScoreValue.toString()
        // For a member who is not banned, lavSpeaking is left alone, so an animation already
        // playing keeps running.
        if (memberInfo.isMikeBanned()) {
            mBinding.lavSpeaking.visibility = GONE
        }
        mBinding.tvNickname.visibility = VISIBLE
        mBinding.tvNickname.text = memberInfo.displayName
        mBinding.tvNickname.setTextColor(getColor(if (memberInfo.isVip()) 2131100671 else 2131101104))
    }

    fun screenSharingButNotSelf(): Boolean {
        // True only when someone is sharing and the sharer is not the local user.
        return isScreenSharing() && mScreenShareUserId != UserInfoManager.getIdentity()
    }

    fun showSpeakingAnim() {
        // Posted, so the checks read the view's state when the runnable runs, not when the method
        // is called.
        post {
            val user = memberInfo
            // A hidden nickname means float mode or another user's screen share, where the overlay
            // is suppressed.
            if (mBinding.tvNickname.visibility != VISIBLE || user == null || user.isMikeBanned()) {
                return@post
            }
            // A visibility other than GONE means an animation is still showing;
            // HideSpeakingAnimListener sets GONE when it ends, which allows this method to run
            // again.
            if (mBinding.lavSpeaking.visibility != GONE) {
                return@post
            }
            if (screenSharingButNotSelf()) {
                return@post
            }
            // Removing the old listener keeps just one hide listener attached across repeated
            // calls.
            if (speakingAnim != null) {
                mBinding.lavSpeaking.removeAnimatorListener(speakingAnim)
                speakingAnim = null
            }
            speakingAnim = HideSpeakingAnimListener(this)
            mBinding.lavSpeaking.addAnimatorListener(speakingAnim)
            mBinding.lavSpeaking.setRepeatCount(1)
            // Cancelling before playing restarts the animation from the start.
            mBinding.lavSpeaking.cancelAnimation()
            mBinding.lavSpeaking.playAnimation()
            mBinding.lavSpeaking.visibility = VISIBLE
        }
    }

    fun destroy() {
        if (speakingAnim != null) {
            mBinding.lavSpeaking.removeAnimatorListener(speakingAnim)
        }
        mBinding.lavSpeaking.cancelAnimation()
    }

    fun firstVideoFrame(uid: Int) {
        // Frame events for other uids are ignored, so only this member's first frame hides the
        // cover.
        if (memberInfo != null && memberInfo!!.uid == uid) {
            videoRenderComplete()
        }
    }

    fun videoRenderComplete() {
        LogHelper.logInfo("RoomVideoView", "videoRenderComplete")
        refreshCover(true)
    }
}
