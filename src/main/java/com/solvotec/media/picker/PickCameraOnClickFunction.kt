/*
 * Click handler that resumes the pending source choice with CAMERA and then dismisses the dialog.
 * Because it resumes first, a dismiss listener that checks isActive, such as DismissListener,
 * cannot replace the result with null.
 */
package com.solvotec.media.picker

import android.view.View
import app.dialog.CustomDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PickCameraOnClickFunction(
    private val continuation: CancellableContinuation<MediaPickerHelper.PickSource?>,
    private val dialog: CustomDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (continuation.isActive) {
            continuation.resume(MediaPickerHelper.PickSource.CAMERA)
        }
        dialog.dismiss()
    }
}
