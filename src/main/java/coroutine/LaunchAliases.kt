package coroutine

import androidx.lifecycle.LifecycleOwner
import com.solvotec.commonbase.type.CoroutineRunTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ui.dialog.launch

// ui.dialog's launch (start at runTime, after delayMillis, errors logged) under the names these
// callers use.

fun LifecycleOwner.launchOnLifecycle(
    runTime: CoroutineRunTime = CoroutineRunTime.Started,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(runTime, delayMillis, block)

fun LifecycleOwner.launchDelayed(
    runTime: CoroutineRunTime = CoroutineRunTime.Started,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(runTime, delayMillis, block)

fun LifecycleOwner.launchCoroutine(
    runTime: CoroutineRunTime = CoroutineRunTime.Started,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(runTime, delayMillis, block)
