/*
 * Turns durations and epoch timestamps into short display strings. formatDate compares a date with
 * now. Yesterday and today get relative labels, dates in the current week get a weekday name, and
 * older dates get month/day or a full date. The chat-detail flag adds clock time in 24-hour or
 * 12-hour style.
 */
package app.time

import android.text.format.DateFormat
import app.base.BaseApplication
import app.helper.TimeFormatHelper
import app.log.getString
import app.util2.TimeUtils
import java.util.Calendar
import java.util.Date

object TimeFormatter {
    /**
     * Read once from the system setting when the object loads; it is a var, so callers can update
     * it.
     */
    @JvmField
    var is24HourFormat = DateFormat.is24HourFormat(BaseApplication.getInstance().baseContext)

    /**
     * Builds mm:ss from whole seconds: 125 gives 02:05 and 45 gives 00:45. Minutes never roll into
     * hours, so 6000 gives 100:00.
     */
    fun formatDuration(duration: Int): String {
        var valueStr = "00:"
        val tempSecond = duration % 60
        val minute = duration / 60
        val second = if (tempSecond >= 10) tempSecond.toString() else "0$tempSecond"
        if (minute > 0) {
            val minuteStr: String = if (minute >= 10) minute.toString() else "0$minute"
            valueStr = "$minuteStr:"
        }

        return "$valueStr$second"
    }

    /**
     * Takes seconds since the epoch and scales them to milliseconds; null returns an empty string.
     */
    fun formatTimestamp(second: Long?, isChatDetail: Boolean? = false): String {
        second?:return ""

        return formatDate(Date(second * 1000), isChatDetail)
    }

    fun formatDate(date: Date, isChatDetail: Boolean? = false): String {
        // Today's day, year and week are read before the same calendar is set to the given date.
        val calendarInstance = Calendar.getInstance()
        val dayOfYear = calendarInstance.get(Calendar.DAY_OF_YEAR)
        val currentYear = calendarInstance.get(Calendar.YEAR)
        val weekOfYear = calendarInstance.get(Calendar.WEEK_OF_YEAR)
        calendarInstance.time = date
        val year = calendarInstance.get(Calendar.YEAR)
        val dateDayOfYear = calendarInstance.get(Calendar.DAY_OF_YEAR)
        val dateWeekOfYear = calendarInstance.get(Calendar.WEEK_OF_YEAR)
        var weekDay = calendarInstance.get(Calendar.DAY_OF_WEEK)
        // Yesterday means a day-of-year difference of 1 within the same year. A 31 December date
        // seen on 1 January therefore falls through to the plain date format.
        if (dayOfYear - dateDayOfYear == 1 && currentYear == year) {
            val builder = StringBuilder()
            builder.append(getString(R.string.yesterday))
            if (isChatDetail == true) {
                builder.append(
                    TimeFormatHelper.formatTime(
                        date,
                        is24HourFormat
                    )
                )
            } else {
                builder.append("")
            }
            return builder.toString()
        }else if (dayOfYear - dateDayOfYear == 0 && currentYear == year) {
            return TimeFormatHelper.formatTime(date, is24HourFormat)
        }

        if (weekOfYear == dateWeekOfYear && currentYear == year) {
            // DAY_OF_WEEK starts at 1 for Sunday
            weekDay--
            var WEEK_DAY = when(weekDay) {
                // After the shift, 0 is Sunday and 6 is Saturday; a Wednesday, DAY_OF_WEEK 4,
                // becomes 3.
                0 -> {
                    getString(R.string.week_7)
                }

                1 -> {
                    getString(R.string.monday)
                }
                2->{
                    getString(R.string.week_3)
                }
                3 -> {
                    getString(R.string.week_4)
                }
                4 -> {
                    getString(R.string.week_5)
                }
                5 -> {
                    getString(R.string.week_6)
                }
                6 -> {
                    getString(R.string.saturday)
                }
                else -> {""}
            }

                return StringBuilder().apply {
                    append(WEEK_DAY)
                    if (isChatDetail == true)
                        append(TimeUtils.formatDate(date, if (is24HourFormat) "HH:mm" else "hh:mm aa"))
                    }.toString()
         }

        // For older dates, chat detail shows year, date and time; every other caller gets only
        // month and day.
        if (isChatDetail == true) {
            return TimeUtils.formatDate(date, if (is24HourFormat) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd hh:mm aa")
        }

        return TimeUtils.formatDate(date, "MM/dd")
    }

}
