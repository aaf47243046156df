/*
 * Runs the ad SDK's one-round startup through the shared ADSDKInitGate. waitSDKInit and warmUp
 * both acquire the gate's current attempt, and only the caller told shouldStart launches
 * startInit. startInit picks a consent manager from the configured channel type, runs the consent
 * step when the manager requires it, and then calls requestConsentInfo. The outcome is written
 * into the attempt, and waiters read it from await within their own timeout. Cancellation, thrown
 * exceptions and a completion handler all try to finish the attempt, and finish's Boolean return
 * keeps failure reporting and fallback logging to the call that actually stored a result.
 */
package ad

import ads.api.ConsentManager
import ads.api.AdServices
import android.app.Activity
import android.os.SystemClock
import app.ads.splash.InitResult
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import app.hook.AdMobService
import app.log.AppLogger
import app.room.message.RoomMsgListener
import app.status.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * 外部广告SDK客户端管理器
 *
 * 管理:
 * - SDK初始化(通过RouterHelper获取initializer)
 * - 初始化完成状态查询
 * - 初始化等待(waitSDKInit)
 * - 预热(warmUp)
 */
object OuterAdClientManager {

    /**
     * Passed unchanged to both showConsentForm and requestConsentInfo.
     */
    private const val TAG = "OuterAdClientManager"
    private const val DEBUG_MODE = false

    /** SDK初始化闸门 (幂等入口 + 协程化结果) */
    private val initState = ADSDKInitGate()

    /**
     * 结束本轮初始化; 仅当本次调用真正写入结果时上报失败事件.
     */
    private fun finish(attempt: ADSDKInitGate.Attempt, result: InitResult) {
        // When the attempt already holds a result, no second failure event is reported.
        if (!initState.finish(attempt, result)) {
            return
        }
        // Non-failure results such as InitializerMissing or ConsentDenied send their reasonName as
        // the message with a null code, and the duration is 0 because no init call was timed.
        val errorMsg = if (result is InitResult.InitFailure) result.errorMsg else result.reasonName
        val errorCode = (result as? InitResult.InitFailure)?.errorCode
        EventReporter.reportOuterAdSdkStart(false, errorCode, errorMsg, 0L, OuterAdConfigManager.getChannelName())
    }

    /**
     * 获取渠道对应的 initializer.
     *
     * - AdMob (type=2)
     * - GroMore (type=1)
     * - 其他渠道类型: 返回 null.
     */
    private fun getOuterAdClientInitializer(): ConsentManager? {
        // Type 2 maps to AdMobService and type 1 to RoomMsgListener. A null or unknown type makes
        // the when yield null, and the elvis returns before any service lookup.
        val type = OuterAdConfigManager.getConfigType()
        val interfaceClass = when (type) {
            2 -> AdMobService::class.java
            1 -> RoomMsgListener::class.java
            else -> {
                AppLogger.warn(TAG, "getOuterAdClientInitializer: type $type is unsupported")
                null
            }
        } ?: return null
        // With no registered service the initializer is null, which startInit turns into
        // InitializerMissing.
        val adServices = RouterHelper.getService(interfaceClass) as AdServices?
        return adServices?.consentManager()
    }

    /**
     * 检查 SDK 是否已初始化.
     */
    suspend fun isReady(): Boolean = initState.isInitialized

