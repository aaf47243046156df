/*
 * Loads and shows a rewarded video through the TTAdSdk ad SDK and turns its listener-driven flow
 * into one suspending call that yields a RelationResult. request checks the activity, reports load
 * start, builds an AdSlot and suspends after storing its continuation on the param.
 * RewardVideoLoadListener shows the ad once it is cached, RewardInteractionListener records reward
 * verification on the param and resumes on close or error, and RewardDownloadListener only logs.
 * Every outcome is also reported to param.rewardAdCallback, and all resumes go through
 * resumeCoroutine.
 */
package reward

import ads.api.AdParamRequester
import android.app.Activity
import android.os.Bundle
import app.ad.result.RewardAdRequestParam
import app.api.AppMemoryCache
import app.ext.isActivityReady
import app.log.LogHelper
import app.model2.RelationResult
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * request suspends from the load request until the ad closes or fails. Listener callbacks end the
 * wait through param.continuation and resumeCoroutine.
 */
internal class GroMoreRewardAdLoader : AdParamRequester {

    /**
     * When the weak activity reference is cleared or the activity is not ready, it returns a
     * load_error Failure without touching the SDK. Otherwise it returns only after a listener
     * resumes the stored continuation; if the caller's coroutine is cancelled first, later
     * callbacks find the continuation inactive.
     */
    override suspend fun request(param: RewardAdRequestParam): RelationResult {
        val eventId = param.eventId
        val logger = LogHelper.instance
        logger.logInfo(TAG, "doLoadAd: eventId = $eventId")

        val activity = param.activity.get()
        if (activity == null || !activity.isActivityReady()) {
            logger.logWarn(TAG, "doLoad: [$activity] is not alive")
            param.rewardAdCallback.onLoadFailure(null, "activity is not alive")
            return RelationResult.Failure(msg = "load_error", errorMsg = "activity is null or not alive")
        }

        // Start is reported only after the activity check passes, so the early failure above sends
        // onLoadFailure with no matching onLoadStart.
        param.rewardAdCallback.onLoadStart()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)

        // The slot is keyed by param.codeId; orientation and load type are the same for every
        // request.
        val adSlot = AdSlot.Builder()
            .setCodeId(param.codeId)
            .setOrientation(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        // The continuation is stored before loadRewardVideoAd is called, so a listener callback
        // that arrives right away already finds it.
        return suspendCancellableCoroutine { continuation ->
            param.setContinuation(continuation)
            adNative.loadRewardVideoAd(adSlot, createLoadListener(param))
        }
    }

    /**
     * Each request gets fresh listeners holding its own param and this loader, which lets the
     * nested classes call the loader's private helpers.
     */
    private fun createLoadListener(param: RewardAdRequestParam): TTAdNative.RewardVideoAdListener {
        return RewardVideoLoadListener(param, this)
    }

    private fun newDownloadListener(param: RewardAdRequestParam): TTAppDownloadListener {
        return RewardDownloadListener(param)
    }

    private fun newInteractionListener(param: RewardAdRequestParam, ad: TTRewardVideoAd): TTRewardVideoAd.RewardAdInteractionListener {
        return RewardInteractionListener(param, ad, this)
    }

    private fun destroyMediation(ad: TTRewardVideoAd) {
        // When the ad has no mediation manager this does nothing.
        ad.mediationManager?.destroy()
    }

    /**
     * Listeners are attached before showRewardVideoAd so the first show callbacks reach them. Any
     * exception while attaching or showing is reported through onShowError and ends the wait with
     * a watch_error Failure.
     */
    private fun showVideoAd(param: RewardAdRequestParam, ad: TTRewardVideoAd, activity: Activity) {
        try {
            ad.setRewardAdInteractionListener(newInteractionListener(param, ad))
            ad.setDownloadListener(newDownloadListener(param))
            ad.showRewardVideoAd(activity)
        } catch (e: Exception) {
            LogHelper.instance.logWarn(TAG, "showAd: catch exception [${e.message}]")
            param.rewardAdCallback.onShowError(null, "catch exception : ${e.message}")
            resumeCoroutine(param, RelationResult.Failure(msg = "watch_error", errorMsg = "catch exception : ${e.message}"))
        }
    }

    /**
     * Resumes at most once. A null or inactive continuation is ignored, so a late or repeated
     * callback cannot resume twice. That matters because onVideoError() and then onAdClose() can both
     * report.
     */
    private fun resumeCoroutine(param: RewardAdRequestParam, result: RelationResult) {
        val continuation = param.getContinuation()
        if (continuation == null) {
            LogHelper.instance.logInfo(TAG, "tryToResumeResult: coroutine is null")
            return
        }
        if (!continuation.isActive) {
            LogHelper.instance.logInfo(TAG, "tryToResumeResult: coroutine is not active")
            return
        }
        continuation.resume(result)
    }

