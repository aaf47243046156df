/*
 * Wraps an existing finisher list, passing add, remove, size, emptiness and iteration straight
 * through to it, while poll() returns null for as long as paused is true.
 */
package app.queuedwork

import java.util.LinkedList

// Stand-in for QueuedWork.sFinishers; poll() hands out nothing while paused.
class FinisherList<T>(val finishers: LinkedList<T>) : LinkedList<T>() {
    /**
     * Starts true, so nothing can be polled until rollback clears it.
     */
    var paused = true

    override fun add(element: T): Boolean = finishers.add(element)

    override fun isEmpty(): Boolean = finishers.isEmpty()

    override fun iterator(): MutableIterator<T> = finishers.iterator()

    override fun poll(): T? {
        if (paused) {
            return null
        }
        return finishers.poll()
    }

    override val size: Int
        get() = finishers.size

    override fun remove(element: T): Boolean = finishers.remove(element)

}
