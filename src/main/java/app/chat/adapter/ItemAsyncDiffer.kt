/*
 * Mirrors the soft-callback differ above for adapters whose items are DiffItem, keeping their rows
 * in step with submitted lists and single-item edits. Direct edits mutate adapter.data
 * immediately, report the range through updateCallback and hand listeners a copy of the old
 * contents. Submits diff on config.backgroundThreadExecutor, and workerExecutor commits the result
 * only while generation still equals the value taken at submit time. The commit callback is held
 * by a strong reference. On commit, the new list replaces the adapter's list before the row
 * updates are dispatched.
 */
package app.chat.adapter

import adapter.diff.AdapterListUpdateCallback
import adapter.diff.DiffConfig
import adapter.diff.ListChangeListener
import adapter.diff.ListController
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.config.DiffItem
import app.log.LogHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import util.ListUtils

/**
 * 与[BrvahAsyncDiffer]不同，[commitDiff]直接把新列表设置为adapter的data，而不是清空后再添加。
 */
class ItemAsyncDiffer<T: DiffItem>(
    private val adapter: LifecycleBaseAdapter<T, *>,
    private val config: DiffConfig<T>
): ListController<T> {

    /**
     * Both the direct edits and the dispatched diff results report to the adapter through this
     * callback.
     */
    private val updateCallback: ListUpdateCallback = AdapterListUpdateCallback(adapter)
    private val mainThreadExecutor: Executor = MainThreadExecutor()

    /**
     * The commit step runs here: on the config's executor if one is set, otherwise posted to the
     * main looper.
     */
    private var workerExecutor = config.mainThreadExecutor ?: mainThreadExecutor

    /**
     * 监听[ItemAsyncDiffer]改变的集合.
     */
    private val listeners: MutableList<ListChangeListener<T>> = CopyOnWriteArrayList()

    /**
     * 表示提交的列表的当前代。每次修改请求生成的列表和代索引大于前一个的索引的接受时,接受它(更新视图)。
     */
    private var generation = 0

    /**
     * 注册一个 listener 监听 [ItemAsyncDiffer] 改变的集合
     */
    override fun addListener(listener: ListChangeListener<T>){
        // Registration goes into a CopyOnWriteArrayList, so listeners can unregister themselves
        // during a notification without breaking the loop.
        listeners.add(listener)
    }

    /**
     * 在指定位置插入一条数据
     */
    fun addItemAt(index: Int, data: T){
        // A copy is needed because adapter.data is about to change in place, and listeners must
        // still see the old contents.
        val previousList: MutableList<T> = ArrayList(adapter.data)
        adapter.data.add(index, data)
        // Any direct structural edit bumps generation, so an unfinished diff computed against the
        // old contents will be discarded.
        generation++
        updateCallback.onInserted(index, 1)
        notifyListeners(previousList, null)
    }

    /**
     * 在末尾添加一条数据
     */
    fun addItem(data: T){
        val prevList: MutableList<T> = ArrayList(adapter.data)
        // 插入位置为添加前的列表长度
        val insertPosition = prevList.size
        // insertPosition equals the old size, so appending to 2 items reports onInserted(2, 1).
        adapter.data.add(data)
        generation++
        updateCallback.onInserted(insertPosition, 1)
        notifyListeners(prevList, null)
    }

    /**
     * 在末尾添加多条数据
     */
    fun addAll(list: List<T>?){
        // A null list changes nothing: generation is not bumped and no listener is told.
        if (list == null){
            return
        }

        val previousList: MutableList<T> = ArrayList(adapter.data)
        // 插入位置为添加前的列表长度
        val insertPosition = previousList.size
        adapter.data.addAll(list)
        // An empty list still counts as an edit: generation moves and onInserted(size, 0) is
        // reported.
        generation++
        updateCallback.onInserted(insertPosition, list.count())
        notifyListeners(previousList, null)
    }

    /**
     * 替换指定位置的数据
     */
    fun setItem(index:Int, newData: T, payload: T?){
        val previousList: MutableList<T> = ArrayList(adapter.data)
        // generation is not bumped here, so a replacement made while a diff is running may be
        // overwritten when that diff commits.
        adapter.data.set(index, newData)
        updateCallback.onChanged(index, 1, payload)
        notifyListeners(previousList, null)
    }

    /**
     * 移除所有监听者
     */
    fun clearListeners() {
        listeners.clear()
    }

    /**
     * 移除指定的数据
     */
    fun removeItem(t: T) {
        val prevList: MutableList<T> = ArrayList(adapter.data)
        // Only the first equal element is removed. If none is found, the copy above is discarded,
        // and neither generation nor listeners change.
        val indexFound = adapter.data.indexOf(t)
        if(indexFound == -1) {
            return
        }

        adapter.data.removeAt(indexFound)
        generation++
        updateCallback.onRemoved(indexFound, 1)
        notifyListeners(prevList, null)
    }

    /**
     * 移除指定位置的数据
     */
    fun removeItemAt(index: Int) {
        val prevList: MutableList<T> = ArrayList(adapter.data)
        // An out-of-range index throws here, before any notification.
        adapter.data.removeAt(index)
        generation++
        updateCallback.onRemoved(index, 1)
        notifyListeners(prevList, null)
    }

    /**
     * 移除一个监听者
     */
    fun removeListener(listener: ListChangeListener<T>) {
        listeners.remove(listener)
    }

    /**
     * 异步的计算上一次提交列表和提供的新列表之间的差异.
     *
     * @param newList 要显示的新列表
     */
    fun submitList(newList: MutableList<T>?) {
        submitListWithCallback(newList, null)
    }

    /**
     * 异步的计算上一次提交列表和提供的新列表之间的差异.
     *
     * @param newList 要显示的新列表
     * @param commitCallback 提交完成后执行的回调
     */
    fun submitListWithCallback(newList: MutableList<T>?, commitCallback: Runnable? = null) {
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration = ++generation

        // The increment above already happened, so this early return still cancels in-flight
        // diffs. Passing the adapter's own list runs the callback immediately and notifies no
        // listener.
        if (newList === adapter.data) {
            commitCallback?.run()
            return
        }

        // This holds a reference, not a copy. The diff reads it on the background thread as the
        // old list.
        val previousList: MutableList<T> = adapter.data

        // 如果列表都是空的。就不去计算DiffResult了
        if(newList == null){
            // The row count is read before the list is replaced; for example, 3 rows produce
            // onRemoved(0, 3).
            val removedPosit = adapter.data.size
            adapter.setNewInstance(ArrayList())

            updateCallback.onRemoved(0, removedPosit)

            notifyListeners(previousList, commitCallback)
        }
        //如果这是第一个列表
        else if(adapter.data.isEmpty()) {
            // The empty case skips DiffUtil: the new list is installed and reported as one insert
            // covering its whole size.
            adapter.setNewInstance(newList)

            updateCallback.onInserted(0, newList.size)

            notifyListeners(previousList, commitCallback)
        }else{
            // 在背景线程计算差异。
            config.backgroundThreadExecutor.execute {
                // The task captures the list objects and runGeneration, which dispatchDiffResult
                // compares with the current generation later.
                runDiff(commitCallback, this, previousList, newList, runGeneration)
            }
        }
    }

    /**
     * 提交结果差集到主线程
     */
    private fun commitDiff(newList: MutableList<T>, diffResult: DiffUtil.DiffResult, commitCallback: Runnable?){
        // previous data
        val previousList: MutableList<T> = adapter.data

        // Data is replaced before updates are dispatched, the reverse of BrvahAsyncDiffer's commit
        // order. No copy of the old list is made, because it is replaced rather than refilled.
        adapter.setNewInstance(newList)

        diffResult.dispatchUpdatesTo(updateCallback)

        // The callback runs after every listener has seen the change.
        notifyListeners(previousList, commitCallback)
    }

    /**
     * 发送通知给监听者
     */
    private fun notifyListeners(previousList: MutableList<T>, commitCallback: Runnable?){
        // 发送计算的数据给监听者
        for (listener in listeners) {
            // The previous list and the live adapter.data are passed as they are; neither is
            // copied for the listener.
            listener.onCurrentListChanged(previousList, adapter.data)
        }
        // dispatch the commit callback here, which was passed to submitList
        commitCallback?.run()
    }

    class MainThreadExecutor internal constructor() : Executor {
        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Commands are queued on the main looper's Handler, so they run later in order of
            // posting.
            handler.post(command)
        }
    }

    companion object {
        private const val TAG = "FixBrvahAsyncDiffer"

        /**
         * 计算差异并放回主线程
         */
        private fun <T: DiffItem> runDiff(commitCallback: Runnable?, differ: ItemAsyncDiffer<T>, oldList: MutableList<T>, newList: MutableList<T>, generation: Int) {
            // The flag is written from the diff callbacks and read after calculateDiff returns,
            // all on the background thread.
            var hasErr = false
            val result: DiffUtil.DiffResult? = try {
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = oldList.size
                    override fun getNewListSize() = newList.size

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        try {
                            // A lookup that yields null is treated as a missing item: it matches
                            // only another null.
                            val oldItem = ListUtils.safeGet(oldList, oldItemPosition)
                            val newItem = ListUtils.safeGet(newList, newItemPosition)

                            if(oldItem == null || newItem == null){
                                return oldItem == null && newItem == null
                            }else{
                                return differ.config.diffCallback.areContentsTheSame(oldItem, newItem)
                            }
                        }catch (e: Exception){
                            // The failure is logged and the diff is marked failed, so its result
                            // is never committed.
                            LogHelper.instance.logError(ItemAsyncDiffer.TAG,"areContentsTheSame failure error = ${e.message}")
                            hasErr = true
                        }

                        return false
                    }

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        try {
                            val oldItem = ListUtils.safeGet(oldList, oldItemPosition)
                            val newItem = ListUtils.safeGet(newList, newItemPosition)

                            if(oldItem == null || newItem == null){
                                return oldItem == null && newItem == null
                            }else{
                                return differ.config.diffCallback.areItemsTheSame(oldItem, newItem)
                            }
                        }catch (e: Exception){
                            LogHelper.instance.logError(ItemAsyncDiffer.TAG,"areItemsTheSame failure error = ${e.message}")
                            hasErr = true
                        }

                        return false
                    }

                    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int):Any?{
                        try {
                            val oldItem = ListUtils.safeGet(oldList, oldItemPosition)
                            val newItem = ListUtils.safeGet(newList, newItemPosition)

                            if(oldItem == null || newItem == null){
                                // When either item is missing, the payload is false, not null.
                                return false
                            }else{
                                return differ.config.diffCallback.getChangePayload(oldItem, newItem)
                            }
                        }catch (e: Exception){
                            LogHelper.instance.logError(ItemAsyncDiffer.TAG,"getChangePayload failure error = ${e.message}")
                            hasErr = true
                        }

                        return false
                    }
                })
            }catch (e: Exception){
                LogHelper.instance.logError(ItemAsyncDiffer.TAG,"DiffUtil.calculateDiff failure error = ${e.message}")
                // A throwing calculateDiff leaves result null, so the diff is abandoned.
                null
            }

            if (result == null || hasErr){
                // A failed diff leaves the adapter untouched and runs only the callback, on the
                // background thread rather than through workerExecutor.
                commitCallback?.run()
                return
            }else{
                // move the diff result on to the main thread, and finish the diff
                differ.workerExecutor.execute { dispatchDiffResult(differ, generation, newList, result, commitCallback) }
            }
        }

        /**
         * 判断列表代号，提交结果集否者调用提交回调
         */
        private fun <T: DiffItem> dispatchDiffResult(differ: ItemAsyncDiffer<T>, generation: Int, newList: MutableList<T>, diffResult: DiffUtil.DiffResult, commitCallback: Runnable?) {
            // Any edit or submit after this diff started has moved generation past its value, so
            // the result is dropped and only the callback runs.
            if (differ.generation == generation) {
                // 仅当列表没有后续更新的情况下提交结果
                differ.commitDiff(newList, diffResult, commitCallback)
            }else{
                commitCallback?.run()
            }
        }
    }
}
