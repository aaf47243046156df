package app.task

import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * Runs small bookkeeping tasks one after another on a background thread, in the order given.
 */
object TaskRunner {

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "TaskRunner").apply { isDaemon = true } }

    /** Queues the task; false when it could not be queued. */
    fun execute(task: () -> Any?): Boolean = try {
        executor.execute { task() }
        true
    } catch (e: RejectedExecutionException) {
        false
    }
}
