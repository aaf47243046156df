/*
 * A view click handler that ends a suspended pick request with the camera-video source, then
 * closes its dialog.
 */
package com.solvotec.media.picker

import android.view.View
import app.dialog.CustomDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CameraVideoPickClickListener(
    private val continuation: CancellableContinuation<MediaPickerHelper.PickSource>,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Resuming an already resumed continuation throws, so this check makes repeated taps or a
        // cancelled request skip straight to dismissal.
        if (continuation.isActive) {
            continuation.resume(MediaPickerHelper.PickSource.CAMERA_VIDEO)
        }
        dialog.dismiss()
    }
}
