package immersion

import android.view.View
import android.view.Window
import edge.insets.EdgeToEdgeHelper

/** Navigation-bar fitting for immersive pages. */
object ImmersionHelper {
    /** Sizes [navigationBarView] to the navigation bar's insets where the system does not (EdgeToEdgeHelper). */
    @JvmStatic
    fun fitNavigationBar(navigationBarView: View, window: Window?) =
        EdgeToEdgeHelper.applyNavigationBarInsets(navigationBarView, window)
}
