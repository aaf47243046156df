package app.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Closing of thread pools: queued tasks get a short time to finish, then the pool is stopped.
 */
object ExecutorUtils {

    fun closeExecutor(executor: ExecutorService, waitMillis: Long = 500) {
        executor.shutdown()
        try {
            if (!executor.awaitTermination(waitMillis, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            executor.shutdownNow()
            Thread.currentThread().interrupt()
        }
    }
}
