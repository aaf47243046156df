/*
 * Click handler, usable as a View lambda, that only dismisses its dialog.
 */
package com.solvotec.media.picker

import android.view.View
import app.dialog.CustomDialog

internal class DismissOnClickFunction(private val dialog: CustomDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
