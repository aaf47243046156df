package floatwindow

import android.view.WindowManager

/**
 * A view that floats over the screen, either in a window of its own ([attachedLayoutParams] set)
 * or inside a parent layout. It sits at the bottom-end corner, [floatMarginEnd] and
 * [floatMarginBottom] from it, and keeps [horizontalEdgeRange] from a side edge when dragged.
 */
interface FloatView {
    var attachedLayoutParams: WindowManager.LayoutParams?
    var floatMarginEnd: Int
    var floatMarginBottom: Int
    val horizontalEdgeRange: Int

    /** Called when the view is added to a new window through [windowManager]. */
    fun attachToNewWindow(windowManager: WindowManager?)
}
