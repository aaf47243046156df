/*
 * Adds two helpers to a multi-item adapter whose rows are DiffItem values. One launches coroutines
 * in the owner's lifecycle scope and logs any Exception they throw. The other replaces the data
 * list, either directly or through an async differ. setFixDiffConfig must be called first: until
 * then the differ is null and the diffing path does nothing.
 */
package app.chat.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import adapter.diff.DiffConfig
import app.config.DiffItem
import app.log.LogHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleBaseAdapter<T : DiffItem, VH : BaseViewHolder>(val lifecycleOwner: LifecycleOwner? = null) :
    BaseMultiItemQuickAdapter<T, VH>() {

    /**
     * Returns null and runs nothing when no lifecycleOwner was passed. The job ends with the
     * owner's lifecycle scope.
     */
    fun runOnCoroutine(presenterBlock: suspend CoroutineScope.() -> Unit): Job? {
        return lifecycleOwner?.lifecycleScope?.launch {
            try {
                presenterBlock.invoke(this)
            } catch (e: Exception) {
                LogHelper.instance.logError("BaseMultiAdapter", "runSuspend error = ${e.message}")
            }
        }
    }

    private var fixDiffHelper: ItemAsyncDiffer<T>? = null
    fun setFixDiffConfig(config: DiffConfig<T>) {
        fixDiffHelper = ItemAsyncDiffer<T>(this, config)
    }

    fun setFixDiffNewData(list: MutableList<T>?, commitCallback: Runnable? = null) {
        // with the empty view showing, the data is set directly instead of being diffed
        if (hasEmptyView()) {
            // On this path the callback runs synchronously, straight after the list is swapped,
            // with no diff.
            setNewInstance(list)
            if (commitCallback != null) {
                commitCallback.run()
                return
            }
        } else {
            fixDiffHelper?.submitListWithCallback(list, commitCallback)
        }
    }
}
