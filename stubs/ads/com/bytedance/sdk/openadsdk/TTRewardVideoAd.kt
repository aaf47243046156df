// Stand-in for the GroMore/Pangle ad SDK (not served): a loaded reward video ad.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.mediation.MediationManager

class TTRewardVideoAd(private val rewardValid: Boolean? = null) {
    val mediationManager: MediationManager? = null
    private var listener: RewardAdInteractionListener? = null
    private var downloadListener: TTAppDownloadListener? = null

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener?) {
        this.listener = listener
    }

    fun setDownloadListener(listener: TTAppDownloadListener?) {
        downloadListener = listener
    }

    /** Without the ad network the show fails at once; an ad a test let fill shows, reports its reward and closes. */
    fun showRewardVideoAd(activity: Activity) {
        val l = listener ?: return
        val valid = rewardValid ?: return l.onVideoError()
        l.onAdShow()
        l.onRewardArrived(valid, 0, null)
        l.onVideoComplete()
        l.onAdClose()
    }

    /** Reward video interaction listener. */
    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onSkippedVideo()
        fun onVideoError()
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onVideoComplete()
        fun onRewardVerify(verify: Boolean, amount: Int, name: String?, code: Int, msg: String?)
    }
}
