/*
 * The contract for a chat input panel: it binds the EditText, shows and hides the panel, tracks
 * keyboard visibility, and reports panel changes with full-screen state, panel id and height.
 */
package chat.call.ui

import android.view.View
import android.widget.EditText

interface InputPanelCallback {

    fun clearEditFocus();

    fun getEditText(): EditText;

    fun setEditText(editText: EditText);

    fun onPanelChanged(isFullScreen: Boolean, panelId: Int, panelHeight: Int);

    fun setOnEditClickListener(listener: View.OnClickListener)

    fun setOnEditFocusChangeListener(listener: View.OnFocusChangeListener)

    fun showPanel()

    fun hidePanel()

    fun bindEditText(editText: EditText)

    fun isKeyboardShowing(): Boolean

    fun onKeyboardStateChanged(isKeyboardShowing: Boolean, clearFocus: Boolean)

}
