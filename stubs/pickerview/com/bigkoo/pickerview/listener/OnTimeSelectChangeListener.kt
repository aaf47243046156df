// Stand-in for Android-PickerView: told each date the wheels scroll to.
package com.bigkoo.pickerview.listener

import java.util.Date

fun interface OnTimeSelectChangeListener {
    fun onTimeSelectChanged(date: Date)
}
