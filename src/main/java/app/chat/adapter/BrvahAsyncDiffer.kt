/*
 * Keeps a BaseQuickAdapter's rows in step with submitted lists and with single-item edits, and
 * reports exactly which rows changed. Direct edits change adapter.data in place on the caller's
 * thread, report the range through updateCallback, then give every listener a copy of the old
 * list. submitListWithCallback handles the null, same-instance and empty cases at once; otherwise
 * it diffs on config.backgroundThreadExecutor and hands the result to workerExecutor, which
 * commits it only if generation has not moved meanwhile. On every submit path the softly held
 * commit callback runs, if it is still reachable.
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
import app.log.LogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import util.ListUtils

class BrvahAsyncDiffer<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val config: DiffConfig<T>
) :
    ListController<T> {

    /**
     * All row notifications go through this one callback, so direct edits and dispatched diff
     * results reach the adapter in the same way.
     */
    private val updateCallback: ListUpdateCallback = AdapterListUpdateCallback(adapter)
    private val mainThreadExecutor: Executor = MainThreadExecutor()
    /**
     * Diff results are committed on this executor; when the config supplies none, they are posted
     * to the main looper through mainThreadExecutor.
     */
    private var workerExecutor = config.mainThreadExecutor ?: mainThreadExecutor

    /**
     * 监听[BrvahAsyncDiffer]改变的集合.
     */
    private val listeners: MutableList<ListChangeListener<T>> = CopyOnWriteArrayList()

    /**
     * 表示提交的列表的当前代。每次修改请求生成的列表和代索引大于前一个的索引的接受时,接受它(更新视图)。
     */
    private var generation = 0

    /**
     * 注册一个 listener 监听 [BrvahAsyncDiffer] 改变的集合
     */
    override fun addListener(listener: ListChangeListener<T>){
        // The backing list is a CopyOnWriteArrayList, so a listener may add or remove listeners
        // while notifyListeners iterates. Adding the same listener twice makes it notified twice.
        listeners.add(listener)
    }

    /**
     * 在指定位置插入一条数据
     */
    fun addItemAt(index: Int, data: T){
        // The old contents are copied first because listeners receive them as the previous list
        // while adapter.data itself is changed in place. An index outside 0..size throws from add
        // before anything is notified.
        val previousList: MutableList<T> = ArrayList(adapter.data)
        adapter.data.add(index, data)
        // Bumping generation makes any diff still running from an earlier submit be dropped when
        // it finishes, since its contents would no longer match adapter.data.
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
        // With 4 items the new one lands at position 4, which matches insertPosition taken from
        // the copy.
        adapter.data.add(data)
        generation++
        updateCallback.onInserted(insertPosition, 1)

        notifyListeners(prevList, null)
    }

    /**
     * 在末尾添加多条数据
     */
    fun addAll(list: List<T>?){
        // A null list is ignored without touching generation or notifying listeners.
        if (list == null){
            return
        }

        val previousList: MutableList<T> = ArrayList(adapter.data)
        // 插入位置为添加前的列表长度
        val insertPosition = previousList.size
        adapter.data.addAll(list)
        // For example, 3 existing items plus 2 new ones report onInserted(3, 2). An empty list
        // still bumps generation and reports a zero-length insert.
        generation++
        updateCallback.onInserted(insertPosition, list.count())
        notifyListeners(previousList, null)
    }

    /**
     * 替换指定位置的数据
     */
    fun setItem(index:Int, newData: T, payload: T?){
        val previousList: MutableList<T> = ArrayList(adapter.data)
        // Unlike the other edits, replacing an item leaves generation unchanged, so a diff already
        // in flight can still be committed afterwards.
        adapter.data.set(index, newData)
        updateCallback.onChanged(index, 1, payload)
        notifyListeners(previousList, null)
    }

    /**
     * 移除所有监听者
     */
    fun clearListeners(){
        listeners.clear()
    }

    /**
     * 移除指定的数据
     */
    fun removeItem(t: T?){
        val prevList: MutableList<T> = ArrayList(adapter.data)
        // indexOf compares with equals and finds only the first match. When nothing matches, the
        // method returns without changing generation or notifying.
        val indexFound = adapter.data.indexOf(t)
        if(indexFound == -1){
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
    fun removeItemAt(index: Int){
        val prevList: MutableList<T> = ArrayList(adapter.data)
        // removeAt throws for an index outside 0 until size before generation or listeners are
        // touched.
        adapter.data.removeAt(index)
        generation++
        updateCallback.onRemoved(index, 1)

        notifyListeners(prevList, null)
    }

    /**
     * 移除一个监听者
     */
    fun removeListener(listener: ListChangeListener<T>){
        listeners.remove(listener)
    }

    /**
     * 异步的计算上一次提交列表和提供的新列表之间的差异.
     *
     * @param newList 要显示的新列表
     */
    fun submitList(newList: MutableList<T>?){
        submitListWithCallback(newList, null)
    }

    /**
     * 异步的计算上一次提交列表和提供的新列表之间的差异.
     *
     * @param newList 要显示的新列表
     * @param commitCallback 提交完成后执行的回调
     */
    @Suppress("UNCHECKED_CAST")
    fun submitListWithCallback(newList: MutableList<T>?, commitCallback: SoftReference<Runnable>? = null){
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration = ++generation

        // runGeneration is taken before this check, so even this early return makes pending diffs
        // stale. Submitting the adapter's own list instance counts as no change and only runs the
        // callback.
        if (newList === adapter.data){
            commitCallback?.get()?.run()
            return
        }

        // This is not a copy but the list object the adapter holds right now. It serves as the old
        // side of the diff and as the listeners' previous list.
        val previousList: MutableList<T> = adapter.data

        // 如果列表都是空的。就不去计算DiffResult了
        if(newList == null){
            // The size is read before the list is replaced; for example, 5 rows give onRemoved(0,
            // 5).
            val removedPosit = adapter.data.size
            adapter.setNewInstance(ArrayList())

            updateCallback.onRemoved(0, removedPosit)
            notifyListeners(previousList, commitCallback)
        }else if(adapter.data.isEmpty()){
            // When the adapter is empty, the new list is installed directly and reported as one
            // insert of its full size, so DiffUtil is skipped.
            adapter.setNewInstance(newList)

            updateCallback.onInserted(0, newList.size)
            notifyListeners(previousList, commitCallback)
        }else{
            // 在背景线程计算差异。
            config.backgroundThreadExecutor.execute {
                // Only runGeneration travels with the task, so the commit can tell whether a later
                // edit or submit happened meanwhile.
                runDiff(commitCallback, this, previousList, newList, runGeneration)
            }
        }
    }

    /**
     * 提交结果差集到主线程
     */
    private fun commitDiff(newList: MutableList<T>, diffResult: DiffUtil.DiffResult, commitCallback: SoftReference<Runnable>?) {
        // The old contents are copied because the list below is cleared and refilled in place, so
        // the adapter keeps the same list instance.
        val previousList: MutableList<T> = ArrayList(adapter.data)

        // Row updates are dispatched before the contents are swapped.
        diffResult.dispatchUpdatesTo(updateCallback)
        adapter.data.clear()
        adapter.data.addAll(newList)

        notifyListeners(previousList, commitCallback)
    }

    /**
     * 发送通知给监听者
     */
    private fun notifyListeners(previousList: MutableList<T>, commitCallback: SoftReference<Runnable>?) {
        // send the the computed data to listeners
        for (listener in listeners) {
            // Each listener gets the old copy and the live adapter.data. It is the live list, not
            // a copy, so later edits show through it.
            listener.onCurrentListChanged(previousList, adapter.data)
        }
        // dispatch the commit callback here, which was passed to submitList
        commitCallback?.get()?.run()
    }

    class MainThreadExecutor internal constructor() : Executor {
        val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posting defers the command to a later turn of the main loop, even when execute is
            // called from the main thread.
            handler.post(command)
        }
    }

    companion object {
        private const val TAG = "FixBrvahAsyncDiffer"

        /**
         * 计算差异并放回主线程
         */
        private fun <T> runDiff(commitCallback: SoftReference<Runnable>?, differ: BrvahAsyncDiffer<T>, oldList: MutableList<T>, newList: MutableList<T>, generation: Int) {
            // The diff callbacks below write this flag. calculateDiff calls them on this same
            // thread before it returns, so the flag is complete when it is checked afterwards.
            var hasErr = false
            val result: DiffUtil.DiffResult? = try {
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = oldList.size
                    override fun getNewListSize() = newList.size

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        try {
                            // When either lookup yields null, two nulls count as equal, and a null
                            // against a value does not.
                            val oldItem = ListUtils.safeGet(oldList, oldItemPosition)
                            val newItem = ListUtils.safeGet(newList, newItemPosition)

                            if(oldItem == null || newItem == null){
                                return oldItem == null && newItem == null
                            }else{
                                return differ.config.diffCallback.areContentsTheSame(oldItem, newItem)
                            }
                        }catch (e: Exception){
                            // An exception from the configured callback is logged and answered
                            // with false, and it marks the whole diff as failed.
                            LogHelper.instance.logError(TAG,"areContentsTheSame failure error = ${e.message}")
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
                            LogHelper.instance.logError(TAG,"areItemsTheSame failure error = ${e.message}")
                            hasErr = true
                        }

                        return false
                    }

                    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int):Any?{
                        try {
                            val oldItem = ListUtils.safeGet(oldList, oldItemPosition)
                            val newItem = ListUtils.safeGet(newList, newItemPosition)

                            if(oldItem == null || newItem == null){
                                // A null on either side gives false as the payload instead of
                                // null.
                                return false
                            }else{
                                return differ.config.diffCallback.getChangePayload(oldItem, newItem)
                            }
                        }catch (e: Exception){
                            LogHelper.instance.logError(TAG,"getChangePayload failure error = ${e.message}")
                            hasErr = true
                        }

                        return false
                    }
                })
            }catch (e: Exception){
                LogHelper.instance.logError(TAG,"DiffUtil.calculateDiff failure error = ${e.message}")
                // A crash inside calculateDiff itself also yields no result, which is handled like
                // a callback error below.
                null
            }

            if (result == null || hasErr){
                // On any failure nothing is committed: adapter.data and generation stay as they
                // were, and only the callback runs.
                commitCallback?.get()?.run()
                return
            }else{
                // move the diff result on to the main thread, and finish the diff
                differ.workerExecutor.execute { dispatchDiffResult(differ, generation, newList, result, commitCallback) }
            }
        }

        /**
         * 判断列表代号，提交结果集否者调用提交回调
         */
        private fun <T> dispatchDiffResult(differ: BrvahAsyncDiffer<T>, generation: Int, newList: MutableList<T>, diffResult: DiffUtil.DiffResult, commitCallback: SoftReference<Runnable>?) {
            // For example, a submit takes generation 7. If an addItem runs before the diff
            // finishes, generation becomes 8, so 8 != 7 and the stale result is dropped, but the
            // callback still runs.
            if (differ.generation == generation) {
                // 仅当列表没有后续更新的情况下提交结果
                differ.commitDiff(newList, diffResult, commitCallback)
            }else{
                commitCallback?.get()?.run()
            }
        }
    }
}
