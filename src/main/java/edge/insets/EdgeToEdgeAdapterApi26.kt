/*
 * Extends the default adapter with drawing behind the system bars, bar colors from the config, and
 * icon shades for both status and navigation bars.
 */
package edge.insets

import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat

@RequiresApi(26)
open class EdgeToEdgeAdapterApi26 : DefaultEdgeToEdgeAdapter() {
    override fun applyEdgeToEdge(
        window: Window,
        view: View,
        config: EdgeToEdgeConfig,
        darkMode: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = config.statusBarColor
        window.navigationBarColor = config.navigationBarColor

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController?.isAppearanceLightStatusBars =
            config.lightStatusBarIcon?.not() ?: !darkMode
        // Same inversion as the status bar: lightNavigationBarIcon true yields false, and null
        // falls back to !darkMode.
        insetsController?.isAppearanceLightNavigationBars =
            config.lightNavigationBarIcon?.not() ?: !darkMode
    }
}
