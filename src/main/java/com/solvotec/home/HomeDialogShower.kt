package com.solvotec.home

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import app.model.HomeDialogInfo
import com.bumptech.glide.Glide

/**
 * Shows a home dialog's picture over the given activity. A tap on the picture closes the dialog
 * and runs the action; a tap outside only closes it.
 */
class HomeDialogShower(
    private val activity: Activity,
    private val homeDialogInfo: HomeDialogInfo,
    private val onAction: () -> Unit,
) {

    fun show() {
        val dialog = Dialog(activity)
        val image = ImageView(activity).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        Glide.with(activity).load(homeDialogInfo.picUrl).into(image)
        image.setOnClickListener {
            dialog.dismiss()
            onAction()
        }
        dialog.setContentView(
            image,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
