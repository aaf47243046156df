/*
 * Offers standalone system-bar setup plus a way to toggle a placeholder view from navigation bar
 * insets. setupSystemBars makes a window draw behind transparent bars, picks a cutout mode by API
 * level and sets icon shades; applyNavigationBarInsets installs onApplyInsets as an insets
 * listener so the placeholder tracks the bottom navigation inset.
 */
package edge.insets

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object EdgeToEdgeHelper {


    /**
     * Shows the view when the navigation bar's bottom inset is positive, e.g. 48 gives VISIBLE and
     * 0 gives GONE, and returns the insets unconsumed.
     */
    fun onApplyInsets(
        panelSwitchNavigationBar: View,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        panelSwitchNavigationBar.visibility =
            when {
                bottomInsets.bottom > 0 -> View.VISIBLE
                else -> View.GONE
            }
        return insets
    }


    fun applyNavigationBarInsets(panelSwitchNavigationBar: View, window: Window?) {
        // Android R 以下，未检测到导航栏时，按导航栏底部 insets 显示或隐藏该 view
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && window != null) {
            val context = panelSwitchNavigationBar.context
            val hasNavigationBar = NavigationBarHelper.hasNavigationBar(context, window)
            // When a navigation bar is detected, no listener is set and the view's visibility is
            // left as it is.
            if (hasNavigationBar.not()) {
                ViewCompat.setOnApplyWindowInsetsListener(panelSwitchNavigationBar) { view, insets ->
                    onApplyInsets(panelSwitchNavigationBar, view, insets)
                }
            }
        }
    }


    fun setupSystemBars(
        window: Window,
        lightStatusBarIcon: Boolean = true,
        lightNavigationBarIcon: Boolean = true
    ) {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutoutMode = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                else -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            val attributes = window.attributes
            // Writing back through window.attributes applies the change, and the equality check
            // skips that update when the mode already matches.
            if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                attributes.layoutInDisplayCutoutMode = cutoutMode
                window.attributes = attributes
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        // Inverted like the adapters: the default true for each bar gives dark-content appearance
        // false, so light icons.
        insetsController?.isAppearanceLightStatusBars = lightStatusBarIcon.not()
        insetsController?.isAppearanceLightNavigationBars = lightNavigationBarIcon.not()
    }

}
