package app.cache

/**
 * LRU cache that tells a listener about each entry it evicts (not about removals or
 * replacements).
 */
class LruCache<K : Any, V : Any>(maxSize: Int) : android.util.LruCache<K, V>(maxSize) {

    private var evictionListener: ((key: K, oldValue: V, newValue: V?) -> Unit)? = null

    fun setEvictionListener(listener: (key: K, oldValue: V, newValue: V?) -> Unit) {
        evictionListener = listener
    }

    override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
        if (evicted) evictionListener?.invoke(key, oldValue, newValue)
    }
}
