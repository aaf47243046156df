// Stand-in for Android-PickerView: sets up the picker's custom layout.
package com.bigkoo.pickerview.listener

import android.view.View

fun interface CustomListener {
    fun customLayout(v: View)
}
