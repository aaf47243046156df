/*
 * Launches tasks on a scope given by the caller. Any Exception is logged under bindTag, or under
 * TAG when bindTag is null, and then passed to the optional onError.
 */
package com.solvotec.commonbase.base

import app.log.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * presenter能力范围内的协程的设置
 */
open class BasicCoroutineAbility(
    val coroutineScope: CoroutineScope,
    val bindTag: String? = null
) {
    companion object {
        const val TAG = "BasicCoroutineAbility"
    }

    fun doOnCoroutine(
        onError: ((Exception) -> Unit)? = null,
        task: (suspend CoroutineScope.() -> Unit)  //这种格式的suspend function可以写在括号里，这样外部也可以用如{ }的格式调用
    ): Job {
        return coroutineScope.launch {
            try {
                task()
            } catch (e: Exception) {
                LogHelper.logError(bindTag ?: TAG, "runSuspend error = ${e.message}")
                onError?.invoke(e)
            }
        }
    }
}
