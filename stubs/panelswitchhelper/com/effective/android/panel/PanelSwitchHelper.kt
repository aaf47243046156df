// Stand-in for panelSwitchHelper: switches a PanelSwitchLayout between no panel, the keyboard and one of its PanelViews, and tells the listeners.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(private val b: Builder) {

    class KeyboardStateListenerBuilder {
        internal var onChange: ((Boolean, Int) -> Unit)? = null
        fun onKeyboardChange(block: (visible: Boolean, height: Int) -> Unit) { onChange = block }
    }

    class PanelChangeListenerBuilder {
        internal var keyboard: (() -> Unit)? = null
        internal var none: (() -> Unit)? = null
        internal var panel: ((View?) -> Unit)? = null
        fun onKeyboard(block: () -> Unit) { keyboard = block }
        fun onNone(block: () -> Unit) { none = block }
        fun onPanel(block: (View?) -> Unit) { panel = block }
    }

    class ContentScrollMeasurerBuilder {
        internal var distance: ((Int) -> Int)? = null
        internal var viewId: (() -> Int)? = null
        fun getScrollDistance(block: (defaultDistance: Int) -> Int) { distance = block }
        fun getScrollViewId(block: () -> Int) { viewId = block }
    }

    class PanelHeightMeasurerBuilder {
        internal var triggerId: (() -> Int)? = null
        internal var sync: (() -> Boolean)? = null
        internal var height: (() -> Int)? = null
        fun getPanelTriggerId(block: () -> Int) { triggerId = block }
        fun synchronizeKeyboardHeight(block: () -> Boolean) { sync = block }
        fun getTargetPanelDefaultHeight(block: () -> Int) { height = block }
    }

    class Builder private constructor(private val activity: Activity?, private val fragment: Fragment?) {
        constructor(activity: Activity) : this(activity, null)
        constructor(fragment: Fragment) : this(null, fragment)

        internal val keyboardListeners = ArrayList<KeyboardStateListenerBuilder>()
        internal val panelListeners = ArrayList<PanelChangeListenerBuilder>()
        /**
         * Scroll measurers, log and the height measurers' heights are never read in this stub, so
         * content doesn't scroll and panels keep their layout size, unlike the library.
         */
        internal val scrollMeasurers = ArrayList<ContentScrollMeasurerBuilder>()
        internal val heightMeasurers = ArrayList<PanelHeightMeasurerBuilder>()
        internal var interceptor: TriggerViewClickInterceptor? = null
        internal var log = false

        internal val root: View? get() = fragment?.view ?: activity?.window?.decorView
        internal val context: Context? get() = activity ?: fragment?.context

        fun addKeyboardStateListener(block: KeyboardStateListenerBuilder.() -> Unit) = apply { keyboardListeners += KeyboardStateListenerBuilder().apply(block) }
        fun addPanelChangeListener(block: PanelChangeListenerBuilder.() -> Unit) = apply { panelListeners += PanelChangeListenerBuilder().apply(block) }
        fun addContentScrollMeasurer(block: ContentScrollMeasurerBuilder.() -> Unit) = apply { scrollMeasurers += ContentScrollMeasurerBuilder().apply(block) }
        fun addPanelHeightMeasurer(block: PanelHeightMeasurerBuilder.() -> Unit) = apply { heightMeasurers += PanelHeightMeasurerBuilder().apply(block) }
        fun setTriggerViewClickInterceptor(interceptor: TriggerViewClickInterceptor) = apply { this.interceptor = interceptor }
        fun logTrack(log: Boolean) = apply { this.log = log }
        fun build(): PanelSwitchHelper = PanelSwitchHelper(this)
    }

    private var shownTrigger = NONE

    init {
        // Trigger views toggle their panel unless the interceptor stops it.
        b.root?.post {
            for (m in b.heightMeasurers) {
                val id = m.triggerId?.invoke() ?: continue
                b.root?.findViewById<View>(id)?.setOnClickListener {
                    if (b.interceptor?.intercept(id) == true) return@setOnClickListener
                    if (shownTrigger == id) toKeyboardState() else toPanelState(id)
                }
            }
        }
    }

    private fun panels(): List<PanelView> {
        val out = ArrayList<PanelView>()
        fun walk(v: View?) {
            if (v is PanelView) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(b.root)
        return out
    }

    private fun hideKeyboard() {
        val root = b.root ?: return
        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(root.windowToken, 0)
    }

    /** Shows the panel of [triggerId]: panels go in the order of their trigger ids. */
    fun toPanelState(triggerId: Int) {
        // Unlike panelSwitchHelper, which links a PanelView to its trigger by the view's own
        // attribute, here the n-th measurer's id picks the n-th PanelView found depth-first; an
        // unknown id gives -1, so no panel is shown.
        val index = b.heightMeasurers.indexOfFirst { it.triggerId?.invoke() == triggerId }
        val all = panels()
        val panel = all.getOrNull(index) ?: return
        hideKeyboard()
        all.forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        shownTrigger = triggerId
        b.panelListeners.forEach { it.panel?.invoke(panel) }
    }

    fun showPanel() {
        b.heightMeasurers.firstOrNull()?.triggerId?.invoke()?.let { toPanelState(it) }
    }

    fun hidePanel() {
        panels().forEach { it.visibility = View.GONE }
        hideKeyboard()
        shownTrigger = NONE
        b.panelListeners.forEach { it.none?.invoke() }
    }

    /**
     * Unlike panelSwitchHelper, this opens no soft keyboard and ignores async: it only hides the
     * panels and tells keyboard listeners the keyboard is visible with height 0.
     */
    @JvmOverloads
    fun toKeyboardState(async: Boolean = false) {
        panels().forEach { it.visibility = View.GONE }
        shownTrigger = KEYBOARD
        b.panelListeners.forEach { it.keyboard?.invoke() }
        b.keyboardListeners.forEach { it.onChange?.invoke(true, 0) }
    }

    /** Closes a shown panel or keyboard for the back key; false when there was none. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (shownTrigger == NONE) return false
        val keyboard = shownTrigger == KEYBOARD
        hidePanel()
        if (keyboard) b.keyboardListeners.forEach { it.onChange?.invoke(false, 0) }
        return true
    }

    private companion object {
        const val NONE = -1
        const val KEYBOARD = -2
    }
}
