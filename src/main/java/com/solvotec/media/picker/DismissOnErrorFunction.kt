/*
 * Handler for an optional Throwable that dismisses the dialog and ignores the cause.
 */
package com.solvotec.media.picker

import app.dialog.CustomDialog

internal class DismissOnErrorFunction(private val dialog: CustomDialog) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        dialog.dismiss()
    }
}
