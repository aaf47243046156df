/*
 * A view click handler that completes a pending pick-source request with the gallery-video source,
 * then closes the dialog.
 */
package com.solvotec.media.picker

import android.view.View
import app.dialog.CustomDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GalleryVideoPickClickListener(
    private val continuation: CancellableContinuation<MediaPickerHelper.PickSource>,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // This guard keeps a double tap from resuming the same continuation twice, which would
        // throw.
        if (continuation.isActive) {
            continuation.resume(MediaPickerHelper.PickSource.GALLERY_VIDEO)
        }
        dialog.dismiss()
    }
}
