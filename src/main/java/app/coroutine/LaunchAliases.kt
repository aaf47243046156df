package app.coroutine

import androidx.lifecycle.LifecycleOwner
import com.solvotec.commonbase.type.CoroutineRunTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ui.dialog.launch

// ui.dialog's launch (start at runTime, after delayMillis, errors logged) under the names these
// callers use.

fun LifecycleOwner.launchWithLifecycle(
    runTime: CoroutineRunTime = CoroutineRunTime.Started,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(runTime, delayMillis, block)

fun LifecycleOwner.launchSafely(
    runTime: CoroutineRunTime = CoroutineRunTime.Started,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(runTime, delayMillis, block)
