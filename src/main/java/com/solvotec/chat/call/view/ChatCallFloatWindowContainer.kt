/*
 * Shows the current call in a small floating window: it picks one call member from a ChatCallInfo,
 * reduces that member to a CallViewState, and redraws only the parts of the bound layout whose
 * state fields changed. Data flows from buildAndUpdateViewState through buildViewState into
 * updateViewState. updateViewState stores the result in viewState, which later calls diff against
 * and which handleCallFinished and onVideoRenderCompleted read. When the member's rtcUid or video
 * flag changes, the previous member's video is cleared through RtcHelper and the new member's
 * video view is placed in flVideoContainer. The touch listener drags the window once
 * attachToNewWindow has handed it a WindowManager.
 */
package com.solvotec.chat.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import binding.ChatCallFloatWindowBinding
import app.chat.call.CallRole
import app.chat.call.CallViewState
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.commonbase.utils.UserInfoManager
import chat.call.core.ChatCallCoreService
import app.helper.SizeHelper
import app.image.loadAvatar
import app.image.setDebouncedClick
import app.log.LogHelper
import app.rtc.RtcHelper
import window.FloatView
import window.FloatViewTouchListener

class ChatCallFloatWindowContainer : FrameLayout, FloatView {
    /**
     * All three constructors set the same 150dp bottom and 15dp end margins before initView, and
     * bindCloseButtons later copies them into the layout params, so a change to one constructor
     * must be repeated in the other two.
     */
    constructor(context: Context) : super(context) {
        floatMarginBottom = SizeHelper.dpToPx(150)
        floatMarginEnd = SizeHelper.dpToPx(15)
        initView()
    }

    override var floatMarginEnd: Int = 0

    override var floatMarginBottom: Int = 0

    /**
     * The lazy touch listener is already installed by initView, so this call only gives it the
     * WindowManager it uses to move the window.
     */
    override fun attachToNewWindow(windowManager: WindowManager?) {
        touchListener.setWindowManager(windowManager)
    }

