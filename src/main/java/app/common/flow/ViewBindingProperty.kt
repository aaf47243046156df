package app.common.flow

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view binding held by a property, that can be dropped again. */
interface ClearableViewBindingProperty<R, V : ViewBinding> : ReadOnlyProperty<R, V> {
    fun clear()
}

/**
 * Binds once on first read and keeps the binding until the owner's lifecycle is destroyed, then
 * drops it so the views are not kept.
 */
abstract class ViewBindingProperty<R, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ClearableViewBindingProperty<R, V> {

    private var binding: V? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        binding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val bound = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroy())
            binding = bound
        }
        return bound
    }

    override fun clear() {
        binding = null
    }

    private inner class ClearOnDestroy : LifecycleEventObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_DESTROY) return
            owner.lifecycle.removeObserver(this)
            // Cleared after the destroy callbacks, which may still read the binding.
            Handler(Looper.getMainLooper()).post { clear() }
        }
    }
}
