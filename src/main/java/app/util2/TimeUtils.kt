/*
 * Formats and parses dates with SimpleDateFormat objects cached per thread, and checks whether two
 * instants fall in the same calendar week. Every format and parse call goes through getFormat, so
 * each thread builds the formatter for a pattern and locale pair only once. Conversion errors are
 * logged and turned into an empty string or -1 instead of being thrown.
 */
package app.util2

import app.helper.TimeFormatHelper

import app.log.LogHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * <pre>
 *     desc  : 时间相关工具类
 * </pre>
 */
object TimeUtils {
    /**
     * Holds one formatter per pattern and locale pair for each thread. A formatter is built on
     * first use in a thread and reused by that thread after that.
     */
    private val formatCache = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        // Each thread starts with an empty map, so the get() call in getFormat never yields null.
        override fun initialValue(): MutableMap<String, SimpleDateFormat> = mutableMapOf()
    }
    const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val DATE_PATTERN = "yyyy-MM-dd"
    const val MINUTE_PATTERN = "yyyy-MM-dd HH:mm"
    const val WEEK_PATTERN = "EEEE"
    const val SLASH_DATE_PATTERN = "yyyy/MM/dd"

    fun now(): Date {
        // Fully qualified because this object shares the name TimeUtils with the library class.
        return com.blankj.utilcode.util.TimeUtils.getNowDate()
    }

    fun formatDate(
        date: Date,
        pattern: String,
        local: Locale = Locale.CHINA
    ): String {
        // Defaults to Locale.CHINA while getFormat defaults to Locale.US. On failure the try
        // yields null, and the elvis turns that into an empty string.
        return try {
            getFormat(pattern, local).format(date)
        } catch (e: Exception) {
            LogHelper.logError(
                "CatchUtils",
                "date2String failure error = ${e.message}"
            )
            null
        } ?: ""
    }

    /**
     * 按 pattern 与 locale 缓存 SimpleDateFormat
     */
    fun getFormat(pattern: String = DATE_TIME_PATTERN, local: Locale = Locale.US): SimpleDateFormat {
        // SimpleDateFormat keeps mutable state while formatting, so each thread gets its own copy.
        // For example, DATE_PATTERN with Locale.CHINA gives the key "yyyy-MM-dd_zh-CN".
        val key = "${pattern}_${local.toLanguageTag()}"
        return formatCache.get()!!.getOrPut(key) {
            SimpleDateFormat(pattern, local)
        }
    }

    fun isSameWeek(
        compare: Long,
        compareTo: Long = TimeFormatHelper.getServerTimeMillis()
    ): Boolean {
        val compareCalendar = Calendar.getInstance().apply {
            timeInMillis = compare
        }
        val compareToCalendar = Calendar.getInstance().apply {
            timeInMillis = compareTo
        }
        return weekStartMillis(compareCalendar) == weekStartMillis(compareToCalendar)
    }

    /**
     * Mutates the given calendar. With Sunday first (1) and a Wednesday (4), it steps back (4 - 1
     * + 7) % 7 = 3 days. With Monday first (2) and a Sunday (1), it steps back 6. The + 7 keeps
     * the value non-negative before the modulo.
     */
    private fun weekStartMillis(calendar: Calendar): Long {
        calendar.add(
            Calendar.DAY_OF_MONTH,
            -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7)
        )
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 时间毫秒数转字符串
     */
    fun millisToString(
        mills: Long,
        pattern: String = DATE_TIME_PATTERN,
        local: Locale = Locale.CHINA
    ): String {
        return try {
            // DateFormat.format accepts a Number here and reads it as epoch milliseconds.
            getFormat(pattern, local).format(mills)
        } catch (e: Exception) {
            LogHelper.logError(
                "CatchUtils",
                "mills2String failure error = ${e.message}"
            )
            null
        } ?: ""
    }

    /**
     * 时间秒数转字符串
     */
    fun secondToString(
        second: Int,
        pattern: String = DATE_TIME_PATTERN,
        local: Locale = Locale.CHINA
    ): String {
        return try {
            // Widening to Long before multiplying stops large second counts overflowing Int, since
            // 1,700,000,000 * 1000 does not fit in Int.
            getFormat(pattern, local).format(second.toLong() * 1000)
        } catch (e: Exception) {
            LogHelper.logError(
                "CatchUtils",
                "second2String failure error = ${e.message}"
            )
            null
        } ?: ""
    }

    /**
     * 时间字符串转毫秒数
     */
    fun stringToMillis(
        time: String?,
        pattern: String = DATE_TIME_PATTERN, local: Locale = Locale.US
    ): Long {
        // Null, empty and unparseable input all give -1.
        if (time.isNullOrEmpty()) return -1
        val millis = try {
            getFormat(pattern, local).parse(time)?.time
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "string2Millis failure error = ${e.message}")
            null
        }
        return millis ?: -1
    }

    /**
     * 时间字符串转时间戳
     */
    fun stringToSeconds(
        time: String?,
        pattern: String = DATE_TIME_PATTERN,
        local: Locale = Locale.CHINA
    ): Long {
        if (time.isNullOrEmpty()) return -1
        val seconds = try {
            // div(1000) truncates toward zero. This function defaults to Locale.CHINA, whereas
            // stringToMillis defaults to Locale.US.
            getFormat(pattern, local).parse(time)?.time?.div(1000)
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "string2Second failure error = ${e.message}")
            null
        }
        return seconds ?: -1
    }
}
