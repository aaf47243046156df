// Stand-in for the Android-PickerView time picker builder (not served): range, labels, default
// date and a custom layout, built into a j3.c_2 picker.
package f3

import android.content.Context
import android.view.View
import j3.c_2
import java.util.Calendar
import java.util.Date

class b_2(private val context: Context, private val listener: OnTimeSelect) {
    fun interface OnTimeSelect {
        fun onTimeSelect(date: Date?, view: View?)
    }

    fun interface CustomLayout {
        fun customLayout(view: View)
    }

    private var start: Calendar? = null
    private var end: Calendar? = null
    private var date: Calendar? = null
    private var layoutRes = 0
    private var customLayout: CustomLayout? = null

    fun setRangDate(start: Calendar?, end: Calendar?): b_2 = apply {
        this.start = start
        this.end = end
    }

    /** Unit labels after year, month, day, hours, minutes and seconds; the platform picker shows none. */
    fun setLabel(year: String?, month: String?, day: String?, hours: String?, minutes: String?, seconds: String?): b_2 = this

    fun setDate(date: Calendar?): b_2 = apply { this.date = date }

    fun setLayoutRes(layoutRes: Int, customLayout: CustomLayout?): b_2 = apply {
        this.layoutRes = layoutRes
        this.customLayout = customLayout
    }

    fun build(): c_2 = c_2(context, listener, start, end, date, layoutRes, customLayout)
}
