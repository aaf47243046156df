// Stand-in for Android-PickerView: collects a date picker's settings and builds a TimePickerView.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(val context: Context, val selectListener: OnTimeSelectListener) {
    var changeListener: OnTimeSelectChangeListener? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var date: Calendar? = null
    var labels: List<String?> = emptyList()
    var layoutRes = 0
    var customListener: CustomListener? = null

    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener) = apply { changeListener = listener }
    /**
     * The stub picker never reads this range, the labels or the change listener, unlike the
     * library, which bounds the wheels, labels them and reports each scroll.
     */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply { this.startDate = startDate; this.endDate = endDate }
    fun setLabel(year: String?, month: String?, day: String?, hours: String?, mins: String?, seconds: String?) =
        apply { labels = listOf(year, month, day, hours, mins, seconds) }

    fun setDate(date: Calendar?) = apply { this.date = date }
    fun setLayoutRes(res: Int, listener: CustomListener) = apply { layoutRes = res; customListener = listener }
    fun build(): TimePickerView = TimePickerView(this)
}
