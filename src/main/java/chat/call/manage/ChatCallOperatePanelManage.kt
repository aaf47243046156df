/*
 * Drives the bottom operate panel of the full-screen call screen. It draws PageOperatePanelState
 * changes onto the binding's views, slides the panel in and out, and shows camera and
 * video-duration tips. isPanelShown and autoExitStartTime are shared by animatePanel, handleTouch,
 * restartDismissTimer and checkAutoHide: in group calls the panel auto-hides once 5 s pass without
 * the timer being restarted. The expected order is buildViewState first, which sets isGroupCall,
 * then renderViewState, which starts that timer. Each updateVideoDurationText call then runs
 * checkAutoHide and syncClickable. The container is kept clickable only while the panel is hidden,
 * so a tap brings the panel back.
 */
package chat.call.manage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.ChatCallFullScreenBinding
import app.call3.CallTaskHost
import app.chat.call.CallRole
import app.chat.call.PageOperatePanelState
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.image.setDebouncedClick
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import app.tip.TipStyle
import app.util2.SpanBuilder
import chat.call.core.ChatCallCoreService
import com.solvotec.commonbase.dao.resp.ChatCallInfo

@SuppressLint("ClickableViewAccessibility")
class ChatCallOperatePanelManage(
    val chatCallAbilitySupport: CallTaskHost,
    val mBinding: ChatCallFullScreenBinding = chatCallAbilitySupport.getCallState()
) {


    var viewState: PageOperatePanelState? = null // 底部操作面板的ViewState
        private set
    private var isGroupCall: Boolean = false // 是否是群组通话
    private var autoExitStartTime: Long? = null // 自动退出的开始时间戳(如果null则不会自动退出)
    /**
     * Set when the video-duration tip is shown; updateVideoDurationText hides the tip once 5 s
     * have passed since this time.
     */
    private var lastShowTime = 0L

    private var arrowAnimator: ObjectAnimator? = null // 切换摄像头按钮旋转动画
    private var showAnimator: AnimatorSet? = null // 显示动画
    private var hideAnimator: AnimatorSet? = null // 隐藏动画

    /**
     * Starts true and is changed only by animatePanel, at the start of the animation rather than
     * when it ends.
     */
    private var isPanelShown = true // 底部操作面板是否显示

    init {
        // ON_DESTROY clears the view state and cancels the animators. isPanelShown and
        // autoExitStartTime are left as they are.
        chatCallAbilitySupport.getLifecycle2().addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event === Lifecycle.Event.ON_DESTROY) {
                    resetState()
                }
            }
        })
        // Tapping the container only reopens a hidden panel; taps while it is shown do nothing
        // here.
        mBinding.containerLayout.setDebouncedClick {
            if (isPanelShown) {
                return@setDebouncedClick
            }
            forceShow()
        }
        mBinding.containerLayout.setOnTouchListener { _, event ->
            handleTouch(event)
            // Returning false leaves the touch unconsumed, so the debounced click above still
            // fires after handleTouch has seen it.
            false
        }
        // Non-clickable matches the initial isPanelShown = true; syncClickable keeps the two in
        // step afterwards.
        setPanelClickable(false)
    }

    /**
     * 根据视频时长添加图标
     */
    val tipStyle: TipStyle by lazy(LazyThreadSafetyMode.NONE) { TipStyle(getString(R.string.chat_field)) }

    /**
     * 显示时长不足以切换视频通话提示
     */
    fun showVideoDurationTip() {
        LogHelper.logInfo(TAG, "showVideoDurationTip")
        // The tip is not shown while the panel is sliding in or out.
        val enterAnim = showAnimator
        if (enterAnim?.isRunning == true) {
            return
        }
        val exitAnim = hideAnimator
        if (exitAnim?.isRunning == true) {
            return
        }
        // A missing view state counts as -1, so no tip appears before a duration is known.
        val videoDuration = viewState?.videoDuration ?: -1
        if (videoDuration < 0) {
            return
        }
        lastShowTime = System.currentTimeMillis()
        mBinding.cgVideoDurationTip.visibility = View.VISIBLE
        // Moves the group auto-hide start forward so the panel stays up while the tip is visible;
        // this does nothing until renderViewState has started the timer.
        restartDismissTimer()
    }

    /**
     * 显示添加时长提示
     */
    fun showVideoShareTip() {
        LogHelper.logInfo(TAG, "showVideoDurationSharedTip")
        mBinding.tvCameraTip.text = getString(R.string.chat_field2)
        mBinding.cgCameraTip.visibility = View.VISIBLE
        // forceShow restarts the timer through animatePanel(true), so only the already-shown case
        // needs an explicit restart.
        if (!isPanelShown) {
            forceShow()
        } else {
            restartDismissTimer()
        }
    }

    /**
     * 旋转切换摄像头按钮
     */
    fun rotateArrow() {
        val available = viewState?.switchCameraAvailable == true
        if (!available) {
            return
        }
        if (arrowAnimator?.isRunning == true) { //动画还没有结束，屏蔽切换指令
            return
        }
        ChatCallCoreService.switchCamera()
        // The animator is built once and reused (rotation 180° to 0° over 300 ms). resetState
        // discards it, so the next call builds a new one.
        if (null == arrowAnimator) {
            arrowAnimator =
                ObjectAnimator.ofFloat(mBinding.imageTwelve, "rotation", 180f, 0f)
                    .setDuration(300)
        }
        arrowAnimator?.start()
    }

    /**
     * 更新视频时长不足相关的文本信息
     */
    fun updateVideoDurationLack(duration: Int) {
        LogHelper.info(TAG, "updateVideoDurationLackContent duration: $duration")
        // Builds the camera tip text from the formatted duration, the tipStyle image and a click
        // span whose tap stops the call.
        SpanBuilder.FACTORY.create(mBinding.tvCameraTip)
            .append(String.format(getString(R.string.chat_field3), duration))
            .appendImage(tipStyle)
            .appendClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    chatCallAbilitySupport.stopCall()
                }
            })
            .create4()
        // Unlike showVideoShareTip, an already-shown panel does not restart the dismiss timer
        // here. checkAutoHide keeps calling this method while a lack value exists, so the panel
        // stays shown anyway.
        if (!this.isPanelShown) {
            forceShow()
        }
        mBinding.cgCameraTip.visibility = View.VISIBLE
    }

    /**
     * 切换镜头模式
     */
    fun toggleOperateMode() {
        val state = viewState ?: return
        val showMode = state.fullScreenMemberShowMode ?: return
        val callInfo = chatCallAbilitySupport.getCallInfo() ?: return
        // Member view switches to host view only when at least two cameras are open. Host view and
        // every other mode switch to the peer member. For example, with one entry in
        // openCameraList the method returns without changing the mode.
        val newShowMode = when (showMode) {
            is CallRole.CallMemberRole -> {
                // A null camera list counts as zero.
                val count = callInfo.openCameraList?.size ?: 0
                if (count < 2) {
                    return
                }
                CallRole.CallHostRole()
            }
            is CallRole.CallHostRole -> {
                CallRole.CallMemberRole(callInfo.peerMemberId)
            }
            // The other multi-member layouts go back to the peer member too.
            else -> CallRole.CallMemberRole(callInfo.peerMemberId)
        }
        chatCallAbilitySupport.setCallMode(newShowMode)
    }

    /**
     * 设置操作面板点击区域是否可以点击
     */
    fun setPanelClickable(clickAble: Boolean) {
        LogHelper.logInfo(TAG, "changeOperatePanelClickable clickAble：$clickAble")
        mBinding.containerLayout.isClickable = clickAble
    }

    /**
     * 根据操作面板的显示设置操作面板点击区域是否可以点击
     */
    fun syncClickable() {
        // Clickable should always be the inverse of isPanelShown. For example, shown = true and
        // clickable = false already match (true == true), so nothing changes.
        if (this.isPanelShown == mBinding.containerLayout.isClickable.not()) {
            return
        }
        setPanelClickable(this.isPanelShown.not())
    }

    /**
     * 检查组通话自动隐藏
     */
    fun checkAutoHide() {
        val state = this.viewState ?: return
        // Only a shown panel in a group call is auto-hidden. A pending duration-lack value takes
        // priority: it refreshes the lack tip instead of hiding the panel.
        if (this.isPanelShown && this.isGroupCall) {
            val extraTime = this.getVideoDurationLackSeconds(state)
            if (extraTime > 0) {
                updateVideoDurationLack(extraTime)
            } else if (System.currentTimeMillis() - (this.autoExitStartTime
                    ?: System.currentTimeMillis()) >= 5000
            ) {
                this.forceHide()
            }
        }
    }

    /**
     * 初始化构建ViewState
     */
    fun buildViewState(callInfo: ChatCallInfo): PageOperatePanelState {
        // This flag counts open plus banned cameras. It is not the same as the view-state flag
        // below, which needs callInfo.isGroupCall and more than one open camera.
        this.isGroupCall = callInfo.openCameraCount + callInfo.bannedCameraCount > 1
        return PageOperatePanelState(
            false,
            callInfo.selfInfo.isMikeEnabled(),
            ChatCallCoreService.isRtcReady(),
            callInfo.selfInfo.isCameraEnabled(),
            callInfo.selfInfo.isCameraEnabled(),
            ChatCallCoreService.hasPendingNotice(),
            (callInfo.availableVideoDuration / 60).toInt(),
            callInfo.isGroupCall && callInfo.openCameraCount > 1,
            ChatCallCoreService.fullVideoMode
        )
    }

    /**
     * 重置状态
     */
    fun resetState() {
        // With viewState null, the next renderViewState reapplies every view, and the animators
        // are rebuilt when next needed.
        viewState = null
        arrowAnimator?.cancel()
        showAnimator?.cancel()
        hideAnimator?.cancel()
        arrowAnimator = null
        showAnimator = null
        hideAnimator = null
    }

    /**
     * 执行底部操作面板开关动画，不会执行自动隐藏
     */
    fun animatePanel(show: Boolean) {
        LogHelper.logInfo(TAG, "doOperatePanelAnim show：$show")
        // The flag is set before the animation runs, so isPanelShown reflects the target state
        // while the slide is still in progress.
        this.isPanelShown = show
        if (show) {
            restartDismissTimer()
            if (null == this.showAnimator) {
                // Sliding in moves layerTwo from -100 dp and layerOne from +210 dp to 0 while
                // imageThree and imageThirteen fade in. The hide set below reverses each of these
                // over the same 300 ms.
                val translationY = ObjectAnimator.ofFloat(
                    mBinding.layerTwo, "translationY", -SizeHelper.dpToPx(100).toFloat(), 0.0f
                )
                val translationY1 = ObjectAnimator.ofFloat(
                    mBinding.layerOne, "translationY", SizeHelper.dpToPx(210).toFloat(), 0.0f
                )
                val alpha = ObjectAnimator.ofFloat(mBinding.imageThree, "alpha", 0.0f, 1.0f)
                val alpha1 = ObjectAnimator.ofFloat(mBinding.imageThirteen, "alpha", 0.0f, 1.0f)
                val animatorSet = AnimatorSet()
                this.showAnimator = animatorSet
                animatorSet.playTogether(
                    translationY, translationY1, alpha, alpha1
                )
                this.showAnimator?.duration = 300L
            }
            this.showAnimator?.pause()
            this.showAnimator?.start()
        } else {
            if (null == this.hideAnimator) {
                val translationY = ObjectAnimator.ofFloat(
                    mBinding.layerTwo, "translationY", 0.0f, -SizeHelper.dpToPx(100).toFloat()
                )
                val translationY1 = ObjectAnimator.ofFloat(
                    mBinding.layerOne, "translationY", 0.0f, SizeHelper.dpToPx(210).toFloat()
                )
                val alpha = ObjectAnimator.ofFloat(mBinding.imageThirteen, "alpha", 1.0f, 0.0f)
                val alpha1 = ObjectAnimator.ofFloat(mBinding.imageThree, "alpha", 1.0f, 0.0f)
                val animatorSet = AnimatorSet()
                this.hideAnimator = animatorSet
                animatorSet.playTogether(
                    translationY, translationY1, alpha, alpha1
                )
                this.hideAnimator?.duration = 300L
            }
            this.hideAnimator?.pause()
            this.hideAnimator?.start()
        }
    }

    /**
     * 强制隐藏底部操作面板
     */
    fun forceHide() {
        LogHelper.logInfo(TAG, "forceHideOperatePanel")
        val exitAnimator = this.hideAnimator
        // While the hide animation runs, this returns before clearing the tips.
        if (exitAnimator?.isRunning == true) {
            LogHelper.logWarn(TAG, "forceHideOperatePanel exit anim running")
            return
        }
        this.showAnimator?.cancel()
        // The tips are cleared even when the panel is already hidden; only the slide-out is
        // skipped.
        mBinding.cgVideoDurationTip.visibility = View.GONE
        mBinding.cgCameraTip.visibility = View.GONE
        if (!this.isPanelShown) {
            return
        }
        this.animatePanel(false)
    }

    /**
     * 强制显示底部操作面板
     */
    fun forceShow() {
        LogHelper.logInfo(TAG, "forceShowOperatePanel")
        val enterAnimator = this.showAnimator
        if (enterAnimator?.isRunning == true) {
            LogHelper.logWarn(TAG, "forceShowOperatePanel enter anim running")
            return
        }
        this.hideAnimator?.cancel()
        // There is no isPanelShown check, so an already-shown panel replays the slide-in from its
        // offset start values.
        this.animatePanel(true)
    }

    /**
     * 是否显示视频将要到期的提示
     */
    fun getVideoDurationLackSeconds(operatePanelViewState: PageOperatePanelState): Int {
        // Returns 0 unless the camera is on and videoDuration is at most 120; for example, 121
        // returns 0. Past those checks, it returns the core service's lack value (or 0) only when
        // nobody is sharing video duration or the sharer is the current user.
        if (!operatePanelViewState.cameraOpening) {
            return 0
        }
        if (operatePanelViewState.videoDuration > 120) {
            return 0
        }
        val callInfo = chatCallAbilitySupport.getCallInfo() ?: return 0
        // 不是分享者，或者分享者是自己
        val shareUserId = callInfo.shareVideoUserId
        if (shareUserId.isNullOrEmpty() || shareUserId == callInfo.selfInfo.identity) {
            return ChatCallCoreService.videoDurationLack ?: 0
        }
        return 0
    }

    /**
     * 更新视频时长
     */
    fun updateVideoDurationText(startTime: Long?) {
        // A null or zero start time shows the same placeholder. Otherwise the elapsed time is
        // clamped at 0, so a start time in the future shows zero instead of a negative value.
        mBinding.textSeven.text = if (startTime == null) {
            getString(R.string.chat_field4)
        } else if (startTime == 0L) {
            getString(R.string.chat_field4)
        } else {
            val time = TimeFormatHelper.getStringTodayBySecond(
                maxOf(TimeFormatHelper.getCurrentTime() - startTime, 0L)
            )
            "${getString(R.string.chat_field5)} $time"
        }
        // Hides the duration tip 5 s after showVideoDurationTip last showed it.
        if (mBinding.cgVideoDurationTip.visibility == View.VISIBLE
            && System.currentTimeMillis() - lastShowTime >= 5 * 1000
        ) {
            mBinding.cgVideoDurationTip.visibility = View.GONE
        }
        // Each duration-text update also drives group auto-hide and keeps clickability in step
        // with the panel.
        checkAutoHide()
        syncClickable()
    }

    fun renderViewState(newViewState: PageOperatePanelState) {
        val fullScreenMultipleMemberChangeModelAble =
            viewState?.fullScreenMultipleMemberChangeModelAble
        // Every block here updates a view only when its field differs from the previous state.
        // After resetState, or on the first render, viewState is null and every view is set.
        if (null == fullScreenMultipleMemberChangeModelAble || fullScreenMultipleMemberChangeModelAble != newViewState.fullScreenMultipleMemberChangeModelAble) {
            mBinding.ivVideoShowMode.visibility =
                if (newViewState.fullScreenMultipleMemberChangeModelAble) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        val operatePageShowMode = viewState?.fullScreenMemberShowMode
        if (operatePageShowMode == null || operatePageShowMode != newViewState.fullScreenMemberShowMode) {
            val operatePanelIconRes =
                when (newViewState.fullScreenMemberShowMode) {
                    is CallRole.CallMemberRole -> {
                        R.drawable.icon_chat_call_single
                    }
                    is CallRole.CallHostRole -> {
                        R.drawable.icon_chat_call_more
                    }
                    else -> {
                        null
                    }
                }
            if (operatePanelIconRes != null) {
                mBinding.ivVideoShowMode.setImageResource(operatePanelIconRes)
            }
        }
        if (null == viewState || viewState?.mikeOpening != newViewState.mikeOpening) {
            mBinding.imageNine.setImageResource(if (newViewState.mikeOpening) R.drawable.voice_allow else R.drawable.voice_disallow)
        }
        if (null == viewState || viewState?.mikeSpeaker != newViewState.mikeSpeaker) {
            mBinding.imageEleven.setImageResource(if (newViewState.mikeSpeaker) R.drawable.hide_allow else R.drawable.hide_disallow)
        }
        if (null == viewState || viewState?.cameraOpening != newViewState.cameraOpening) {
            mBinding.imageFour.setImageResource(if (newViewState.cameraOpening) R.drawable.icon_chat_eye else R.drawable.pupil)
            mBinding.ivCameraVipLabel.visibility =
                if (newViewState.cameraOpening) View.GONE else View.VISIBLE
        }
        if (null == viewState || viewState?.switchCameraAvailable != newViewState.switchCameraAvailable) {
            mBinding.imageTwelve.setImageResource(
                if (newViewState.switchCameraAvailable) R.drawable.camera_disallow else R.drawable.camera_click_disallow
            )
            mBinding.textSix.setTextColor(
                getColor(
                    if (newViewState.switchCameraAvailable) R.color.chat_color_ffffff else R.color.color_acacac
                )
            )
        }
        if (null == viewState || viewState?.unReadMsgTip != newViewState.unReadMsgTip) {
            mBinding.civUnreadMsgTip.visibility =
                if (newViewState.unReadMsgTip) View.VISIBLE else View.GONE
        }
        if (null == viewState || viewState?.videoDuration != newViewState.videoDuration) {
            // A negative duration blanks the text instead of formatting it.
            mBinding.textEight.text = if (newViewState.videoDuration < 0) {
                ""
            } else {
                String.format(getString(R.string.chat_field6), newViewState.videoDuration)
            }
        }
        // The auto-hide timer starts on the first render after isGroupCall becomes true. Once set
        // it is never cleared here; restartDismissTimer only moves it forward.
        if (this.autoExitStartTime == null && this.isGroupCall) {
            LogHelper.logInfo(TAG, "handleOperatePanelViewStateChangle createAutoExitAnim")
            this.autoExitStartTime = System.currentTimeMillis()
        }
        // The new state is stored last so that every comparison above uses the old state.
        this.viewState = newViewState
    }

    fun handleTouch(event: MotionEvent?) {
        if (event == null) return
        // Only an ACTION_DOWN while the panel is shown counts as activity; other actions and
        // touches on a hidden panel leave the timer alone.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!this.isPanelShown) {
                return
            }
            this.restartDismissTimer()
        }
    }

    fun restartDismissTimer() {
        LogHelper.logInfo(TAG, "restartDismissStartTime")
        // Does nothing until renderViewState has started the group auto-hide timer, so non-group
        // calls are never affected.
        if (null == this.autoExitStartTime) {
            return
        }
        this.autoExitStartTime = System.currentTimeMillis()
    }

    companion object {

        const val TAG = "ChatCallOperatePanelManage"
    }
}
