package com.solvotec.commonbase.edgetoedge

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import edge.insets.InsetsListener

/**
 * Helpers for edge-to-edge window insets and system bar appearance.
 */
object EdgeToEdgeHelper {

    private const val TAG = "EdgeToEdgeHelper"

    /**
     * Reports the status bar top and navigation bar bottom insets to [callback] on every insets change.
     */
    fun setInsetsListener(view: View, callback: InsetsListener) {
        // ViewCompat keeps one listener per view, so this replaces any earlier one.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            dispatchInsets(callback, v, insets)
        }
        ViewCompat.requestApplyInsets(view)
    }

    private fun dispatchInsets(
        callback: InsetsListener,
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // The top includes the caption bar. Insets pass on unconsumed.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.captionBar())
        val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        callback.onInsetsChanged(systemBars.top, navBars.bottom)
        return insets
    }

    /**
     * Reports the status bar top and navigation bar bottom insets once, then removes the listener.
     */
    fun View.observeInsets(callback: (top: Int, bottom: Int) -> Unit) {
        // Unlike the other helpers, the top here uses status bars only and leaves out the caption
        // bar.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // No dispatch is requested, so the callback waits for the next natural insets pass.
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            callback(statusBarInsets.top, navigationBarInsets.bottom)
            // Removed after the first dispatch, so later changes such as rotation are not
            // reported.
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            insets
        }
    }

    /**
     * Current status bar height, or 0 when the view has no root insets.
     */
    fun getStatusBarHeight(view: View): Int {
        // Null before the view is attached, which gives 0.
        val insets = ViewCompat.getRootWindowInsets(view) ?: return 0
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.captionBar())
        return systemBars.top
    }

    /**
     * Current navigation bar height, or 0 when the view has no root insets.
     */
    fun getNavigationBarHeight(view: View): Int {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return 0
        val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        return navBars.bottom
    }

    /**
     * Sets whether the status bar uses the light appearance (dark icons).
     * @param activity the activity whose window is changed
     * @param lightStatusBar true for a light status bar appearance
     */
    fun setLightStatusBar(activity: Activity, lightStatusBar: Boolean) {
        val windowInsetsController = WindowCompat.getInsetsController(
            activity.window,
            activity.window.decorView,
        )
        // true requests dark status bar icons for a light background.
        windowInsetsController?.isAppearanceLightStatusBars = lightStatusBar
    }

    /**
     * Sets whether the navigation bar uses the light appearance (dark icons).
     * @param activity the activity whose window is changed
     * @param lightNavigationBar true for a light navigation bar appearance
     */
    fun setLightNavigationBar(activity: Activity, lightNavigationBar: Boolean) {
        val windowInsetsController = WindowCompat.getInsetsController(
            activity.window,
            activity.window.decorView,
        )
        // true requests dark navigation bar icons.
        windowInsetsController?.isAppearanceLightNavigationBars = lightNavigationBar
    }
}
