/*
 * Provides no-op window setup and edge-to-edge handling, which subclasses override per API level
 * to change only what that level supports.
 */
package edge.insets

import android.view.View
import android.view.Window

/**
 * Edge-to-Edge 适配的默认实现
 */
open class DefaultEdgeToEdgeAdapter : EdgeToEdgeStrategy {
    override fun setupWindow(window: Window) {
        // do nothing
    }

    override fun applyEdgeToEdge(
        window: Window,
        view: View,
        config: EdgeToEdgeConfig,
        darkMode: Boolean
    ) {
        // do nothing
    }
}
