/*
 * Turns a last-visit timestamp into a localized relative-time string from the elapsed whole
 * seconds.
 */
package visitor

import android.content.Context

/**  格式化最后访问时间（分钟内=刚刚；< 2 分钟=1 分；< 1 小时=N 分钟；< 1 天=N 小时；其余=N 天） */
fun formatTimeAgo(context: Context, lastTimeMs: Long): String {
    // A future lastTimeMs gives a negative delta, which falls into the first branch.
    val deltaSeconds = (System.currentTimeMillis() - lastTimeMs) / 1000

    return when {
        deltaSeconds < 60L -> context.getString(R.string.time_just_min)
        deltaSeconds < 120L -> context.getString(R.string.time_min)
        deltaSeconds < 3600L -> context.getString(R.string.time_mins, (deltaSeconds / 60))
        // Integer division truncates, so 7,500 seconds gives 2 hours.
        deltaSeconds < 86_400L -> context.getString(R.string.time_hours, (deltaSeconds / 3600))
        else -> context.getString(R.string.time_days, (deltaSeconds / 86_400))
    }
}
