/*
 * Forwards keyboard visibility events, with their height, to a settable lambda; events are dropped
 * while no lambda is set.
 */
package app.ui.listener

class KeyboardChangeDispatcher : KeyboardChangeListener {

    var keyboardChangeListener: ((Boolean, Int) -> Unit)? = null

    fun setOnKeyboardChange(onKeyboardChange: (Boolean, Int) -> Unit) {
        keyboardChangeListener = onKeyboardChange
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean, height: Int) {
        keyboardChangeListener?.invoke(visible, height)
    }
}
