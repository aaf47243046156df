/*
 * Provider-based multi-item adapter with the same two helpers: lifecycle-scoped coroutines with
 * logged exceptions, and list replacement that bypasses diffing while the empty view shows.
 * Diffing goes through a BrvahAsyncDiffer that exists only after setFixDiffConfig. Before that,
 * submitting a list with no empty view showing has no effect.
 */
package app.chat.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import adapter.diff.DiffConfig
import app.log.LogHelper
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference

abstract class LifecycleProviderAdapter<T>(val lifecycleOwner: LifecycleOwner? = null) :
    BaseProviderMultiAdapter<T>() {

    /**
     * Gives null when the adapter was built without a lifecycleOwner, so callers must handle a
     * missing job.
     */
    fun runOnCoroutine(presenterBlock: suspend CoroutineScope.() -> Unit): Job? {
        return lifecycleOwner?.lifecycleScope?.launch {
            try {
                presenterBlock.invoke(this)
            } catch (e: Exception) {
                LogHelper.instance.logError("BaseMultiItemProviderAdapter", "runSuspend error = ${e.message}")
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
            // Here the callback is handed over inside a SoftReference, and a null callback is
            // wrapped too. On the empty-view path it is held strongly and run at once.
            mFixDiffHelper?.submitListWithCallback(list, SoftReference(commitCallback))
        }
    }
}
