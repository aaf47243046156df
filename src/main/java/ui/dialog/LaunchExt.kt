/*
 * Owners that are a CoroutineExecutor use their own runOnCoroutine. For any other owner, the block
 * is wrapped with its delay and error logging, then handed to the lifecycleScope launcher that
 * matches runTime.
 */
package ui.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.LogHelper
import com.solvotec.commonbase.type.CoroutineRunTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

// runOnCoroutine under the name the screens call: the block starts once the lifecycle reaches
// runTime, after delayMillis; its exceptions are logged, not thrown.

fun LifecycleOwner.launch(
    runTime: CoroutineRunTime = CoroutineRunTime.Started,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // For these owners, the wrapper below is not used at all.
    if (this is CoroutineExecutor) return runOnCoroutine(runTime, delayMillis, block)
    val safeBlock: suspend CoroutineScope.() -> Unit = {
        if (delayMillis > 0L) delay(delayMillis)
        try {
            // coroutineScope waits for any children the block launches, so their failures also
            // reach this catch.
            coroutineScope {
                block()
            }
        } catch (e: Exception) {
            LogHelper.logError("LaunchExt", "launch error = ${e.message}")
        }
    }
    // The delay sits inside the wrapper, so it only starts once the lifecycle has reached runTime.
    return when (runTime) {
        CoroutineRunTime.Created -> lifecycleScope.launchWhenCreated(safeBlock)
        CoroutineRunTime.Started -> lifecycleScope.launchWhenStarted(safeBlock)
        CoroutineRunTime.Resumed -> lifecycleScope.launchWhenResumed(safeBlock)
    }
}
