/*
 * A view click handler that resumes a waiting pick coroutine with the gallery-image source and
 * then dismisses the dialog that offered it.
 */
package com.solvotec.media.picker

import android.view.View
import app.dialog.CustomDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class GalleryImagePickClickListener(
    private val continuation: CancellableContinuation<MediaPickerHelper.PickSource>,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // This only resumes while the request is still pending; a second click or cancellation
        // leaves it alone.
        if (continuation.isActive) {
            continuation.resume(MediaPickerHelper.PickSource.GALLERY_IMAGE)
        }
        dialog.dismiss()
    }
}