    /**
     * Handles load results for one request: only the cached callback with an ad leads to showing,
     * and onError ends the wait.
     */
    private class RewardVideoLoadListener(
        private val param: RewardAdRequestParam,
        private val loader: GroMoreRewardAdLoader
    ) : TTAdNative.RewardVideoAdListener {

        /**
         * Only logs; showing waits for onRewardVideoCached(ad).
         */
        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            LogHelper.instance.logInfo(TAG, "onRewardVideoAdLoad: eventId = ${param.eventId}")
        }

        /**
         * Checks run in order: missing continuation, cancelled continuation, app in background,
         * then activity. Every rejected path destroys the ad's mediation manager and reports
         * onLoadFailure. Only the last two also resume, because the first two have no active
         * continuation. For example, if the caller was cancelled while loading, the cached ad is
         * destroyed and nothing is resumed.
         */
        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            val eventId = param.eventId
            val logger = LogHelper.instance
            logger.logInfo(TAG, "onRewardVideoCached: eventId = $eventId")

            // The activity is read again instead of reusing the one from request, because the weak
            // reference may have been cleared while loading.
            val activity: Activity? = param.activity.get()
            val continuation = param.getContinuation()
            if (continuation == null) {
                logger.logWarn(TAG, "onRewardVideoCached: coroutine is null , eventId = $eventId")
                loader.destroyMediation(ad)
                param.rewardAdCallback.onLoadFailure(null, "coroutine is null")
                return
            }
            if (!continuation.isActive) {
                logger.logWarn(TAG, "onRewardVideoCached: coroutine is canceled , eventId = $eventId")
                loader.destroyMediation(ad)
                param.rewardAdCallback.onLoadFailure(null, "coroutine is canceled")
                return
            }
            // A true isEnabled() is treated as the app being in the background, so the ad is
            // dropped with a watch_cancel Failure instead of being shown.
            if (AppMemoryCache.isEnabled()) {
                logger.logWarn(TAG, "onRewardVideoCached: app in background , eventId = $eventId")
                loader.destroyMediation(ad)
                param.rewardAdCallback.onLoadFailure(null, "app in background")
                loader.resumeCoroutine(param, RelationResult.Failure(msg = "watch_cancel", errorMsg = "app in background"))
                return
            }

            if (activity == null || !activity.isActivityReady()) {
                logger.logWarn(TAG, "onRewardVideoCached: top alive activity is null , eventId = $eventId")
                loader.destroyMediation(ad)
                param.rewardAdCallback.onLoadFailure(null, "activity is not alive")
                loader.resumeCoroutine(param, RelationResult.Failure(msg = "watch_error", errorMsg = "activity is null or not alive"))
                return
            }