    /**
     * Converted from dp again on every read instead of being cached.
     */
    override val horizontalEdgeRange: Int
        get() = SizeHelper.dpToPx(15)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        floatMarginBottom = SizeHelper.dpToPx(150)
        floatMarginEnd = SizeHelper.dpToPx(15)
        initView()
    }

    override var attachedLayoutParams: WindowManager.LayoutParams? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        floatMarginBottom = SizeHelper.dpToPx(150)
        floatMarginEnd = SizeHelper.dpToPx(15)
        initView()
    }

    /**
     * Both lazies are first touched in initView during construction, so the layout is inflated and
     * its root is added as a child before any state update.
     */
    private val binding by lazy { ChatCallFloatWindowBinding.inflate(LayoutInflater.from(context)) }
    private val touchListener by lazy { FloatViewTouchListener() }

    /**
     * Does nothing without a previous state or when the previous state had no video; otherwise
     * clears that member's video, passing true when the old identity is the logged-in user's.
     */
    fun checkClearOldMemberVideo(oldViewState: CallViewState?) {
        oldViewState ?: return
        if (!oldViewState.isVideo) return
        LogHelper.logInfo(
            TAG,
            "checkClearOldMemberVideo oldViewState: $oldViewState"
        )
        RtcHelper.clearVideo(
            oldViewState.rtcUid,
            oldViewState.identity == UserInfoManager.getIdentity()
        )
    }

    fun buildViewState(callInfo: ChatCallInfo): CallViewState {
        val fullVideoRole = ChatCallCoreService.fullVideoMode
        // fullVideoMode decides which member the window should follow, and each branch falls back
        // through the lists in order. Example: with SelfRole and openCameraList [self, A], A is
        // chosen. With CallMemberRole for B, where B has no open camera and C is first in
        // openCameraList, C is chosen.
        val candidate: ChatCallMemberInfo? = when (fullVideoRole) {
            null -> {
                callInfo.openCameraList?.firstOrNull() ?: callInfo.waitingList?.firstOrNull()
                ?: callInfo.bannedCameraList?.firstOrNull()
            }
            is CallRole.SelfRole -> {
                callInfo.openCameraList?.find { it.identity != callInfo.selfInfo.identity }
                    ?: callInfo.openCameraList?.firstOrNull()
                    ?: callInfo.bannedCameraList?.firstOrNull()
            }
            is CallRole.CallMemberRole -> {
                callInfo.openCameraList?.find { it.identity == fullVideoRole.userId }
                    ?: callInfo.openCameraList?.firstOrNull()
                    ?: callInfo.bannedCameraList?.find { it.identity == fullVideoRole.userId }
            }
            // Group, host, multi and all-member roles show the first member with a camera on.
            else -> {
                callInfo.openCameraList?.firstOrNull() ?: callInfo.bannedCameraList?.firstOrNull()
            }
        }
        // When every list is null or empty, the local user is shown.
        val finalMember = candidate ?: callInfo.selfInfo
        // 0 without a full-video role and camera off, 1 with camera on, 2 otherwise
        val roleType = when {
            // Branch order matters: 0 applies only when no full-video role is set, so a set role
            // with the camera off yields 2.
            fullVideoRole == null && finalMember.isVideoOpen().not() -> {
                0
            }
            finalMember.isVideoOpen() -> 1
            else -> 2
        }
        return CallViewState(
            finalMember.identity,
            finalMember.headUrl,
            finalMember.rtcUid,
            roleType,
            callInfo.hasStatusTwo(),
        )
    }

    /**
     * Copies the stored state and forces its last argument to true, keeping identity, avatar, uid
     * and roleType. Passing it through updateViewState means only the blocks that depend on the
     * changed field are redrawn. Does nothing before the first update.
     */
    fun handleCallFinished() {
        val oldState = viewState ?: return
        LogHelper.logInfo(TAG, "handleCallFinished")
        val newViewState = CallViewState(
            oldState.identity,
            oldState.avatarUrl,
            oldState.rtcUid,
            oldState.roleType,
            true
        )
        updateViewState(newViewState)
    }

    /**
     * Baseline for every diff in updateViewState; it is null until the first update, so that
     * update runs every guarded block except possibly the avatar load.
     */
    private var viewState: CallViewState? = null
    fun buildAndUpdateViewState(callInfo: ChatCallInfo) {
        val newViewState = buildViewState(callInfo)
        LogHelper.logDebug(
            TAG,
            "handleCallInfoChange new viewState: $newViewState old viewState: $viewState"
        )
        updateViewState(newViewState)
    }

    fun updateViewState(newViewState: CallViewState) {
        val oldViewState = viewState

        // With no previous state the left side is null, so a null URL on the first update loads no
        // avatar.
        if (oldViewState?.avatarUrl != newViewState.avatarUrl) {
            binding.ivAvatarVideoFg.loadAvatar(newViewState.avatarUrl, width = 50, height = 50, mode = 2)
            binding.ivAvatarVideo.loadAvatar(newViewState.avatarUrl, width = 50, height = 50, mode = 2)
            binding.ivAvatarAudio.loadAvatar(newViewState.avatarUrl, mode = 2)
        }

        if (oldViewState == null || oldViewState.roleType != newViewState.roleType) {
            binding.flAudioMode.visibility =
                if (newViewState.isVideo) View.INVISIBLE else View.VISIBLE
            binding.flVideoMode.visibility =
                if (newViewState.isVideo) View.VISIBLE else View.GONE
        }

        // Also rerun when roleType changes, because these visibilities depend on the video and
        // waiting flags as well as on the connected flag.
        if (oldViewState == null || oldViewState.isConnected != newViewState.isConnected || oldViewState.roleType != newViewState.roleType) {
            binding.ivAudioType.visibility = if (newViewState.hasAudioType && !newViewState.isConnected) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.flVideoContainer.visibility = if (newViewState.isVideo && !newViewState.isConnected) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.tvCallFinishedTipAudio.visibility =
                if (newViewState.isConnected && !newViewState.isVideo) View.VISIBLE else View.GONE
            binding.tvCallFinishedTipVideo.visibility =
                if (newViewState.isConnected && newViewState.isVideo) View.VISIBLE else View.INVISIBLE
            binding.lavWaiting.visibility =
                if (newViewState.isWaiting && !newViewState.isConnected) View.VISIBLE else View.GONE

        }

        // video
        if (oldViewState == null || oldViewState.rtcUid != newViewState.rtcUid || oldViewState.isVideo != newViewState.isVideo) {
            LogHelper.logDebug(
                TAG,
                "handleCallInfoChange rtcUid:${newViewState.rtcUid} video:${newViewState.isVideo}"
            )
            // The container is emptied before the old member is cleared and any new view is added,
            // so two video views never stack inside it.
            binding.flVideoContainer.removeAllViews()
            checkClearOldMemberVideo(oldViewState)

            if (newViewState.isVideo) {
                val identityIsSelf = newViewState.identity == UserInfoManager.getIdentity()
                val videoInfo = RtcHelper.getVideoView(
                    newViewState.rtcUid,
                    identityIsSelf,
                    true
                )
                LogHelper.logInfo(TAG, "handleCallInfoChange videoInfo: $videoInfo")
                // When no video view is returned, the container stays empty and the foreground
                // avatar keeps its previous visibility.
                if (videoInfo != null) {
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    binding.flVideoContainer.addView(videoInfo.videoView, lp)
                    if (!identityIsSelf) {
                        RtcHelper.stopVideoOfUid(newViewState.rtcUid)
                    }
                    // The foreground avatar covers the video until the first frame renders. If
                    // rendering is not yet complete, onVideoRenderCompleted hides the avatar
                    // later.
                    binding.ivAvatarVideoFg.visibility = if (videoInfo.renderComplete) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }


        // Assigned last so that every comparison above, and checkClearOldMemberVideo, sees the
        // previous state.
        viewState = newViewState

    }

    /**
     * Replaces this view's layout params with bottom-end gravity and the margins set at
     * construction. Both close icons call the same callback through debounced clicks.
     */
    fun bindCloseButtons(closeFunc: () -> Unit) {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM or Gravity.END
        lp.marginEnd = floatMarginEnd
        lp.bottomMargin = floatMarginBottom
        layoutParams = lp

        binding.ivCloseVideo.setDebouncedClick {
            closeFunc()
        }
        binding.ivCloseAudio.setDebouncedClick {
            closeFunc()
        }
    }

    fun initView() {
        addView(binding.root)
        setOnTouchListener(touchListener)
    }

    /**
     * Ignores render callbacks for any uid other than the current state's, for example a late
     * frame from a member who has already been swapped out, or any callback arriving before the
     * first update.
     */
    fun onVideoRenderCompleted(rtcUid: Int) {
        LogHelper.logInfo(TAG, "onVideoRenderCompleted rtcUid: $rtcUid")
        if (viewState?.rtcUid != rtcUid) {
            LogHelper.logInfo(
                TAG,
                "onVideoRenderCompleted rtcUid${rtcUid} not match currentViewStateRtcUid:${viewState?.rtcUid}"
            )
            return
        }
        binding.ivAvatarVideoFg.visibility = View.INVISIBLE
    }

    companion object {
        const val TAG = "ChatCallFloatWindowContainer"
    }
}
