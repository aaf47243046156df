/*
 * Defines what a call screen offers to call tasks: member ids, nullable call info, coroutine
 * scheduling that returns a Job (CoroutineRunTime.Started with no delay by default), stopping the
 * call, switching role, lifecycle and view binding.
 */
package app.call3

import androidx.lifecycle.Lifecycle
import app.binding.ChatCallFullScreenBinding
import app.chat.call.CallRole
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.type.CoroutineRunTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface CallTaskHost {
    fun getInCallingMemberIds(): List<String>
    fun getCallInfo(): ChatCallInfo?
    fun runTaskOnCoroutine(
        runTime: CoroutineRunTime = CoroutineRunTime.Started,
        delayMillis: Long = 0,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    fun stopCall()

    fun setCallMode(mode: CallRole)
    fun getLifecycle2(): Lifecycle
    fun getCallState(): ChatCallFullScreenBinding
}
