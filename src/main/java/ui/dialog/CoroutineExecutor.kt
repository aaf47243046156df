/*
 * Contract for launching coroutine work, either once with a chosen run time and start delay, or
 * repeatedly at a fixed interval; each call returns its Job.
 */
package ui.dialog

import com.solvotec.commonbase.type.CoroutineRunTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface CoroutineExecutor {
    fun runOnCoroutine(
        runTime: CoroutineRunTime = CoroutineRunTime.Started,
        delayMillis: Long = 0L,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    /**
     * 轮询操作
     * @param intervalTimeMillis 轮询间隔
     * @param block 操作
     */
    fun startIntervalOperate(intervalTimeMillis: Long, block: suspend () -> Unit): Job
}
