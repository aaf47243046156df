/*
 * A draggable floating call bubble that shows the other member's avatar in either a video or a
 * voice layout, based on the bound call info. bindCallInfo sets visibilities and passes the call
 * type to updateCameraState. updateCameraState caches the last camera state, so callVideo's
 * initState or clearState runs only when that state changes. stopCallTimer clears the video and
 * resets the cache, so the next bind initializes it again. The caller places the bubble and
 * supplies the close action through bindCloseActions.
 */
package com.solvotec.call.weight

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.call.binding.CallVideoBinding2
import app.helper.SizeHelper
import app.image.loadAvatar
import app.log.LogHelper
import com.solvotec.commonbase.dao.resp.CallInfo
import floatview.FloatView
import floatview.FloatViewTouchListener

class CallFloatContainer : FrameLayout, FloatView {
    override var attachedLayoutParams: WindowManager.LayoutParams? = null
    override val horizontalEdgeRange: Int
        get() = SizeHelper.dpToPx(15)
    /**
     * bindCloseActions reads these margins when it places the bubble.
     */
    override var floatMarginEnd: Int = SizeHelper.dpToPx(15)
    override var floatMarginBottom: Int = SizeHelper.dpToPx(150)

    /**
     * Null until bindCallInfo runs; updateEndTime uses it to keep only events for the current
     * peer.
     */
    private var callInfo: CallInfo? = null

    // 缓存上次的状态，避免重复切换UI
    private var lastCameraOpened: Boolean? = null // 初始为null，确保第一次调用一定执行


    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupViews()
    }

    /**
     * Intentionally empty; attaching to a new window has no effect here.
     */
    override fun attachToNewWindow(windowManager: WindowManager?) {}

    /**
     * 更新摄像头打开/关闭状态
     * @param cameraOpened 摄像头是否打开
     * @param rtcUid 对方的rtcUid
     * @param userId 对方userId
     * @param avatarUrl 对方头像url
     */
    private fun updateCameraState(cameraOpened: Boolean, rtcUid: Int, userId: String, avatarUrl: String) {

        // 如果状态未发生变化，直接返回，避免重复操作
        if (lastCameraOpened == cameraOpened) {
            // For example, binding the same video call twice makes the second call return here, so
            // callVideo is not initialized again.
            return
        }
        // 更新缓存状态
        lastCameraOpened = cameraOpened
        // Voice calls pass false, so the first bind of a voice call runs clearState.
        if (cameraOpened) {
            mBinding.callVideo.initState(rtcUid, userId, avatarUrl)
        } else {
            mBinding.callVideo.clearState()
        }
    }

    /**
     * The layout is inflated without a parent on first access, which happens in setupViews during
     * construction, and is then added with addView.
     */
    private val mBinding: CallVideoBinding2 by lazy { CallVideoBinding2.inflate(LayoutInflater.from(context)) }
    private val mFloatViewTouchListener: FloatViewTouchListener by lazy { FloatViewTouchListener() }
    fun bindCloseActions(closeFunc: () -> Unit) {
        // The bubble sits at the bottom-end corner of its parent, offset by floatMarginEnd and
        // floatMarginBottom.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            marginEnd = floatMarginEnd
            bottomMargin = floatMarginBottom
        }
        this.layoutParams = layoutParams

        // Both image2 and image3 trigger the same close action.
        mBinding.image2.setOnClickListener { closeFunc.invoke() }
        mBinding.image3.setOnClickListener { closeFunc.invoke() }
    }

    private fun setupViews() {
        addView(mBinding.root)
        // 设置触摸监听器
        setOnTouchListener(mFloatViewTouchListener)
    }

    fun bindCallInfo(callInfo: CallInfo) {
        this.callInfo = callInfo
        val isVideoCall = callInfo.isVideoCall
        val isMissed = callInfo.isStatusMissed

        mBinding.ivAvatarVideo.loadAvatar(callInfo.otherMember.avatar, roundRadius = 20, loadType = 1)
        mBinding.ivAvatarVoice.loadAvatar(callInfo.otherMember.avatar, loadType = 1)
        // The voice icon shows only for voice calls that were not missed. The call video shows
        // only for video calls that were not missed. The video and voice frames switch on the call
        // type alone.
        mBinding.ivVoiceType.visibility = if (isVideoCall || isMissed) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mBinding.tvFinishedVideo.visibility = if (isMissed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.tvFinishedVoice.visibility = if (isMissed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.callVideo.visibility = if (isVideoCall && !isMissed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.flVideo.visibility = if (isVideoCall) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.flVoice.visibility = if (isVideoCall) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The call type serves as the camera state, so a missed video call still passes true even
        // though callVideo is hidden.
        updateCameraState(isVideoCall, callInfo.otherMember.rtcUid, callInfo.otherMember.identity, callInfo.otherMember.avatar)
    }

    /**
     * 更新结束时间
     * @param userId 对方userId
     * @param endTime 结束时间
     */
    fun updateEndTime(userId: String, endTime: Int) {
        // Returns if no call is bound yet, or if the event belongs to a different user.
        if (callInfo?.otherMember?.identity != userId) return
        // 更新结束时间
        mBinding.callVideo.refreshCoverDismissTime(endTime)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.info("CallFloatContainer", "onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.info("CallFloatContainer", "onDetachedFromWindow")
    }

    fun stopCallTimer(rtcUid: Int) {
        mBinding.callVideo.clearState()
        // After this reset, the next updateCameraState call runs whatever value it gets.
        lastCameraOpened = null
    }
}
