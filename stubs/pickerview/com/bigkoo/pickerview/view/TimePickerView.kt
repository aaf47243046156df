// Stand-in for Android-PickerView: a bottom dialog with the given layout; the picked date is the one set (no wheels).
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar

class TimePickerView(private val options: TimePickerBuilder) {
    private val dialog = Dialog(options.context)
    private val content = if (options.layoutRes != 0) LayoutInflater.from(options.context).inflate(options.layoutRes, null) else null
    private val date: Calendar = options.date ?: Calendar.getInstance()

    init {
        content?.let {
            options.customListener?.customLayout(it)
            dialog.setContentView(it)
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun show() = dialog.show()
    fun dismiss() = dialog.dismiss()
    fun isShowing() = dialog.isShowing

    /** Hands the picked date to the select listener. */
    fun returnData() {
        options.selectListener.onTimeSelect(date.time, content)
    }
}
