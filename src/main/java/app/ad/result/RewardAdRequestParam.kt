/*
 * Holds one rewarded-ad request: its ids, a weak activity reference, the callback, a three-way
 * verification flag and a coroutine continuation stored for resuming later.
 */
package app.ad.result

import android.app.Activity
import app.model2.RelationResult
import ads.api.RewardAdCallback
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation

data class RewardAdRequestParam(
    val eventId: String,
    val codeId: String,
    val activity: WeakReference<Activity>,
    val rewardAdCallback: RewardAdCallback,
) {
    /**
     * Null until markVerified or markUnverified runs; isVerified reads null as false.
     */
    var verified: Boolean? = null
        private set
    private var continuation: CancellableContinuation<in RelationResult>? = null

    /**
     * The unchecked cast narrows the stored contravariant continuation so callers can resume it
     * with a RelationResult.
     */
    @Suppress("UNCHECKED_CAST")
    fun getContinuation(): CancellableContinuation<RelationResult>? =
        continuation as CancellableContinuation<RelationResult>?

    fun isVerified(): Boolean = verified == true
    fun markVerified() {
        verified = true
    }

    fun markUnverified() {
        verified = false
    }

    fun setContinuation(continuation: CancellableContinuation<in RelationResult>) {
        this.continuation = continuation
    }
}
