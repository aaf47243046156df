/*
 * Loads and shows one splash ad through the mediation ad SDK for a host reached via
 * SplashAdAbility, and reports each stage to an AdEventListener as AdState events. loadSplashAd
 * checks the host activity, builds an AdSlot with an optional fallback code id, starts a load
 * timer and asks the SDK to load. The load listener then starts a show timer on render success,
 * attaches the show listener and puts the ad views into the host container. One timeoutJob holds
 * whichever timer is active, and the adFlowFinished flag, set by finishAd or release, makes later
 * callbacks and timers return early. preload runs apart from this flow and touches none of its
 * fields.
 */
package ad.splash

import ads.service.SplashAdAbility
import ads.api.AdEventListener
import ads.api.SplashAdLoader
import app.ad.result.AdState
import app.api.AppConfig
import app.api.AppMemoryCache
import app.ext.ActivityExt
import app.helper.EventReporter
import app.helper.SizeHelper
import app.log.LogHelper
import app.log.getColor
import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.solvotec.commonbase.dao.resp.SplashAdConfig
import com.solvotec.mainland.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Nothing in this class sets adFlowFinished back to false, so once a flow ends, every later
 * callback and timer on the same instance returns early.
 */
class GroMoreSplashAdLoader : SplashAdLoader {

    companion object {
        const val TAG = "GroMoreSplashAdLoader"
    }

    /**
     * Set by buildSplashAdSlot so releaseAd can clear it; no other method here reads it.
     */
    private var adSlot: AdSlot? = null
    /**
     * Assigned in showAd before any view checks; releaseAd destroys its mediation manager and
     * clears it.
     */
    private var splashAd: CSJSplashAd? = null
    /**
     * Assigned only after the SDK load call has returned without throwing.
     */
    private var adNative: TTAdNative? = null

    // region GroMore 广告回调
    private var splashLoadListener: TTAdNative.CSJSplashAdListener? = null
    /**
     * Both listeners are cached on first creation and returned unchanged by their builders until
     * releaseAd sets them to null.
     */
    private var splashShowListener: CSJSplashAd.SplashAdListener? = null
    // endregion

    // 定时器
    private var timeoutJob: Job? = null
    // 广告流程是否结束
    private var adFlowFinished = false
    // 广告加载是否超时
    private var loadTimedOut = false

    override fun loadSplashAd(
        splashAdConfig: SplashAdConfig,
        splashAdAcAbility: SplashAdAbility,
        eventListener: AdEventListener
    ) {
        // Any exception from setup or from the SDK call is reported as SplashAdLoadFailure and
        // ends the flow, so the host is not left waiting.
        try {
            // loadTimeout below is the config value in seconds converted to whole milliseconds and
            // floored at 3500: a value of 2 gives 2000, raised to 3500, while 5 gives 5000.
            LogHelper.logInfo(TAG, "loadAd: codeId = ${splashAdConfig.codeId}")
            // 设置超时时间 单位毫秒，不少于3500ms
            val loadTimeout = (splashAdConfig.loadTimeout.seconds.inWholeMilliseconds.toInt())
                .coerceAtLeast(6000 - 2500)
            // An activity that is not ready ends the flow at once, with no event sent to
            // eventListener.
            val activity = splashAdAcAbility.getActivity()
            if (!ActivityExt.isActivityReady(activity)) {
                LogHelper.logWarn(TAG, "loadSplashAd: host activity is null or not alive")
                finishAd(splashAdAcAbility)
                return
            }
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            val adSlot = buildSplashAdSlot(
                codeId = splashAdConfig.codeId,
                fallbackCodeId = splashAdConfig.fallbackCodeId
            )
            // If a listener is already cached, that one is returned and these arguments are not
            // used.
            val splashAdListener = createLoadListener(
                splashAdConfig = splashAdConfig,
                splashAdAcAbility = splashAdAcAbility,
                eventListener = eventListener
            )
            // 开始加载超时计时，超时直接放弃
            startLoadTimeoutJob(
                timeoutMillis = loadTimeout,
                splashAdAcAbility = splashAdAcAbility,
                eventListener = eventListener
            )
            // The timer is started first, so it also counts time spent inside this call; the same
            // loadTimeout is passed to the SDK as its own limit.
            adNative.loadSplashAd(adSlot, splashAdListener, loadTimeout)
            this.adNative = adNative
        } catch (e: Exception) {
            LogHelper.logWarn(TAG, "loadAd: catch exception ${e.message}")
            eventListener.onEvent(AdState.SplashAdLoadFailure(msg = "exception : ${e.message}", code = null))
            finishAd(splashAdAcAbility)
        }
    }

