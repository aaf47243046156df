/*
 * Owns a main-thread scope with a SupervisorJob, so one failing child does not cancel the others.
 * detachView cancels the scope for good. Launched blocks log their exceptions, and a flow loop
 * repeats a block at a fixed interval.
 */
package com.solvotec.commonbase.base

import app.log.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Presenter的基础类，提供协程作用域与间隔执行操作
 */
open class BasicPresenter {
    /**
     * Lazy, so the scope is created on first use; a first call to detachView creates it only to
     * cancel it.
     */
    private val presenterScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    open fun detachView() {
        presenterScope.cancel()
    }

    fun doOnCoroutine(presenterBlock: (suspend CoroutineScope.() -> Unit)): Job {
        return presenterScope.launch {
            try { //使用外部传入的函数型参数去执行对应的协程代码
                presenterBlock()
            } catch (e: Exception) {
                LogHelper.logError("BasicPresenter", "runSuspend error = ${e.message}")
            }
        }
    }

    /**
     * 返回一个flow间隔执行操作，这里不会启动这个flow
     */
    private fun intervalOperate(intervalTimeMillis: Long) = flow<Unit> {
        emit(Unit)
        while (true) {
            delay(intervalTimeMillis)
            emit(Unit)
        }
    }

    /**
     * The block runs at once, then after each delay. Emission waits for the block, so the period
     * is the interval plus the block's time: 1000 ms with a 200 ms block gives about 1.2 s.
     */
    fun startIntervalOperate(intervalTimeMillis: Long, block: suspend () -> Unit): Job =
        intervalOperate(intervalTimeMillis).onEach { block() }.launchIn(presenterScope)
}
