/*
 * Adapts FocusChangeListener to a settable lambda that receives the view and the focus flag;
 * events are dropped while it is null.
 */
package app.ui.listener

import android.view.View

class FocusChangeDispatcher : FocusChangeListener {

    var focusChangeListener: ((View?, Boolean) -> Unit)? = null

    fun setOnFocusChange(onFocusChange: (View?, Boolean) -> Unit) {
        focusChangeListener = onFocusChange
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        focusChangeListener?.invoke(view, hasFocus)
    }
}
