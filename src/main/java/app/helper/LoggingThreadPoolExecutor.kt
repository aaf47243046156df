/*
 * A ThreadPoolExecutor that can be closed as an AutoCloseable and that logs, rather than throws,
 * failures raised while handing a task to the pool.
 */
package app.helper

import app.concurrent.ExecutorUtils
import app.log.LogHelper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 捕获提交任务时抛出的异常并记录日志
 */
class LoggingThreadPoolExecutor(corePoolSize:Int, maximumPoolSize:Int, keepAliveTime: Long, unit: TimeUnit?, workQueue: BlockingQueue<Runnable>?, threadFactory: ThreadFactory, handler: RejectedExecutionHandler) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory,handler), AutoCloseable {

    var listener : ErrorCallback? = null

    /**
     * Shutdown goes through ExecutorUtils.closeExecutor, including when the pool is used in a use
     * { } block.
     */
    override fun close() {
        ExecutorUtils.closeExecutor(this)
    }

    interface ErrorCallback {
        fun onError(msg: String?)
    }

    override fun execute(command: Runnable?) {
        try {
            // If submission throws, for example from the rejection handler or on a null task, the
            // task is logged and dropped, and the caller gets no exception.
            super.execute(command)
        }catch (ex:Exception){
            LogHelper.instance.logError("FixDifferThreadPoolExecutor","thread pool executor failure error = ${ex.message}")
        }
    }
}
