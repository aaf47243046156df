package edge.insets

import android.content.Context

object NavigationBarHelper {
    fun getNavigationBarHeight(context: Context): Int =
        context.getDimensionByName("navigation_bar_height")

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
