/*
 * Shows one call participant's video in a frame, with the participant's avatar as a background and
 * as a cover drawn over it. initState binds a participant by RTC uid: it moves that uid's video
 * view from RtcHelper into the container and reads the mosaic end time. The cover stays until that
 * server time in seconds has passed, removed either by hideCover once rendering is complete or by
 * a coroutine timer. refreshJob is the single shared timer, and a new timer, clearState and
 * detaching from the window each cancel it.
 */
package com.solvotec.call.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import viewbinding.CallVideoBinding
import app.common.flow.viewScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.helper.TimeFormatHelper
import app.image.loadUrl
import app.log.LogHelper
import app.rtc.RtcHelper
import com.solvotec.commonbase.utils.UserInfoManager

class CallVideoView : FrameLayout {
    companion object {
        const val TAG = "CallVideoView"
    }

    /**
     * Every constructor calls initBinding, so this is set before any other method can run.
     */
    private lateinit var mBinding: CallVideoBinding
    /**
     * initState compares against this to skip rebinding the same uid, and clearState resets it to
     * null.
     */
    var currentBindRtcUid: Int? = null
        private set
    var currentBindUserId: String? = null
        private set
    private var refreshJob: Job? = null
    /**
     * Server time in seconds before which the cover must stay. It is 0 until a video is bound,
     * which lets hideCover hide at once.
     */
    private var mosaicEndTime = 0

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    fun clearState() {
        LogHelper.logInfo(TAG, "cleaState")
        currentBindRtcUid = null
        refreshJob?.cancel()
        mBinding.videoContainer.removeAllViews()
    }

    fun hideCover() {
        // Keeps the cover while the end time is still ahead; for example, end 1000 and now 990
        // gives 10 > 0, so it returns.
        if (mosaicEndTime - TimeFormatHelper.getServerTimeSeconds() > 0) {
            return
        }
        mBinding.ivCoverAvatar.isVisible = false
    }

    fun initBinding() {
        mBinding = CallVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initState(uid: Int, userId: String, avatar: String) {
        LogHelper.logInfo(TAG, "initState uid:$uid currentUid:$currentBindRtcUid")
        // Rebinding the uid already shown is skipped, so its video view is not torn down and added
        // again.
        if (currentBindRtcUid != null && currentBindRtcUid == uid) {
            return
        }
        currentBindRtcUid = uid
        currentBindUserId = userId
        mBinding.ivBgAvatar.loadUrl(avatar, 20)
        mBinding.ivCoverAvatar.loadUrl(avatar, 20)
        // The uid counts as the local user when its decimal text contains the local identity
        // string.
        val isMe = uid.toString().contains(UserInfoManager.getIdentity())
        mBinding.videoContainer.removeAllViews()
        val videoInfo = RtcHelper.getVideoView(uid, isMe, false)
        if (videoInfo != null) {
            val videoView = videoInfo.videoView
            val parent = videoView.parent
            // A view can have only one parent, and addView throws if it already has one, so it is
            // first removed from any earlier container.
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mBinding.videoContainer.addView(videoView, layoutParams)
            LogHelper.logInfo(TAG, "initState mosaicEndTime:${videoInfo.mosaicEndTime}")
            // Stored before hideCover so that the check uses this participant's end time.
            mosaicEndTime = videoInfo.mosaicEndTime
            if (videoInfo.renderComplete) {
                hideCover()
            }
            refreshCoverDismissTime(videoInfo.mosaicEndTime)
            // Remote uids get stopVideoOfUid after binding, while the local uid does not.
            if (!isMe) {
                RtcHelper.stopVideoOfUid(uid)
            }
        }
    }

    fun refreshCoverDismissJob(dismissTime: Long) {
        // A zero or negative delay means the end time has passed. It returns without cancelling an
        // earlier timer or touching the cover.
        if (dismissTime <= 0) {
            return
        }
        // Only one cover timer runs at a time.
        refreshJob?.cancel()
        refreshJob = viewScope().launch {
            mBinding.ivCoverAvatar.isVisible = true
            delay(dismissTime)
            mBinding.ivCoverAvatar.isGone = true
        }
    }

    fun refreshCoverDismissTime(mosaicEndTime: Int) {
        this.mosaicEndTime = mosaicEndTime
        LogHelper.logInfo(TAG, "refreshCoverDismissTime mosaicEndTime:$mosaicEndTime")
        // Seconds are converted to milliseconds and compared with server time; end 1000 s and
        // server 995500 ms gives 4500 ms of cover.
        val dismissTimeMs = mosaicEndTime * 1000L - TimeFormatHelper.getServerTimeMillis()
        refreshCoverDismissJob(dismissTimeMs)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.logInfo(TAG, "onDetachedFromWindow")
        // Stops a pending timer so it cannot change the cover after detaching.
        refreshJob?.cancel()
    }
}