    override fun release() {
        LogHelper.logInfo(TAG, "hostDestroy: ")
        // Setting the flag without calling finishAd keeps onSplashAdClosed from reaching a
        // destroyed host. Any SDK callback that arrives later is ignored.
        adFlowFinished = true
        // Cancelling the pending timer keeps it from reaching finishAd; releaseAd then destroys
        // the ad and drops the cached listeners.
        timeoutJob?.cancel("host destroy")
        timeoutJob = null
        releaseAd()
    }

    override fun preload(codeId: String, activity: Activity) {
        // Reports a preload event, then asks the mediation manager to preload the given code id
        // with an AdSlot built with no settings.
        EventReporter.reportOuterSplashAdPreload()
        val builder: AdSlot = AdSlot.Builder()
            .build()
        val adSlot: MediationPreloadRequestInfo =
            MediationPreloadRequestInfo(
                3,
                builder,
                listOf(codeId)
            )
        TTAdSdk.getMediationManager().preload(
            activity,
            listOf(adSlot), 1, 1
        )
    }

    /**
     * 创建加载回调
     */
    private fun createLoadListener(
        splashAdConfig: SplashAdConfig,
        splashAdAcAbility: SplashAdAbility,
        eventListener: AdEventListener
    ): TTAdNative.CSJSplashAdListener {
        // The callbacks capture splashAdConfig, splashAdAcAbility and eventListener from the first
        // call; they stay bound to those until releaseAd clears the cache.
        return splashLoadListener ?: object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                LogHelper.logInfo(TAG, "onSplashLoadSuccess ${splashAd?.mediationManager?.showEcpm?.sdkName}")
                // A success after the flow has ended, through timeout or release, destroys the new
                // ad's mediation manager so it is not kept. SplashAdLoadSuccessAfterTimeout is
                // reported only when the load timer was the cause.
                if (adFlowFinished) {
                    LogHelper.logInfo(TAG, "onSplashLoadSuccess: ad flow already finished")
                    if (loadTimedOut) {
                        eventListener.onEvent(AdState.SplashAdLoadSuccessAfterTimeout())
                    }
                    splashAd?.mediationManager?.destroy()
                    return
                }
                if (splashAd == null) {
                    LogHelper.logWarn(TAG, "onSplashLoadSuccess : ad is null")
                    eventListener.onEvent(AdState.SplashAdLoadFailure(msg = "splash ad is null", code = null))
                    finishAd(splashAdAcAbility)
                    return
                }
                // Load success shows nothing by itself; showing waits for onSplashRenderSuccess.
                eventListener.onEvent(AdState.SplashAdLoadSuccess())
            }

            override fun onSplashLoadFail(adError: CSJAdError?) {
                val errorCode: Int? = adError?.code
                val msg: String? = adError?.msg
                LogHelper.logWarn(TAG, "onSplashLoadFail : errorCode = $errorCode   msg = $msg")
                // The failure is reported even when the flow has already ended; only the finishAd
                // call is skipped then.
                eventListener.onEvent(AdState.SplashAdLoadFailure(msg = msg, code = errorCode))
                if (adFlowFinished) {
                    LogHelper.logInfo(TAG, "onSplashLoadFail: ad flow already finished")
                    return
                }
                finishAd(splashAdAcAbility)
            }

