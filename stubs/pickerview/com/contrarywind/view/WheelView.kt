// Stand-in for Android-PickerView's WheelView: a view that holds the current item; no wheel drawing.
package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var currentItem = 0
}
