package adapter.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Holds the executors and item callback used by AdapterListDiffer. mainThreadExecutor may be null.
 */
class DiffConfig<T>(
    public val mainThreadExecutor: Executor?,
    public val backgroundThreadExecutor: Executor,
    public val diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Builder class for [DiffConfig].
     *
     */
    public class Builder<T>(
        private val mDiffCallback: DiffUtil.ItemCallback<T>
    ) {
        /**
         * Left null unless set. A null main executor makes the differ post to the main looper.
         */
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        /**
         * Change the Executor used to execute DiffUtil computations.
         *
         *
         * If not set, defaults to a shared fixed thread pool with two threads.
         *
         * @param executor ThreadPoolExecutor, or other Executor to be used for the background
         * DiffUtil calculations.
         * @return this
         */
        public fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
            backgroundThreadExecutor = executor
            return this
        }

        /**
         * Change the Executor used to dispatch updates to the
         * Adapter, and execute Listener callbacks (such as onCurrentListChanged).
         *
         * @param executor Executor for main thread.
         * @return this
         */
        public fun setMainThreadExecutor(executor: Executor?): Builder<T> {
            mainThreadExecutor = executor
            return this
        }

        public fun build(): DiffConfig<T> {
            // One two-thread pool is shared by every config built without a background executor.
            // The lock ensures only one pool is created when several builds race.
            if (backgroundThreadExecutor == null) {
                synchronized(lock) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = defaultExecutor
            }
            return DiffConfig(
                mainThreadExecutor, backgroundThreadExecutor!!, mDiffCallback
            )
        }

        companion object {
            private val lock = Any()
            private var defaultExecutor: Executor? = null
        }
    }
}
