/*
 * Sets up the app's shared coroutine machinery: a common thread pool wrapped as a dispatcher, a
 * supervisor scope bound to it, and the main dispatcher, all built lazily on first use. Every
 * launch helper goes through launchOn, which starts a child of that scope on the chosen dispatcher
 * and logs any Exception the block throws. createExecutor builds named pools whose rejection
 * policy drops the oldest queued task and logs, and createDispatcher wraps one as a dispatcher. A
 * separate pool given core and max sizes of 1 serves list diffing.
 */
package app.helper

import app.log.LogHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AppScopeHelper {

    /**
     * Lets Java callers reach the object through a static getInstance().
     */
    @JvmStatic
    val instance: AppScopeHelper get() = this

    /**
     * Each lazy value is built on first read under lazy's default lock, so only one common pool is
     * created; reading appScope first also creates commonDispatcher.
     */
    val mainDispatcher by lazy { mainDispatcherProvider() }
    val commonDispatcher by lazy { commonDispatcherProvider() }
    val appScope by lazy { appScopeProvider() }


    /**
     * 全局公用 dispatcher
     */
    private fun commonDispatcherProvider(): ExecutorCoroutineDispatcher {
        // 8 core threads, up to 15, extras idle for 10 seconds stop; threads are named
        // CommonDispatcher-Thread-0, -1 and so on.
        return createDispatcher("CommonDispatcher", 8, 15, 10)
    }

    /**
     * 全局公用 scope
     */
    private fun appScopeProvider(): CoroutineScope {
        // SupervisorJob keeps one failing child from cancelling its siblings or the scope itself.
        return CoroutineScope(SupervisorJob() + commonDispatcher)
    }

    /**
     * 创建 name 线程
     * @param name 线程名字
     */
    fun newNamedThread(name: String, integer: AtomicInteger, runnable: Runnable): Thread {
        // getAndIncrement gives each thread the next number of the counter passed in, so names
        // restart at 0 for every pool that has its own counter.
        return Thread(runnable, "$name-Thread-${integer.getAndIncrement()}")
    }

    /**
     * 创建线程池
     * @param name 线程池名字
     * @param corePoolSize 核心线程
     * @param maxPoolSize 最大线程
     * @param keepAliveSeconds 线程停止之前的最大时间
     * @param logReject log 线程池拒绝任务
     */
    fun createExecutor(
        name: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveSeconds: Long = 30,
        logReject: Boolean = true,
        allowCoreThreadTimeOut: Boolean = false,
    ): ThreadPoolExecutor {
        // One counter per executor, captured by its thread factory lambda.
        val integer = AtomicInteger(0)
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues tasks once corePoolSize
        // threads exist rather than adding threads toward maxPoolSize, and rejects only after
        // shutdown. The constructor throws IllegalArgumentException if corePoolSize is negative,
        // maxPoolSize is not positive or is below corePoolSize, or keepAliveSeconds is negative;
        // allowCoreThreadTimeOut(true) also needs keepAliveSeconds above 0.
        return ThreadPoolExecutor(
            corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, LinkedBlockingQueue(),
            { runnable -> newNamedThread(name, integer, runnable) },
            LogDiscardPolicy(logReject, name)
        ).also { it.allowCoreThreadTimeOut(allowCoreThreadTimeOut) }
    }

    /**
     * 创建 dispatcher
     * @param name :线程池名字
     * @param corePoolSize :核心线程
     * @param maxPoolSize :最大线程
     * @param keepAliveSeconds :线程停止之前的最大时间，默认 30
     */
    fun createDispatcher(
        name: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveSeconds: Long = 30
    ): ExecutorCoroutineDispatcher {
        // Takes createExecutor's defaults, so rejections are logged and core threads never time
        // out; closing the returned dispatcher shuts the executor down.
        return createExecutor(name, corePoolSize, maxPoolSize, keepAliveSeconds).asCoroutineDispatcher()
    }

    /**
     * ui dispatcher
     */
    private fun mainDispatcherProvider(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }

    /**
     * 在指定线程执行任务
     * 该方法在 UI 执行需要在主调用方
     *  --> launchOn(dispatcher) {
     *
     *      suspend method()
     *
     *      //or
     *
     *      withContext(Dispatchers.Main) { }
     *
     *      //or
     *
     *    Dispatchers.Main { }
     *  }
     *
     * @param dispatcher :CoroutineDispatcher dispatcher 线程分发
     * @param block :suspend CoroutineScope.() -> Unit 协程作用域函数域
     */
    fun launchOn(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job {
        // Passing dispatcher replaces the scope's common dispatcher for this coroutine only; the
        // Job stays a child of appScope's SupervisorJob.
        return appScope.launch(dispatcher) {
            try {
                block.invoke(this)
            } catch (e: Exception) {
                LogHelper.logError(TAG, "AppScopeHelper doOnCoroutine failure ${e.message}")
            }
        }
    }

    /**
     * 在 IO 执行
     * @param block :suspend CoroutineScope.() -> Unit 协程作用域函数域
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // Runs on the common pool, not on Dispatchers.IO.
        return launchOn(commonDispatcher, block)
    }

    /**
     * 在 Main 执行
     * @param block :suspend CoroutineScope.() -> Unit 协程作用域函数域
     */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job {
        return launchOn(Dispatchers.Main, block)
    }

    /**
     * log 线程池拒绝任务
     */
    private class LogDiscardPolicy(private val logReject: Boolean, private val name: String) :
        ThreadPoolExecutor.DiscardOldestPolicy() {
        /**
         * super runs DiscardOldestPolicy first: while the executor is running it drops the oldest
         * queued task and retries r, and once shut down r is dropped; logging follows only when
         * logReject is true.
         */
        override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
            super.rejectedExecution(r, e)
            if (logReject) {
                LogHelper.logError(TAG, "$name rejectedExecution $e")
            }
        }
    }

    /**
     * Numbers rvDifferExecutor's threads, apart from the counters createExecutor makes.
     */
    private val threadCount = AtomicInteger(0)

    private fun newRvDifferThread(runnable: Runnable): Thread {
        return Thread(runnable, "RvDiffer-Thread-${threadCount.getAndIncrement()}")
    }


    /**
     * RvDiffer使用一个作用线程，避免多次diff情况
     */
    val rvDifferExecutor = LoggingThreadPoolExecutor(
        1,
        1,
        1L,
        TimeUnit.MINUTES,
        LinkedBlockingQueue(),
        { AppScopeHelper.newRvDifferThread(it) },
        object : ThreadPoolExecutor.DiscardOldestPolicy() {
            // Same discard behaviour as LogDiscardPolicy, but it always logs.
            override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
                super.rejectedExecution(r, e)
                LogHelper.logError(TAG, "RvDiffer rejectedExecution $e")
            }
        }
    )


    private const val TAG = "AppScopeHelper"

    // The dispatcher and launchers above under the names other callers use.
    @JvmName("commonDispatcherOf")
    fun getCommonDispatcher(): CoroutineDispatcher = commonDispatcher

    fun ioDispatcher(): CoroutineDispatcher = commonDispatcher

    val dispatcher: CoroutineDispatcher get() = commonDispatcher

    fun doOnIo(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun aloneCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
}
