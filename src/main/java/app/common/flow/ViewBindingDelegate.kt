/*
 * Builds a view binding from the receiver on the first property read and caches it; clear drops
 * the cache so the next read builds a fresh binding.
 */
package app.common.flow

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewBindingDelegate<R, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ClearableViewBindingProperty<R, V> {
    private var cachedValue: V? = null

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        return if (cachedValue != null) {
            cachedValue!!
        } else {
            val binding = viewBinder(thisRef)
            cachedValue = binding
            binding
        }
    }

    /**
     * Until this runs, every read returns the binding built first, even if the receiver's view has
     * since changed.
     */
    override fun clear() {
        cachedValue = null
    }
}
