package edge.insets

import android.os.Build
import androidx.activity.ComponentActivity

/**
 * Chosen once per process and shared by every activity.
 */
private var adapter: EdgeToEdgeStrategy? = null

/**
 * Applies the edge-to-edge [config] to this activity's window,
 * using an adapter chosen by the API level.
 */
fun ComponentActivity.enableEdgeToEdge(config: EdgeToEdgeConfig, darkMode: Boolean) {
    if (adapter == null) {
        adapter = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> EdgeToEdgeAdapterApi30()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> EdgeToEdgeAdapterApi29()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> EdgeToEdgeAdapterApi28()
            else -> EdgeToEdgeAdapterApi26()
        }
    }

    // The colours and icon appearance are applied first, and the cutout mode is set afterwards.
    adapter!!.applyEdgeToEdge(window, window.decorView, config, darkMode)
    adapter!!.setupWindow(window)
}
