/*
 * Ends a pending source choice with null when the dialog is dismissed, unless it was already
 * resumed, and then clears the shared showing flag.
 */
package com.solvotec.media.picker

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DismissListener(
    private val continuation: CancellableContinuation<MediaPickerHelper.PickSource?>,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
        MediaPickerHelper.isSourceDialogShowing = false
    }
}