    /**
     * 启动 SDK 初始化 (后台协程).
     *
     * consent 分支:
     * - 无需 consent: 直接 init
     * - 需要 consent + activity != null: UMP 流程, 每步 consent 状态写入本轮 attempt
     * - 需要 consent + activity == null: consent 已可用时直接 init, 否则结束本轮
     *
     * 协程结束时若本轮仍无结果, 以失败兜底.
     */
    private fun startInit(attempt: ADSDKInitGate.Attempt, activity: Activity? = null) {
        AppLogger.info(TAG, "startInit")
        // The job runs apart from the caller, so waiters see its outcome only through the attempt.
        AppScopeHelper.launch {
            try {
                val initializer = getOuterAdClientInitializer()
                if (initializer == null) {
                    finish(attempt, InitResult.InitializerMissing)
                    return@launch
                }

                // 1. consent 前置: consent 未给出有效信号时不进 init
                if (initializer.isConsentRequired()) {
                    // Without an activity no consent form can be shown, so only an already-granted
                    // consent lets init continue. warmUp checks isConsentReady before calling
                    // here, but the state is read again.
                    if (activity == null) {
                        if (initializer.isConsentReady()) {
                            AppLogger.info(TAG, "startInit: warm up without activity , consent already available")
                        } else {
                            AppLogger.warn(TAG, "startInit: UMP required but no activity , abort this round")
                            finish(attempt, InitResult.ConsentUnavailable)
                            return@launch
                        }
                    } else {
                        // The callback publishes each intermediate consent state into the attempt,
                        // so the consent progress can be seen before a result exists.
                        val canRequestAds = initializer.showConsentForm(activity, DEBUG_MODE) { consentState ->
                            attempt.consentState.value = consentState
                        }
                        if (!canRequestAds) {
                            AppLogger.warn(TAG, "startInit checkUMPResult: false ")
                            finish(attempt, InitResult.ConsentDenied)
                            return@launch
                        }
                    }
                }

                // 2. consent 已就绪, 开始 SDK 初始化
                val sdkName = OuterAdConfigManager.getChannelName()
                // elapsedRealtime is monotonic, so a start of 5000 and an end of 6200 report 1200
                // ms even if the wall clock changes.
                val started = SystemClock.elapsedRealtime()
                EventReporter.reportOuterAdSdkInit(sdkName)
                val result = initializer.requestConsentInfo(DEBUG_MODE)
                // If the job was cancelled during requestConsentInfo, this throws
                // CancellationException. The catch below then stores "init job canceled" instead
                // of the late result.
                currentCoroutineContext().ensureActive()
                when (result) {
                    is Result.Success -> {
                        // Uses the gate directly instead of the private finish, so the start event
                        // here carries the measured duration.
                        initState.finish(attempt, InitResult.Success)
                        EventReporter.reportOuterAdSdkStart(
                            true,
                            null,
                            null,
                            SystemClock.elapsedRealtime() - started,
                            sdkName,
                        )
                    }
                    is Result.Failure -> {
                        initState.finish(attempt, InitResult.InitFailure(result.errorCode, result.errorMsg))
                        EventReporter.reportOuterAdSdkStart(
                            false,
                            result.errorCode,
                            result.errorMsg,
                            SystemClock.elapsedRealtime() - started,
                            sdkName,
                        )
                    }
                }
            } catch (e: CancellationException) {
                // This catch must stay above the Exception catch because CancellationException is
                // an Exception. Rethrowing keeps the coroutine cancelled.
                finish(attempt, InitResult.InitFailure(null, "init job canceled"))
                throw e
            } catch (e: Exception) {
                AppLogger.error(TAG, "startInit SDK initialization failed: ${e.message}")
                // The exception is converted into an InitFailure with no code and is not rethrown.
                finish(attempt, InitResult.InitFailure(null, e.message))
            }
        }.invokeOnCompletion {
            // Runs however the job ended. finish returns true only when no path above stored a
            // result, for example when an Error, which is not an Exception, escaped the try.
            if (initState.finish(attempt, InitResult.InitFailure(null, "init job completed without result"))) {
                AppLogger.warn(TAG, "startInit: fallback finish, explicit path missing")
            }
        }
    }

    /**
     * 等待 SDK 初始化完成
     *
     * @param timeoutSeconds 本次等待的时间预算
     * @return 初始化结果
     */
    suspend fun waitSDKInit(activity: Activity, timeoutSeconds: Duration = 10.seconds): InitResult {
        // A caller that is already cancelled fails here before anything is started.
        currentCoroutineContext().ensureActive()
        if (initState.isInitialized) {
            return InitResult.Success
        }

        // Any reason getConfig rejects the config gives ConfigMissing without touching the gate,
        // so no round starts.
        if (OuterAdConfigManager.getConfig() == null) {
            AppLogger.warn(TAG, "waitSDKInit: config is null")
            return InitResult.ConfigMissing
        }

        AppLogger.info(TAG, "waitSDKInit: start wait , budget = [$timeoutSeconds]")

        // 本次请求抢到新一轮初始化时负责启动
        val request = initState.acquire()
        // Concurrent callers share one attempt. Only the first caller's activity is used for the
        // consent form.
        if (request.shouldStart) {
            AppLogger.info(TAG, "waitSDKInit: this request starts a new init round")
            startInit(request.attempt, activity)
        }

        // Each caller waits on the shared attempt with its own budget, so callers with 10s and 3s
        // budgets share one round.
        val result = request.attempt.await(timeoutSeconds)
        AppLogger.info(TAG, "waitSDKInit: sdk init finished , success = [${result.isSuccess()}] , reason = [${result.reasonName}] , budget = [$timeoutSeconds]")
        return result
    }

    /**
     * 预热(后台触发首次 init, 加速后续 waitSDKInit)
     */
    fun warmUp() {
        // Does nothing once initialized or when getConfig rejects the config.
        if (!initState.isInitialized && OuterAdConfigManager.getConfig() != null) {
            val warmUpAvailable = getOuterAdClientInitializer()?.isConsentReady()
            // A null initializer and a false readiness are both treated as unavailable.
            if (warmUpAvailable != true) {
                AppLogger.info(TAG, "warmUpClient warmUpAvailable: $warmUpAvailable")
                return
            }
            val request = initState.acquire()
            if (request.shouldStart) {
                // No activity is passed, so a warm-up round never shows a consent form.
                startInit(request.attempt)
            }
        }
    }

}
