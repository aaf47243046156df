/*
 * Applies edge-to-edge layout on API 23 and up, coloring both bars from the config and choosing
 * only the status bar's icon shade.
 */
package edge.insets

import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat

@RequiresApi(23)
class EdgeToEdgeAdapterApi23 : DefaultEdgeToEdgeAdapter() {
    override fun applyEdgeToEdge(
        window: Window,
        view: View,
        config: EdgeToEdgeConfig,
        darkMode: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = config.statusBarColor
        window.navigationBarColor = config.navigationBarColor

        // Appearance-light means dark icons, so the config flag is inverted; with no flag, dark
        // mode gives false and therefore light icons.
        WindowCompat.getInsetsController(window, window.decorView)
            ?.isAppearanceLightStatusBars =
            // 非暗黑模式，默认适配背景，默认使用深色文本，也就是 isAppearanceLightStatusBars = true
            // 暗黑模式，默认适配背景，默认使用浅色文本，也就是 isAppearanceLightStatusBars = false
            config.lightStatusBarIcon?.not() ?: !darkMode
    }
}
