/*
 * Repeats the API 26 bar handling and also turns off system contrast enforcement, inheriting the
 * API 28 cutout setup for window setup.
 */
package edge.insets

import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat

@RequiresApi(29)
open class EdgeToEdgeAdapterApi29 : EdgeToEdgeAdapterApi28() {
    override fun applyEdgeToEdge(
        window: Window,
        view: View,
        config: EdgeToEdgeConfig,
        darkMode: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = config.statusBarColor
        window.navigationBarColor = config.navigationBarColor

        // Without this, the system may draw a scrim behind transparent bars to keep icons
        // readable, so the configured colors would not show as set.
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController?.isAppearanceLightStatusBars =
            config.lightStatusBarIcon?.not() ?: !darkMode
        insetsController?.isAppearanceLightNavigationBars =
            config.lightNavigationBarIcon?.not() ?: !darkMode
    }
}
