/*
 * Swaps QueuedWork's static sWork and sFinishers lists for a QueuedWorkList and a FinisherList
 * built around their current contents, holding the sLock monitor throughout. Work added to the new
 * sWork list is wrapped by postTracked in a TrackedTask and handed to postWork. Each task is
 * recorded in tasks until it finishes. A size read on the list calls rearm, which reinstalls a
 * fresh list if the field no longer holds the active one. Any failure reaches rollback, which puts
 * the original lists back, queues still-unfinished tracked work ahead of the restored work, and
 * reports through onFailure.
 */
package app.queuedwork

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

// Replaces QueuedWork.sWork and QueuedWork.sFinishers with stand-ins and puts the originals back on failure.
class QueuedWorkFieldHooker(
    queuedWorkClass: Class<*>,
    private val postWork: (Runnable) -> Boolean,
    private val onFailure: (Exception) -> Unit,
) {
    /**
     * lookupQueueField throws unless the declared type is exactly LinkedList, so a mismatch stops
     * construction before any field is written.
     */
    private val workField = lookupQueueField(queuedWorkClass, "sWork")
    private val finishersField = lookupQueueField(queuedWorkClass, "sFinishers")
    /**
     * The value read from sLock is the monitor that install, rearm and rollback all synchronize
     * on; a null value makes construction throw.
     */
    private val lock = findStaticField(queuedWorkClass, "sLock")[null] ?: throw IllegalStateException("QueuedWork.sLock is null")
    /**
     * Holds tracked tasks that were posted but have not finished; rollback replays a snapshot of
     * them.
     */
    private val tasks = ConcurrentLinkedQueue<TrackedTask>()
    /**
     * QueuedWorkList reads this through isActive, so clearing it stops drainPending from posting
     * further work.
     */
    private var installed = false
    private var activeQueue: QueuedWorkList? = null
    private var activeFinishers: FinisherList<Runnable>? = null

    private fun createQueue(work: LinkedList<Runnable>): QueuedWorkList {
        return QueuedWorkList(
            work,
            postWork = { runnable -> postTracked(runnable) },
            isActive = { installed },
            onRead = ::rearm,
            onFailure = ::rollback,
        )
    }

    init {
        // findStaticField throws if sProcessingWork is missing or not static, and check throws if
        // its value is null.
        check(findStaticField(queuedWorkClass, "sProcessingWork")[null] != null)
    }

    /**
     * The task is recorded before posting so that a run starting at once can still remove it; if
     * postWork rejects the task or throws, the entry is removed again.
     */
    private fun postTracked(work: Runnable): Boolean {
        val tracked = TrackedTask(work)
        tasks.add(tracked)
        try {
            val accepted = postWork.invoke(tracked)
            if (!accepted) {
                tasks.remove(tracked)
            }
            return accepted
        } catch (exception: Exception) {
            tasks.remove(tracked)
            throw exception
        }
    }

    private fun rollback(cause: Exception) {
        synchronized(lock) {
            installed = false
            var restoredWork = false
            var restoredFinishers = false
            // Unpausing first lets the finisher list hand out entries again, even if the field can
            // no longer be restored.
            activeFinishers?.paused = false
            try {
                val finishers = activeFinishers
                // The original list is written back only while the field still holds this hooker's
                // list; any other value is left in place.
                if (finishers != null && finishersField[null] === finishers) {
                    finishersField[null] = finishers.finishers
                }
                restoredFinishers = true
            } catch (exception: Exception) {
                onFailure.invoke(IllegalStateException("failed to restore sFinishers", exception))
            }

            try {
                val active = activeQueue
                val current = workField[null]
                // If the field still holds the active queue, its pending work is taken. If it
                // holds a plain LinkedList, that list is used. Anything else gives null, so sWork
                // is left as it is.
                val recovered = when {
                    active != null && current === active -> active.pendingWork
                    current?.javaClass == LinkedList::class.java -> readQueue(workField)
                    else -> null
                }
                if (recovered != null) {
                    // Work already posted but not yet run is replayed ahead of the restored queue.
                    val pending = tasks.toList()
                    // The replay Runnable runs every snapshotted TrackedTask. Because each one
                    // runs at most once, a task already running on the looper makes this wait for
                    // it instead of running twice.
                    if (recovered.isNotEmpty() && pending.isNotEmpty()) {
                        recovered.addFirst(Runnable { pending.forEach(Runnable::run) })
                    }
                    // In the plain LinkedList case the field already holds the recovered list, so
                    // no write is needed.
                    if (current === active) {
                        workField[null] = recovered
                    }
                    restoredWork = restoredFinishers
                }
            } catch (exception: Exception) {
                onFailure.invoke(IllegalStateException("failed to restore sWork", exception))
            }
            val suffix = if (restoredWork) "restored native queues" else "partial rollback"
            // Runs even after a full restore, so every rollback is reported, prefixed with whether
            // both lists were put back.
            onFailure.invoke(IllegalStateException("$suffix after ${cause.javaClass.simpleName}: ${cause.message}", cause))
        }
    }

    fun install(): Boolean {
        synchronized(lock) {
            // Repeated calls return early while the hook is installed.
            if (installed) return true
            val pending = readQueue(workField)
            val finishers = FinisherList(readQueue(finishersField))
            val replacement = createQueue(pending)
            activeQueue = replacement
            activeFinishers = finishers
            try {
                finishersField[null] = finishers
                workField[null] = replacement
                // installed must be true before drainPending, since the queue's isActive check
                // would otherwise post nothing.
                installed = true
                replacement.drainPending()
            } catch (exception: Exception) {
                rollback(exception)
            }
            // Returns false after a failed install, because rollback has cleared installed.
            return installed
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun readQueue(field: Field): LinkedList<Runnable> {
        val value = field[null]
        // Exact class check: a subclass, such as a list this hooker installed, is rejected with an
        // exception.
        if (value?.javaClass != LinkedList::class.java) {
            throw IllegalStateException("unexpected QueuedWork.${field.name} type")
        }
        return value as LinkedList<Runnable>
    }

    private fun lookupQueueField(clazz: Class<*>, name: String): Field {
        val field = findStaticField(clazz, name)
        if (field.type != LinkedList::class.java) {
            throw IllegalStateException("unexpected QueuedWork.$name field type")
        }
        return field
    }

    // Installs a fresh stand-in when sWork was replaced behind the hook's back.
    private fun rearm() {
        synchronized(lock) {
            if (installed) {
                try {
                    // Identity comparison: the field is replaced only when something other than
                    // the active queue now sits in sWork.
                    if (workField[null] !== activeQueue) {
                        val replacement = createQueue(readQueue(workField))
                        workField[null] = replacement
                        activeQueue = replacement
                        replacement.drainPending()
                    }
                } catch (exception: Exception) {
                    rollback(exception)
                }
            }
        }
    }

    private fun findStaticField(clazz: Class<*>, name: String): Field {
        val field = clazz.getDeclaredField(name)
        if (!Modifier.isStatic(field.modifiers)) {
            throw IllegalStateException("QueuedWork.$name is not static")
        }
        // Needed so that the later get and set calls on these private static fields do not throw
        // IllegalAccessException.
        field.isAccessible = true
        return field
    }

    // Runs the wrapped work at most once; a second caller waits until the first run has finished.
    private inner class TrackedTask(private val task: Runnable) : Runnable {
        private val started = AtomicBoolean()
        private val finished = CountDownLatch(1)

        override fun run() {
            // Only the first caller wins the flag; later callers block on the latch until that run
            // completes.
            if (!started.compareAndSet(false, true)) {
                finished.await()
                return
            }
            try {
                task.run()
            } finally {
                finished.countDown()
                // Removing the task in finally means a later rollback will not replay finished
                // work, even when the task threw.
                tasks.remove(this)
            }
        }
    }
}
