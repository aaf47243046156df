/*
 * Callback for the current status bar and navigation bar heights.
 */
package edge.insets

interface InsetsListener {
    fun onInsetsChanged(statusBarHeight: Int, navigationBarHeight: Int)
}
