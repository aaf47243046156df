package adapter.diff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Keeps adapter.data in step with submitted lists. A full replacement is diffed on the background
 * executor, and single-item edits notify directly. Every change reaches the adapter through the
 * header-offset callback and then goes to the listeners.
 */
internal class AdapterListDiffer<T> : ListController<T> {

    private val adapter: BaseQuickAdapter<T, *>
    private val listUpdateCallback: ListUpdateCallback
    private val config: DiffConfig<T>
    private val mainThreadExecutor: Executor = MainThreadExecutor()

    // Max generation of currently scheduled runnable
    private var generation = 0
    /**
     * Runs the commit step of a diff. It is config.mainThreadExecutor when set, otherwise a
     * handler posting to the main looper.
     */
    private var executor: Executor

    constructor(
        adapter: BaseQuickAdapter<T, *>,
        config: DiffConfig<T>
    ) {
        this.adapter = adapter
        listUpdateCallback = AdapterListUpdateCallback(adapter)
        this.config = config

        executor = config.mainThreadExecutor ?: mainThreadExecutor
    }

    /**
     * List of listeners.
     */
    private val listeners: MutableList<ListChangeListener<T>> = CopyOnWriteArrayList()

    /**
     * Add a ListChangeListener to listen for changes to the adapter.
     *
     * @param listener Listener to receive updates.
     *
     * @see removeListener
     */
    override fun addListener(listener: ListChangeListener<T>) {
        listeners.add(listener)
    }

    /**
     * Remove a previously added listener
     *
     * @param listener Listener to remove.
     */
    fun removeListener(listener: ListChangeListener<T>) {
        listeners.remove(listener)
    }

    /**
     * Clear all added listeners
     */
    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Set a new list to be displayed.
     *
     *
     * If a List is already being displayed, a diff will be computed on a background thread, which
     * will dispatch Adapter.notifyItem events on the main thread.
     *
     * @param newList The new List.
     */
    fun submitList(newList: MutableList<T>?) {
        submitList(newList, null)
    }


    /**
     * Set a new list to be displayed.
     *
     *
     * If a List is already being displayed, a diff will be computed on a background thread, which
     * will dispatch Adapter.notifyItem events on the main thread.
     *
     * @param newList        The new List.
     * @param commitCallback Optional runnable that is executed when the List is committed, if
     * it is committed.
     */
    fun submitList(newList: MutableList<T>?, commitCallback: Runnable?) {
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration = ++generation

        // This compares references, not contents. An equal but distinct list still goes through a
        // diff.
        if (newList === adapter.data) {
            // nothing to do (Note - still had to inc generation, since may have ongoing work)
            commitCallback?.run()
            return
        }

        // Captured before data is replaced, so listeners receive the old reference alongside the
        // new one.
        val previousList: MutableList<T> = adapter.data.toMutableList() // a copy: the list is refilled in place below

        // Null clears everything. For example, 5 current items give onRemoved(0, 5) and leave an
        // empty mutable list.
        if (newList == null) {
            val countRemoved = adapter.data.size
            replaceAdapterData(mutableListOf())
            // notify last, after list is updated
            listUpdateCallback.onRemoved(0, countRemoved)
            notifyListeners(previousList, commitCallback)
            return
        }

        // With nothing shown there is nothing to diff, so the whole new list is inserted at once.
        val isFirstList = adapter.data.isEmpty()

        if (isFirstList) {
            // fast simple first insert
            replaceAdapterData(newList)
            listUpdateCallback.onInserted(0, newList.size)
            notifyListeners(previousList, commitCallback)
            return
        }

        // DiffUtil reads both lists by index on another thread, so neither should be mutated until
        // the result is committed.
        val oldList: List<T> = previousList
        val newList_ = newList
        config.backgroundThreadExecutor
            .execute(Runnable {
                val result: DiffUtil.DiffResult =
                    DiffUtil.calculateDiff(ItemDiffCallback(oldList, newList_, this@AdapterListDiffer))
                // If submitList is called again meanwhile, this result is dropped. For example, A
                // gets generation 1 and B gets 2, so A's result meets 1 != 2 and is skipped, and
                // A's commitCallback never runs.
                executor
                    .execute {
                        applyDiffResult(
                            this@AdapterListDiffer,
                            runGeneration,
                            newList_,
                            result,
                            commitCallback
                        )
                    }
            })
    }

