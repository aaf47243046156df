/*
 * Per-API window policy; enableEdgeToEdge calls applyEdgeToEdge first, then setupWindow.
 */
package edge.insets

import android.view.View
import android.view.Window

interface EdgeToEdgeStrategy {
    fun setupWindow(window: Window)
    fun applyEdgeToEdge(window: Window, view: View, config: EdgeToEdgeConfig, darkMode: Boolean)
}
