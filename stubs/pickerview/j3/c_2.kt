// Stand-in for the Android-PickerView time picker (not served): the platform date picker under the
// app's own layout, in a dialog.
package j3

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.LinearLayout
import f3.b_2
import java.util.Calendar

class c_2(
    private val context: Context,
    private val listener: b_2.OnTimeSelect,
    private val start: Calendar?,
    private val end: Calendar?,
    private val date: Calendar?,
    private val layoutRes: Int,
    private val customLayout: b_2.CustomLayout?,
) {
    private var dialog: Dialog? = null
    private var picker: DatePicker? = null
    private var customView: android.view.View? = null

    /** Shows the picker. */
    fun show() {
        val shown = dialog ?: build().also { dialog = it }
        shown.show()
    }

    /** Dismisses the picker. */
    fun dismiss() {
        dialog?.dismiss()
    }

    /** Hands the selected date to the listener. */
    fun returnData() {
        // No picker exists before the first show(), so nothing reaches the listener then, unlike
        // the library, whose wheels exist from construction and whose returnData always calls its
        // listener.
        val picker = picker ?: return
        val selected = Calendar.getInstance().apply {
            clear()
            set(picker.year, picker.month, picker.dayOfMonth)
        }
        listener.onTimeSelect(selected.time, customView)
    }

    private fun build(): Dialog {
        val datePicker = DatePicker(context).apply {
            start?.let { minDate = it.timeInMillis }
            end?.let { maxDate = it.timeInMillis }
            val initial = date ?: Calendar.getInstance()
            updateDate(initial[Calendar.YEAR], initial[Calendar.MONTH], initial[Calendar.DAY_OF_MONTH])
        }
        picker = datePicker
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (layoutRes != 0) {
                val custom = LayoutInflater.from(context).inflate(layoutRes, this, false)
                customView = custom
                addView(custom)
                customLayout?.customLayout(custom)
            }
            addView(datePicker)
        }
        return Dialog(context).apply { setContentView(content) }
    }
}
