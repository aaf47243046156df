/*
 * Object pooling: SimplePool keeps at most maxPoolSize released instances in a fixed array used as
 * a stack, so acquire returns the most recently released instance, or null when the pool is empty.
 */
package svga.util

object Pools {
    open class SimplePool<T>(maxPoolSize: Int) : Pool<T> {
        private val pool: Array<Any?>
        private var size = 0
        override fun acquire(): T? {
            if (size > 0) {
                val lastPooledIndex = size - 1
                val instance = pool[lastPooledIndex]
                pool[lastPooledIndex] = null
                size--
                return instance as T
            }
            return null
        }

        /**
         * Releasing the same reference twice throws; when the array is full the instance is not
         * kept and false is returned.
         */
        override fun release(instance: T): Boolean {
            if (isInPool(instance)) {
                throw IllegalStateException("Already in the pool!")
            }
            return if (size < pool.size) {
                pool[size] = instance
                size++
                true
            } else {
                false
            }
        }

        private fun isInPool(instance: T): Boolean {
            for (i in 0 until size) {
                if (pool[i] === instance) {
                    return true
                }
            }
            return false
        }

        /**
         * A size of zero or less fails with IllegalArgumentException before the array is
         * allocated.
         */
        init {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            pool = arrayOfNulls(maxPoolSize)
        }
    }

    interface Pool<T> {
        fun acquire(): T?
        fun release(instance: T): Boolean
    }
}
