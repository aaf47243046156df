/*
 * Coordinates ad SDK initialization so that callers arriving together share one in-progress
 * attempt and only one of them starts the SDK. acquire, under a lock, does one of three things.
 * After a recorded success, it returns a new attempt that is already complete. While an attempt is
 * open, it returns that same attempt with shouldStart false. Otherwise it records a new attempt
 * and returns it with shouldStart true. The starter then reports through finish, which completes
 * the shared attempt for all waiters. Waiters block in Attempt.await, whose time limit follows the
 * attempt's consentState flag.
 */
package ad

import app.ads.splash.InitResult
import app.log.LogHelper
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withTimeoutOrNull

class ADSDKInitGate(
    private val timeout: Duration = 30.toDuration(DurationUnit.SECONDS),
) {
    data class ADSDKInitRequest internal constructor(
        val attempt: Attempt,
        val shouldStart: Boolean,
    )

    class Attempt internal constructor(
        private val fullBudget: Duration,
    ) {
        companion object {
            const val TAG = "ADSDKInitAttempt"
        }

        val resultDeferred = CompletableDeferred<InitResult>()
        val consentState = MutableStateFlow(false)

        /**
         * mapLatest restarts the wait each time consentState emits and cancels the running
         * timeout, and first() takes the result of whichever wait ends. For example, with a 5s
         * caller budget, if the flag turns true after 2s, a fresh wait starts with the full budget
         * (30s by default).
         */
        suspend fun await(immediatelyBudget: Duration): InitResult {
            return consentState.mapLatest { paused ->
                // The full budget applies while the consent state is set, otherwise the caller's budget.
                val budget = if (paused) {
                    fullBudget
                } else {
                    immediatelyBudget
                }
                LogHelper
                    .logInfo(
                        tag = TAG,
                        msg = "await: start wait , consentUi = [$paused] , budget = [$budget]"
                    )
                val result = withTimeoutOrNull(budget) { resultDeferred.await() }
                if (result == null) {
                    LogHelper.logWarn(
                        tag = TAG,
                        msg = "await: timeout , consentUi = [$paused] , budget = [$budget]"
                    )
                }
                // A timeout only returns Timeout to this caller and leaves resultDeferred
                // incomplete, so the attempt stays open for finish and for other waiters.
                result ?: InitResult.Timeout
            }.first()
        }
    }

    /**
     * Guards both initialized and attempt, so acquire, finish and isInitialized see them change
     * together.
     */
    private val lock = Any()
    private var initialized = false
    private var attempt: Attempt? = null


    fun acquire(): ADSDKInitRequest {
        val reason: String
        val request = synchronized(lock) {
            when {
                initialized -> {
                    reason = "already initialized"
                    // This attempt is never stored; it is completed with Success up front, so
                    // await returns at once.
                    ADSDKInitRequest(attempt = Attempt(timeout).apply {
                        resultDeferred.complete(InitResult.Success)
                    }, shouldStart = false)
                }

                attempt != null -> {
                    reason = "reuse active attempt"
                    // Sharing the stored attempt means every caller waits on the same
                    // resultDeferred.
                    ADSDKInitRequest(requireNotNull(attempt),shouldStart = false)
                }

                else -> {
                    reason = "new attempt"
                    val attemptRef = Attempt(timeout)
                    attempt = attemptRef
                    ADSDKInitRequest(attemptRef, shouldStart = true)
                }
            }
        }
        LogHelper.logInfo(TAG, "acquire: $reason , shouldStart = [${request.shouldStart}]")
        return request
    }

    fun finish(attempt: Attempt, result: InitResult): Boolean {
        val finished = synchronized(lock) {
            // stale or duplicated results are ignored
            if (this.attempt !== attempt) {
                return@synchronized false
            }
            // round is finished here!
            initialized = result.isSuccess()
            this.attempt = null
            attempt.resultDeferred.complete(result)
            true
        }
        if (finished) {
            LogHelper.logInfo(
                tag = TAG,
                msg = "finish: round finished , success = [${result.isSuccess()}] , reason = [${result.reasonName}]"
            )
        } else {
            LogHelper.logInfo(
                tag = TAG,
                msg = "finish: ignored , stale or duplicated , reason = [${result.reasonName}]",
            )
        }
        return finished
    }

    val isInitialized: Boolean
        get() = synchronized(lock) { initialized }

    companion object {
        const val TAG = "ADSDKInitGate"
    }
}
