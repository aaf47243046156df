/*
 * A view click handler that answers a suspended source choice with the plain gallery source and
 * then dismisses the owning dialog.
 */
package com.solvotec.media.picker

import android.view.View
import app.dialog.CustomDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GalleryPickClickListener(
    private val continuation: CancellableContinuation<MediaPickerHelper.PickSource>,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (continuation.isActive) {
            continuation.resume(MediaPickerHelper.PickSource.GALLERY)
        }
        // The dialog closes even when the continuation was already finished, so a stale dialog
        // never stays on screen.
        dialog.dismiss()
    }
}
