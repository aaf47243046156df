// Stand-in for LoadSir's service: swaps the state view shown over the target view.
package com.kingja.loadsir.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

class LoadService<T>(
    private val target: View,
    callbacks: List<Callback>,
    defaultCallback: Class<out Callback>?,
    private val onReload: Callback.OnReloadListener?,
) {
    private val callbacks = LinkedHashMap<Class<out Callback>, Callback>()
    private val container: FrameLayout = FrameLayout(target.context)
    private var current: Callback? = null

    /** The view that now stands where the target stood. */
    val loadLayout: FrameLayout get() = container

    init {
        callbacks.forEach { this.callbacks[it.javaClass] = it }
        this.callbacks[SuccessCallback::class.java] = SuccessCallback()
        val parent = target.parent as? ViewGroup
        val params = target.layoutParams
        if (parent != null) {
            val index = parent.indexOfChild(target)
            parent.removeView(target)
            parent.addView(container, index, params)
        }
        container.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        defaultCallback?.let { showCallback(it) }
    }

    fun showCallback(callback: Class<out Callback>) {
        // A class that was never registered is quietly ignored here, while LoadSir throws
        // IllegalArgumentException for it.
        val next = callbacks[callback] ?: return
        if (current === next) return
        current?.let { old ->
            if (old !is SuccessCallback) {
                container.removeView(old.getRootView(container.context, container, onReload))
            }
        }
        current = next
        target.visibility = if (next.keepsTargetVisible) View.VISIBLE else View.INVISIBLE
        if (next !is SuccessCallback) {
            container.addView(next.getRootView(container.context, container, onReload))
        }
    }

    fun showSuccess() = showCallback(SuccessCallback::class.java)

    fun getCurrentCallback(): Class<out Callback>? = current?.javaClass

    /** Edits the view of a state before it is shown. */
    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> {
        // An unregistered class returns without calling transport, while LoadSir throws
        // IllegalArgumentException for it.
        val cb = callbacks[callback] ?: return this
        transport.order(container.context, cb.getRootView(container.context, container, onReload))
        return this
    }
}
