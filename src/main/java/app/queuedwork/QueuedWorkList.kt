package app.queuedwork

import java.util.LinkedList

// Stand-in for QueuedWork.sWork: added work is handed to the QueuedWork looper while the hook is active.
class QueuedWorkList(
    val pendingWork: LinkedList<Runnable>,
    private val postWork: (Runnable) -> Boolean,
    private val isActive: () -> Boolean,
    private val onRead: () -> Unit,
    private val onFailure: (Exception) -> Unit,
) : LinkedList<Runnable>() {
    /**
     * Always reports true: a task the looper rejects stays in pendingWork instead of being lost.
     */
    override fun add(element: Runnable): Boolean {
        pendingWork.add(element)
        drainPending()
        return true
    }

    override fun clear() {
        pendingWork.clear()
    }

    override fun clone(): Any = pendingWork.clone()

    override fun isEmpty(): Boolean {
        return pendingWork.isEmpty()
    }

    override fun iterator(): MutableIterator<Runnable> = pendingWork.iterator()

    // Posts pending work head first; a task is only dropped from the queue once the looper accepted it.
    fun drainPending() {
        try {
            while (isActive.invoke() && !pendingWork.isEmpty()) {
                if (!postWork.invoke(pendingWork.first())) {
                    onFailure.invoke(IllegalStateException("queued-work looper rejected task"))
                    break
                }
                // Removing only after a successful post keeps a rejected or throwing task at the
                // head, where a rollback can still recover it.
                pendingWork.removeFirst()
            }
        } catch (exception: Exception) {
            onFailure.invoke(exception)
        }
    }

    override val size: Int
        get() {
            // Every size read runs onRead first, even when pendingWork is empty.
            onRead.invoke()
            return pendingWork.size
        }
}
