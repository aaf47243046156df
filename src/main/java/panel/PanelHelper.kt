package panel

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.effective.android.panel.PanelSwitchHelper

/**
 * What a panel switch tells its listener: no panel and no keyboard any more (onNone, also named
 * onHidden and onPanelNone), the keyboard came up, or a panel view was shown.
 */
class PanelChangeListener {
    internal var none: (() -> Unit)? = null
    internal var keyboard: (() -> Unit)? = null
    internal var panel: ((View?) -> Unit)? = null

    fun onNone(block: () -> Unit) { none = block }
    fun onHidden(block: () -> Unit) { none = block }
    fun onPanelNone(block: () -> Unit) { none = block }
    fun onKeyboard(block: () -> Unit) { keyboard = block }
    fun onPanel(block: (View?) -> Unit) { panel = block }
}

/**
 * The keyboard/panel switch of a page (PanelSwitchHelper) with the calls the room and call pages
 * use: hidePanel and resetState close whatever is shown, setPanelKeyboardVisible(false) too.
 */
class PanelHelper private constructor(val switchHelper: PanelSwitchHelper) {

    class Builder private constructor(private val inner: PanelSwitchHelper.Builder) {
        constructor(activity: Activity) : this(PanelSwitchHelper.Builder(activity))
        constructor(fragment: Fragment) : this(PanelSwitchHelper.Builder(fragment))

        fun addPanelChangeListener(block: PanelChangeListener.() -> Unit) = apply {
            val listener = PanelChangeListener().apply(block)
            inner.addPanelChangeListener {
                onNone { listener.none?.invoke() }
                onKeyboard { listener.keyboard?.invoke() }
                onPanel { view -> listener.panel?.invoke(view) }
            }
        }

        fun addKeyboardStateListener(block: PanelSwitchHelper.KeyboardStateListenerBuilder.() -> Unit) =
            apply { inner.addKeyboardStateListener(block) }

        fun addPanelHeightMeasurer(block: PanelSwitchHelper.PanelHeightMeasurerBuilder.() -> Unit) =
            apply { inner.addPanelHeightMeasurer(block) }

        fun addContentScrollMeasurer(block: PanelSwitchHelper.ContentScrollMeasurerBuilder.() -> Unit) =
            apply { inner.addContentScrollMeasurer(block) }

        fun logTrack(log: Boolean) = apply { inner.logTrack(log) }

        fun build(): PanelHelper = PanelHelper(inner.build())
    }

    fun hidePanel() = switchHelper.hidePanel()

    fun resetState() = switchHelper.hidePanel()

    /** true brings up the keyboard, false closes the keyboard and any panel. */
    fun setPanelKeyboardVisible(visible: Boolean) {
        if (visible) switchHelper.toKeyboardState() else switchHelper.hidePanel()
    }

    fun toPanelState(triggerId: Int) = switchHelper.toPanelState(triggerId)

    fun toKeyboardState() = switchHelper.toKeyboardState()

    fun hookSystemBackByPanelSwitcher(): Boolean = switchHelper.hookSystemBackByPanelSwitcher()
}
