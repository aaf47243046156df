package app.helper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Server-corrected clock and the app's time and duration texts. The offset is the server time
 * less the local time, in seconds, set by CalibrateServiceTimeJob.
 */
object TimeFormatHelper {

    @JvmStatic
    val instance: TimeFormatHelper get() = this

    @Volatile
    private var offsetSeconds: Double = 0.0

    @JvmStatic
    fun setTimeOffset(span: Double) {
        offsetSeconds = span
    }

    @JvmStatic
    fun getServerTimeMillis(): Long = System.currentTimeMillis() + (offsetSeconds * 1000).toLong()

    @JvmStatic
    fun getServerTimeSeconds(): Long = getServerTimeMillis() / 1000

    @get:JvmName("serverTimeMillisValue")
    val serverTimeMillis: Long get() = getServerTimeMillis()

    @get:JvmName("serverTimeSecondsValue")
    val serverTimeSeconds: Long get() = getServerTimeSeconds()

    // Other names under which callers read the server clock.
    @JvmStatic
    fun nowSeconds(): Long = getServerTimeSeconds()

    @JvmStatic
    fun currentSeconds(): Long = getServerTimeSeconds()

    @JvmStatic
    fun formatLastOnline(seconds: Long): String = formatRelativeTime(seconds)

    /** Server time in seconds. */
    @JvmStatic
    fun getServerTime(): Long = getServerTimeSeconds()

    /** Local time in seconds. */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis() / 1000

    @JvmStatic
    fun getCurrentTime(): Long = currentTime()

    @JvmStatic
    fun currentTimestamp(): Long = currentTime()

    @JvmStatic
    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = millis1 }
        val b = Calendar.getInstance().apply { timeInMillis = millis2 }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** True when the given time, in milliseconds, falls on today's server date. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = isSameDay(millis, getServerTimeMillis())

    /** Key of the teen-mode usage record for today. */
    @JvmStatic
    fun getTeenModeKey(): String = formatNow("yyyyMMdd") + "_teen_mode_use_timing"

    @JvmStatic
    fun formatNow(pattern: String, locale: Locale = Locale.US): String =
        SimpleDateFormat(pattern, locale).format(Date(getServerTimeMillis()))

    @JvmStatic
    fun formatDate(date: Date?): String =
        date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) } ?: ""

    @JvmStatic
    fun parseDate(text: String?): Date? = try {
        text?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun parseDateMillis(text: String?): Long = parseDate(text)?.time ?: 0L

    @JvmStatic
    fun formatTime(date: Date, is24HourFormat: Boolean): String =
        SimpleDateFormat(if (is24HourFormat) "HH:mm" else "h:mm a", Locale.getDefault()).format(date)

    /** Whole years since the birthday ("yyyy-MM-dd"); 0 when it can't be read. */
    @JvmStatic
    fun birthdayToAge(birthday: String?): Int {
        val birth = parseDate(birthday) ?: return 0
        val b = Calendar.getInstance().apply { time = birth }
        val now = Calendar.getInstance().apply { timeInMillis = getServerTimeMillis() }
        var age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR)
        b.set(Calendar.YEAR, now.get(Calendar.YEAR))
        if (now.before(b)) age--
        return age.coerceAtLeast(0)
    }

    /** "just now", minutes, hours, days ago, then the date, for a time in seconds. */
    @JvmStatic
    fun formatRelativeTime(seconds: Long): String {
        val diff = getServerTimeSeconds() - seconds
        return when {
            diff < 60 -> "just now"
            diff < 3600 -> "${diff / 60}m ago"
            diff < 86400 -> "${diff / 3600}h ago"
            diff < 7 * 86400 -> "${diff / 86400}d ago"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(seconds * 1000))
        }
    }

    @JvmStatic
    fun formatRelativeTime(seconds: Int): String = formatRelativeTime(seconds.toLong())

    /** "mm:ss" of a duration in milliseconds. */
    @JvmStatic
    fun formatDurationMs(millis: Long): String {
        val total = (millis / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60)
    }

    @JvmStatic
    fun formatDurationMs(millis: Int): String = formatDurationMs(millis.toLong())

    /** "HH:mm:ss" of a duration in milliseconds. */
    @JvmStatic
    fun formatDurationHms(millis: Long): String {
        val total = (millis / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }

    @JvmStatic
    fun formatDurationHms(millis: Int): String = formatDurationHms(millis.toLong())

    /** "Nd HH:mm" of a duration in milliseconds. */
    @JvmStatic
    fun formatDurationDaysHm(millis: Long): String {
        val total = TimeUnit.MILLISECONDS.toMinutes(millis.coerceAtLeast(0))
        return String.format(Locale.US, "%dd %02d:%02d", total / 1440, total % 1440 / 60, total % 60)
    }

    /** Days, hours and minutes left, in the device's language digits. */
    @JvmStatic
    fun formatDurationLocalized(millis: Long): String {
        val total = TimeUnit.MILLISECONDS.toMinutes(millis.coerceAtLeast(0))
        return String.format(Locale.getDefault(), "%dd %dh %dm", total / 1440, total % 1440 / 60, total % 60)
    }

    /** "HH:mm:ss", or "mm:ss" under an hour, of a duration in seconds. */
    @JvmStatic
    fun getStringTodayBySecond(seconds: Long): String =
        if (seconds >= 3600) formatDurationHms(seconds * 1000) else formatDurationMs(seconds * 1000)

    private fun zoneCalendar(timeZone: String?): Calendar {
        val zone = if (timeZone.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZone)
        return Calendar.getInstance(zone).apply { timeInMillis = getServerTimeMillis() }
    }

    /** Local "HH:mm" in the given time zone id. */
    @JvmStatic
    fun formatHourMinute(timeZone: String?): String {
        val c = zoneCalendar(timeZone)
        return String.format(Locale.US, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
    }

    /** Local "HH:mm" at a zone given as whole hours from GMT, as the server sends it. */
    @JvmStatic
    fun formatHourMinute(timeZone: Int): String =
        formatHourMinute(if (timeZone >= 0) "GMT+$timeZone" else "GMT$timeZone")

    /** True between 18:00 and 06:00 at a zone given as whole hours from GMT. */
    @JvmStatic
    fun isNight(timeZone: Int): Boolean = isNight(if (timeZone >= 0) "GMT+$timeZone" else "GMT$timeZone")

    /** True between 18:00 and 06:00 in the given time zone id. */
    @JvmStatic
    fun isNight(timeZone: String?): Boolean {
        val hour = zoneCalendar(timeZone).get(Calendar.HOUR_OF_DAY)
        return hour >= 18 || hour < 6
    }
}
