/*
 * Callbacks for dialog show and dismiss, plus receiving a weak dialog reference.
 */
package ad.dialog

import app.dialog.PopupDialog
import java.lang.ref.WeakReference

interface DialogCallback {

    fun onDialogShow()

    fun onDialogDismiss()

    fun setDialogRef(dialog: WeakReference<PopupDialog>)
}
