/*
 * Single-layout quick adapter that owns a coroutine scope. When its context is a ComponentActivity
 * it uses that activity's lifecycleScope. Otherwise it uses its own main-thread SupervisorJob
 * scope, which detach cancels. While attached to a RecyclerView it observes the activity and calls
 * detach on ON_DESTROY. Each attach also replaces the library-wide default load-more view. List
 * replacement follows the same empty-view-or-diff rule as the sibling adapters.
 */
package app.chat.adapter

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import adapter.diff.DiffConfig
import app.log.LogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference

abstract class LifecycleQuickAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutId, data) {

    /**
     * Added in onAttachedToRecyclerView and removed on detach from the RecyclerView or on destroy,
     * so it fires only while attached.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            detach()
        }
    }

    /**
     * Resolved on first use and never recomputed. An activity context gives its lifecycleScope. A
     * non-activity context, or a context read that throws (the failure is logged), gives a fresh
     * independent scope.
     */
    private val adapterScope by lazy {
        (try {
            context
        } catch (e: Exception) {
            LogHelper.instance.logError("CatchUtils", "get adapter context failure error = ${e.message}")
            null
        })?.let {
            if (it is ComponentActivity) {
                it.lifecycleScope
            } else null
        } ?: CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Errors while reading the context are swallowed, so detaching never throws from here.
     */
    private fun removeObserver() {
        try {
            val c = context
            if (c is ComponentActivity) {
                c.lifecycle.removeObserver(lifecycleObserver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only the fallback scope is cancelled here. It is not recreated, so later runOnCoroutine
     * calls return jobs that never run their block.
     */
    fun detach() {
        removeObserver()
        if (adapterScope is LifecycleCoroutineScope) {
            // it's already bind to activity life cycle, cancel by activity
        } else {
            adapterScope.cancel()
        }
    }

    /**
     * Positions are shifted past the headers. For example, with 1 header and 3 items, positions 1,
     * 2 and 3 are notified.
     */
    fun noticeAllDataChange() {
        data.forEachIndexed { index, _ ->
            notifyItemChanged(index + headerLayoutCount)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (context as? ComponentActivity)?.lifecycle?.addObserver(lifecycleObserver)
        // This is a global setting, so it also changes the default for other adapters created
        // later.
        LoadMoreModuleConfig.defLoadMoreView = LoadMoreView()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        removeObserver()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Always returns a Job, because adapterScope always resolves to some scope.
     */
    fun runOnCoroutine(presenterBlock: suspend CoroutineScope.() -> Unit): Job {
        return adapterScope.launch {
            try {
                presenterBlock.invoke(this)
            } catch (e: Exception) {
                LogHelper.instance.logError("BaseAdapter", "runSuspend error = ${e.message}")
            }
        }
    }

    private var mFixDiffHelper: BrvahAsyncDiffer<T>? = null
    fun setFixDiffConfig(config: DiffConfig<T>) {
        mFixDiffHelper = BrvahAsyncDiffer<T>(this, config)
    }

    fun setFixDiffNewData(list: MutableList<T>?, commitCallback: Runnable? = null) {
        // with the empty view showing, the data is set directly instead of being diffed
        if (hasEmptyView()) {
            setNewInstance(list)
            if (commitCallback != null) {
                commitCallback.run()
                return
            }
        } else {
            // As in the provider adapter, the callback is wrapped in a SoftReference only on the
            // diffing path.
            mFixDiffHelper?.submitListWithCallback(list, SoftReference(commitCallback))
        }
    }
}