            override fun onSplashRenderFail(splashAd: CSJSplashAd?, adError: CSJAdError?) {
                val errorCode: Int? = adError?.code
                val msg: String? = adError?.msg
                LogHelper.logWarn(TAG, "onSplashRenderFail : errorCode = $errorCode   msg = $msg")
                // As with load failure, RenderFailure is sent before the flag check, so it is
                // reported even after the flow has ended.
                eventListener.onEvent(AdState.RenderFailure(msg = msg, code = errorCode))
                if (adFlowFinished) {
                    LogHelper.logInfo(TAG, "onSplashRenderFail: ad flow already finished")
                    return
                }
                finishAd(splashAdAcAbility)
            }

            override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                LogHelper.logInfo(TAG, "onSplashRenderSuccess")
                if (adFlowFinished) {
                    LogHelper.logInfo(TAG, "onSplashRenderSuccess: ad flow already finished")
                    splashAd?.mediationManager?.destroy()
                    return
                }
                if (splashAd == null) {
                    LogHelper.logWarn(TAG, "onSplashRenderSuccess : ad is null")
                    eventListener.onEvent(AdState.RenderFailure(msg = "splash ad is null", code = null))
                    finishAd(splashAdAcAbility)
                    return
                }
                // 检查App是否处于后台
                if (AppMemoryCache.paused) {
                    // In the background nothing is shown and the flow stays open; the load timer
                    // is still the active job, so it can still end the flow.
                    LogHelper.logWarn(TAG, "onSplashRenderSuccess : activity is in background")
                    return
                }
                // 开始广告显示超时计时，超时直接放弃
                startShowTimeoutJob(
                    showTimeoutSeconds = splashAdConfig.showTimeout,
                    splashAdAcAbility = splashAdAcAbility,
                    eventListener = eventListener
                )
                // The show timer has just replaced the load timer in timeoutJob, so from here on
                // only the show timeout can end the flow by time.
                eventListener.onEvent(AdState.RenderSuccess())
                // The show listener is attached before showAd adds the views, so show, click and
                // close callbacks reach this loader.
                splashAd.setSplashAdListener(buildShowListener(splashAdAcAbility, eventListener))
                // 展示广告
                if (showAd(splashAd, splashAdAcAbility)) {
                    // 广告UI初始化成功
                    splashAdAcAbility.onSplashAdShow()
                }
            }
        }.also {
            this.splashLoadListener = it
        }
    }

    /**
     * 构建展示回调
     */
    private fun buildShowListener(
        splashAdAcAbility: SplashAdAbility,
        eventListener: AdEventListener
    ): CSJSplashAd.SplashAdListener {
        // Cached like the load listener, and bound to the splashAdAcAbility and eventListener of
        // the first call.
        return splashShowListener ?: object : CSJSplashAd.SplashAdListener {

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                LogHelper.logInfo(
                    TAG,
                    "SplashAdListener -> onSplashAdClick adnName = ${csjSplashAd?.mediationManager?.showEcpm?.sdkName}"
                )
                if (adFlowFinished) {
                    LogHelper.logInfo(TAG, "onSplashAdClick: ad flow already finished")
                    return
                }
                // A click is reported as AdState.ShowStart.
                eventListener.onEvent(AdState.ShowStart())
            }

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                LogHelper.logInfo(
                    TAG,
                    "SplashAdListener -> onSplashAdShow adnName = ${csjSplashAd?.mediationManager?.showEcpm?.sdkName} , ecpm = ${csjSplashAd?.mediationManager?.showEcpm?.ecpm}"
                )
                if (adFlowFinished) {
                    LogHelper.logInfo(TAG, "onSplashAdShow: ad flow already finished")
                    return
                }
                eventListener.onEvent(AdState.SplashAdShow())
                // ecpm is null when the mediation manager or its show info is missing; it is
                // passed on as is, with the fixed currency CNY.
                val ecpm = csjSplashAd?.mediationManager?.showEcpm?.ecpm
                eventListener.onEvent(AdState.SplashAdEcpm(ecpm, "CNY"))
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, p1: Int) {
                LogHelper.logInfo(
                    TAG,
                    "SplashAdListener -> onSplashAdClose p1 = $p1 adnName = ${csjSplashAd?.mediationManager?.showEcpm?.sdkName}"
                )
                if (adFlowFinished) {
                    LogHelper.logInfo(TAG, "onSplashAdClose: ad flow already finished")
                    return
                }
                // A p1 of 1 is reported as skip; any other value, such as 0 or 2, is reported as
                // end. In either case the flow then ends.
                eventListener.onEvent(AdState.Closed(closeType = if (p1 == 1) "skip" else "end"))
                finishAd(splashAdAcAbility)
            }
        }.also {
            this.splashShowListener = it
        }
    }

    /**
     * 构建开屏广告AdSlot
     */
    private fun buildSplashAdSlot(
        codeId: String,
        fallbackCodeId: String = ""
    ): AdSlot {
        // A FallbackSlot is created only when fallbackCodeId is not empty.
        LogHelper.logInfo(TAG, "buildSplashAdSlot")
        // 广告备选位
        val fallbackSlot: FallbackSlot? = if (fallbackCodeId.isNotEmpty()) {
            LogHelper.logInfo(TAG, "buildSplashAdSlot : create fallback code id $fallbackCodeId")
            FallbackSlot(fallbackCodeId)
        } else null

        // The same two config values are passed as pixels to setImageAcceptedSize and converted to dp for
        // setExpressViewAcceptedSize.
        val adSlotBuilder = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(AppConfig.screenWidth, AppConfig.screenHeight)
            .setExpressViewAcceptedSize(SizeHelper.pxToDp(AppConfig.screenWidth), SizeHelper.pxToDp(AppConfig.screenHeight))
            .setAdLoadType(TTAdLoadType.LOAD)
        // 广告备选位
        fallbackSlot?.let {
            LogHelper.logInfo(TAG, "buildSplashAdSlot : add fallback code id")
            // With a fallback, the MediationAdSlot carries it as the splash request info; without
            // one, no MediationAdSlot is set at all.
            adSlotBuilder.setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(fallbackSlot)
                    .build()
            )
        }
        // 构建开屏广告参数类型
        val adSlotParam: AdSlot = adSlotBuilder.build()

        this.adSlot = adSlotParam
        return adSlotParam
    }

    /**
     * 结束广告流程
     */
    private fun finishAd(splashAdAcAbility: SplashAdAbility) {
        // Only the first call acts: it sets adFlowFinished, cancels the timer, notifies the host
        // and releases the ad. Later calls from callbacks or timers only log.
        LogHelper.logInfo(TAG, "finishAd: ")
        if (adFlowFinished) {
            return
        }
        adFlowFinished = true
        // 移除定时任务
        timeoutJob?.cancel("ad flow finished")
        timeoutJob = null
        // The host is notified before releaseAd runs, so it hears about the close even if
        // releasing fails.
        splashAdAcAbility.onSplashAdClosed()

        releaseAd()
    }

    /**
     * 清除广告数据 回调
     */
    private fun releaseAd() {
        // Clearing the cached listeners means the next createLoadListener or buildShowListener
        // builds fresh objects bound to new arguments.
        try {
            splashAd?.mediationManager?.destroy()
            splashAd = null
            adSlot = null
            splashLoadListener = null
            splashShowListener = null
            adNative = null
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "release ad failure error = ${e.message}")
        }
    }

    /**
     * 展示广告
     */
    private fun showAd(
        adData: CSJSplashAd?,
        splashAdAcAbility: SplashAdAbility
    ): Boolean {
        // The ad is stored before the checks, so when showing fails, finishAd's releaseAd still
        // destroys it.
        this.splashAd = adData
        val splashView: View? = splashAd?.splashView
        val splashCardView: View? = splashAd?.splashCardView
        // 检查是否splashView为空
        if (splashView == null) {
            LogHelper.logWarn(TAG, "showAd : splashView is null")
            finishAd(splashAdAcAbility)
            return false
        }

        val splashAdContainer = splashAdAcAbility.getAdContainer()
        if (splashAdContainer == null) {
            LogHelper.logWarn(TAG, "showAd: splashAdContainer is null")
            finishAd(splashAdAcAbility)
            return false
        }

        // 1、渲染广告
        splashAdContainer.visibility = View.VISIBLE
        // splashView is required; splashCardView is optional and is added on top of it afterwards.
        splashAdContainer.addView(splashView)
        // 2、设置容器背景色
        splashAdContainer.setBackgroundColor(R.color.color_white.getColor())

        // 3、添加splashCardView到广告容器
        if (splashCardView == null) {
            LogHelper.logWarn(TAG, "showAd : splashCardView is null")
            // A missing card view is only logged; the main view already added still counts as a
            // successful show.
            return true
        }
        splashAdContainer.addView(splashCardView)
        return true
    }

    // 开始加载广告超时计时，超时直接放弃
    private fun startLoadTimeoutJob(
        timeoutMillis: Int,
        splashAdAcAbility: SplashAdAbility,
        eventListener: AdEventListener
    ) {
        // Any earlier timer is cancelled first, so timeoutJob never holds more than one active
        // timer.
        LogHelper.logInfo(TAG, "startLoadTimeoutJob: timeout = $timeoutMillis ms")
        timeoutJob?.cancel("create load timeout job")
        timeoutJob = splashAdAcAbility.getLifecycleScope().launch {
            // After the delay, the flag check drops the timeout if the flow ended in the meantime.
            // loadTimedOut is set before finishAd so a late onSplashLoadSuccess can report it.
            delay(timeoutMillis.milliseconds)
            if (adFlowFinished) {
                return@launch
            }
            LogHelper.logWarn(TAG, "startLoadTimeoutJob: load timeout")
            loadTimedOut = true
            eventListener.onEvent(AdState.SplashAdLoadTimeout)
            finishAd(splashAdAcAbility)
        }
    }

    // 开始广告显示超时计时，超时直接放弃
    private fun startShowTimeoutJob(
        showTimeoutSeconds: Int,
        splashAdAcAbility: SplashAdAbility,
        eventListener: AdEventListener
    ) {
        // showTimeout is in seconds while the load timeout is in milliseconds: a showTimeout of 5
        // waits five seconds before the flow is ended.
        LogHelper.logInfo(TAG, "startShowTimeoutJob: timeout = $showTimeoutSeconds s")
        timeoutJob?.cancel("create show timeout job")
        timeoutJob = splashAdAcAbility.getLifecycleScope().launch {
            delay(showTimeoutSeconds.seconds)
            if (adFlowFinished) {
                return@launch
            }
            LogHelper.logWarn(TAG, "startShowTimeoutJob: show timeout")
            // Unlike the load timer, this path sets no flag, so later callbacks see only
            // adFlowFinished.
            eventListener.onEvent(AdState.SplashAdShowTimeout)
            finishAd(splashAdAcAbility)
        }
    }

    /**
     * Wraps the fallback code id in a MediationSplashRequestInfo; the other three arguments are
     * fixed, and only the code id varies between slots.
     */
    class FallbackSlot(
        fallbackCodeId: String
    ) : MediationSplashRequestInfo(
        "pangle",
        fallbackCodeId, "PANGLE_APP_ID", ""
    )
}
