package edge

import androidx.activity.ComponentActivity
import edge.insets.EdgeToEdgeConfig
import edge.insets.enableEdgeToEdge as enableOn

/** Lays the activity out edge to edge with the given bar settings (see edge.insets). */
fun enableEdgeToEdge(activity: ComponentActivity, config: EdgeToEdgeConfig, darkMode: Boolean) =
    activity.enableOn(config, darkMode)

@JvmName("enableEdgeToEdgeOn")
fun ComponentActivity.enableEdgeToEdge(config: EdgeToEdgeConfig, darkMode: Boolean) = enableOn(config, darkMode)