            // This is reached only with an active continuation, no background state and a ready
            // activity; the wait then goes on until an interaction callback resumes it.
            loader.showVideoAd(param, ad, activity)
        }

        override fun onError(code: Int, msg: String?) {
            LogHelper.instance.logWarn(TAG, "onError: eventId = ${param.eventId} , code = $code , msg = $msg")
            // A null msg becomes an empty string for the callback, while the Failure keeps the
            // original nullable msg together with the SDK code.
            param.rewardAdCallback.onLoadFailure(code, msg ?: "")
            loader.resumeCoroutine(param, RelationResult.Failure(msg = "load_error", errorCode = code, errorMsg = msg))
        }

        /**
         * This overload without an ad only logs; it never shows anything or resumes.
         */
        @Deprecated("Deprecated in Java")
        override fun onRewardVideoCached() {
            LogHelper.instance.logInfo(TAG, "onRewardVideoCached: eventId = ${param.eventId}")
        }
    }

    /**
     * Tracks one shown ad. Reward verification is stored on param by onRewardArrived and read back
     * by onAdClose and onSkippedVideo.
     */
    private class RewardInteractionListener(
        private val param: RewardAdRequestParam,
        private val ad: TTRewardVideoAd,
        private val loader: GroMoreRewardAdLoader
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        override fun onAdShow() {
            // The eCPM is read through null-safe calls, so it is logged and reported as null when
            // there is no mediation manager or show eCPM.
            LogHelper.instance.logInfo(TAG, "onAdShow: eventId = ${param.eventId} , ecpm = ${ad.mediationManager?.showEcpm?.ecpm}")
            param.rewardAdCallback.onShow()
            // The currency passed with the eCPM is always "CNY".
            param.rewardAdCallback.onRewardEcpm(ad.mediationManager?.showEcpm?.ecpm, "CNY")
        }

        override fun onAdVideoBarClick() {
            LogHelper.instance.logInfo(TAG, "onAdVideoBarClick: eventId = ${param.eventId}")
            param.rewardAdCallback.onAdClick()
        }

        /**
         * The result depends on what param.verified holds when the ad closes: true gives
         * Success(true), false gives Success(false), and null gives a watch_cancel Failure. For
         * example, an invalid onRewardArrived followed by close yields Success(false).
         */
        override fun onAdClose() {
            LogHelper.instance.logInfo(TAG, "onAdClose: eventId = ${param.eventId}")
            loader.destroyMediation(ad)
            when (param.verified) {
                true -> {
                    loader.resumeCoroutine(param, RelationResult.Success(true))
                }
                false -> {
                    loader.resumeCoroutine(param, RelationResult.Success(false))
                }
                null -> {
                    loader.resumeCoroutine(param, RelationResult.Failure(msg = "watch_cancel"))
                }
            }
        }

        override fun onSkippedVideo() {
            LogHelper.instance.logInfo(TAG, "onSkippedVideo: eventId = ${param.eventId}")
            // Once the reward is verified, a skip is not reported as a cancel. This method never
            // resumes, so the result still has to come from a later callback such as onAdClose.
            if (param.isVerified()) {
                return
            }
            param.rewardAdCallback.onShowCancel()
        }

        override fun onVideoError() {
            LogHelper.instance.logInfo(TAG, "onVideoError: eventId = ${param.eventId}")
            // This ends the wait with watch_error whatever reward state was recorded earlier, and
            // it leaves the mediation manager in place.
            param.rewardAdCallback.onShowError(null, "on video error")
            loader.resumeCoroutine(param, RelationResult.Failure(msg = "watch_error", errorMsg = "on video error"))
        }

        /**
         * onRewardComplete is reported before validity is checked, so it fires even for an invalid
         * reward; a missing extras bundle gives an amount of 0. Validity only sets param's
         * verification state, which onAdClose later turns into the result.
         */
        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            LogHelper.instance.logInfo(TAG, "onRewardArrived: eventId = ${param.eventId}")
            param.rewardAdCallback.onRewardComplete(
                rewardType = rewardType.toString(),
                rewardAmount = extraInfo?.getInt("reward_extra_key_reward_amount") ?: 0
            )
            if (!isRewardValid) {
                // Bundle.getInt returns 0 for an absent key, so errorCode is null only when
                // extraInfo itself is null.
                val errorCode: Int? = extraInfo?.getInt("reward_extra_key_error_code")
                val errorMsg: String? = extraInfo?.getString("reward_extra_key_error_msg")
                LogHelper.instance.logWarn(TAG, "onRewardArrived: errorCode = $errorCode , errorMsg = $errorMsg , eventId = ${param.eventId}")
                param.markUnverified()
                return
            }
            param.markVerified()
        }

        /**
         * Completion alone grants nothing; the outcome comes from onRewardArrived() and onAdClose().
         */
        override fun onVideoComplete() {
            LogHelper.instance.logInfo(TAG, "onVideoComplete: eventId = ${param.eventId}")
        }

        /**
         * This deprecated callback only logs; verification here comes solely from onRewardArrived.
         */
        @Deprecated("Deprecated in Java")
        override fun onRewardVerify(verify: Boolean, amount: Int, name: String?, code: Int, msg: String?) {
            LogHelper.instance.logInfo(TAG, "onRewardVerify: eventId = ${param.eventId}")
        }
    }

    /**
     * Download events are only logged and never touch rewardAdCallback or the continuation.
     */
    private class RewardDownloadListener(private val param: RewardAdRequestParam) : TTAppDownloadListener {

        override fun onDownloadActive(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
            LogHelper.instance.logInfo(TAG, "onDownloadActive: totalBytes = $totalBytes , currentBytes = $currentBytes , fileName = $fileName , appName = $appName , eventId =${param.eventId}")
        }

        override fun onIdle() {
            LogHelper.instance.logInfo(TAG, "onIdle: eventId =${param.eventId}")
        }

        override fun onDownloadFailed(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
            LogHelper.instance.logInfo(TAG, "onDownloadFailed: totalBytes = $totalBytes , currentBytes = $currentBytes , fileName = $fileName , appName = $appName , eventId =${param.eventId}")
        }

        override fun onInstalled(fileName: String?, appName: String?) {
            LogHelper.instance.logInfo(TAG, "onInstalled: fileName = $fileName , appName = $appName , eventId =${param.eventId}")
        }

        override fun onDownloadPaused(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
            LogHelper.instance.logInfo(TAG, "onDownloadPaused: totalBytes = $totalBytes , currentBytes = $currentBytes , fileName = $fileName , appName = $appName , eventId =${param.eventId}")
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            LogHelper.instance.logInfo(TAG, "onDownloadFinished: totalBytes = $totalBytes , fileName = $fileName , appName = $appName , eventId =${param.eventId}")
        }
    }

    companion object {
        /**
         * One log tag shared by the loader and its nested listener classes.
         */
        const val TAG = "GroMoreRewardAdLoader"
    }
}
