/*
 * Callback reporting keyboard visibility together with a height value.
 */
package app.ui.listener

interface KeyboardChangeListener {

    fun onKeyboardVisibilityChanged(visible: Boolean, height: Int)
}
