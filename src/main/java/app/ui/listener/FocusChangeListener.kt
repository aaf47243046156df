/*
 * Callback for focus changes, receiving a nullable view and focus state.
 */
package app.ui.listener

import android.view.View

interface FocusChangeListener {
    fun onFocusChange(view: View?, hasFocus: Boolean)
}
