package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The selection check box of list rows; its state is set by the adapter, so a tap does not toggle it. */
class StatusCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs) {
    override fun toggle() {}
}
