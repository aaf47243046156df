package edge.insets

import android.content.Context
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarHelper {
    fun getNavigationBarHeight(context: Context): Int =
        context.getDimensionByName("navigation_bar_height")

    /**
     * Whether the window shows a navigation bar: its insets when the window is laid out, else
     * whether the system defines a navigation bar height.
     */
    fun hasNavigationBar(context: Context, window: Window): Boolean {
        val insets = ViewCompat.getRootWindowInsets(window.decorView)
            ?: return getNavigationBarHeight(context) > 0
        val bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        return bar.bottom > 0 || bar.left > 0 || bar.right > 0
    }

    private fun Context.getDimensionByName(resourceName: String): Int {
        val resourceId = resources.getIdentifier(
            resourceName,
            "dimen",
            "android"
        )

        // getIdentifier returns 0 when the framework has no such dimen, so the height falls back
        // to 0.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