    /**
     * Always posts, so the command runs later even when execute is called on the main thread.
     */
    class MainThreadExecutor : Executor {

        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }

    }

    /**
     * Maps positions to items for config.diffCallback. Two null items count as the same item with
     * the same contents.
     */
    private class ItemDiffCallback<T> : DiffUtil.Callback {

        private val oldList: List<T>
        private val newList: List<T>
        private val outer: AdapterListDiffer<T>

        constructor(
            oldList: List<T>,
            newList: List<T>,
            outer: AdapterListDiffer<T>
        ) {
            this.oldList = oldList
            this.newList = newList
            this.outer = outer
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // If both items are null we consider them the same.
            return if (oldItem != null && newItem != null) {
                outer.config.diffCallback.areItemsTheSame(oldItem, newItem)
            } else oldItem == null && newItem == null
        }

        /**
         * DiffUtil asks this only for pairs already matched by areItemsTheSame, so the one-null
         * case throws rather than returning.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return if (oldItem != null && newItem != null) {
                outer.config.diffCallback.areContentsTheSame(oldItem, newItem)
            } else if (oldItem == null && newItem == null) {
                // If both items are null we consider them the same.
                true
            } else {
                throw AssertionError()
            }
        }

        /**
         * Called only for matched pairs with differing contents. A single null item therefore
         * throws.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if (oldItem == null || newItem == null) {
                throw AssertionError()
            }
            return outer.config.diffCallback.getChangePayload(oldItem, newItem)
        }

    }

    companion object {

        /**
         * Runs on the commit executor, and commits only when no newer submitList has incremented
         * generation since.
         */
        private fun <T> applyDiffResult(
            differ: AdapterListDiffer<T>,
            runGeneration: Int,
            newList: MutableList<T>,
            result: DiffUtil.DiffResult,
            commitCallback: Runnable?
        ) {
            // only the latest scheduled diff is committed
            if (differ.generation == runGeneration) {
                differ.commitList(newList, result, commitCallback)
            }
        }
    }

    /**
     * data is swapped before dispatch so the adapter already reports the new item count when
     * RecyclerView handles the notifications.
     */
    fun commitList(newList: MutableList<T>, diffResult: DiffUtil.DiffResult, commitCallback: Runnable?) {
        val previousList: MutableList<T> = adapter.data.toMutableList() // a copy: the list is refilled in place below
        // new list is going to be committed
        replaceAdapterData(newList)
        diffResult.dispatchUpdatesTo(listUpdateCallback)
        notifyListeners(previousList, commitCallback)
    }

    /**
     * The served BaseQuickAdapter keeps the setter of data internal, so the new items replace the
     * content of its list.
     */
    private fun replaceAdapterData(newList: MutableList<T>) {
        val data = adapter.data
        if (data === newList) return
        data.clear()
        data.addAll(newList)
    }

    /**
     * Every listener is called before commitCallback, so the callback sees the listeners' work
     * done.
     */
    fun notifyListeners(previousList: MutableList<T>, commitCallback: Runnable?) {
        for (listener in listeners) {
            listener.onCurrentListChanged(previousList, adapter.data)
        }
        commitCallback?.run()
    }

    fun add(data: T) {
        val previousList: MutableList<T> = adapter.data.toMutableList()
        adapter.data.add(data)
        generation++
        listUpdateCallback.onInserted(previousList.size, 1)
        notifyListeners(previousList, null)
    }

    /**
     * index must be within 0..size, otherwise add throws before any notification.
     */
    fun addAt(index: Int, data: T) {
        val previousList: MutableList<T> = adapter.data.toMutableList()
        adapter.data.add(index, data)
        generation++
        listUpdateCallback.onInserted(index, 1)
        notifyListeners(previousList, null)
    }

    fun addAll(list: List<T>?) {
        if (list == null) return
        val previousList: MutableList<T> = adapter.data.toMutableList()
        adapter.data.addAll(list)
        generation++
        listUpdateCallback.onInserted(previousList.size, list.size)
        notifyListeners(previousList, null)
    }

    /**
     * Removes only the first equal element. An absent element changes nothing and notifies no one.
     */
    fun remove(data: T){
        val previousList: MutableList<T> = adapter.data.toMutableList()
        val index = adapter.data.indexOf(data)
        if (index == -1) {
            return
        }
        adapter.data.removeAt(index)
        generation++
        listUpdateCallback.onRemoved(index, 1)
        notifyListeners(previousList, null)
    }

    /**
     * An out-of-range index throws from removeAt before anything is notified.
     */
    fun removeAt(index:Int){
        val previousList: MutableList<T> = adapter.data.toMutableList()
        adapter.data.removeAt(index)
        generation++
        listUpdateCallback.onRemoved(index, 1)
        notifyListeners(previousList, null)
    }

    /**
     * payload is handed to onChanged so bound rows can do a partial rebind.
     */
    fun setItem(index: Int, newData: T, payload: T?) {
        val previousList: MutableList<T> = adapter.data.toMutableList()
        adapter.data[index] = newData
        listUpdateCallback.onChanged(index, 1, payload)
        notifyListeners(previousList, null)
    }

}
