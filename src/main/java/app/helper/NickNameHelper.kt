package app.helper

/**
 * Shortens user names for one-line labels: names longer than the limit (counted in characters,
 * emoji and other surrogate pairs counting as one) are cut and end with "...".
 */
object NickNameHelper {

    const val DEFAULT_MAX_LENGTH = 10
    const val SHORT_MAX_LENGTH = 6
    private const val ELLIPSIS = "..."

    @JvmStatic
    @JvmOverloads
    fun truncateNickName(name: String?, maxLength: Int = DEFAULT_MAX_LENGTH): String {
        if (name.isNullOrEmpty()) return ""
        val count = name.codePointCount(0, name.length)
        if (count <= maxLength) return name
        val end = name.offsetByCodePoints(0, maxLength.coerceAtLeast(0))
        return name.substring(0, end) + ELLIPSIS
    }

    @JvmStatic
    fun shortName(name: String?): String = truncateNickName(name, SHORT_MAX_LENGTH)

    @JvmStatic
    fun format(name: String?): String = truncateNickName(name)
}

fun String?.truncateNickName(maxLength: Int = NickNameHelper.DEFAULT_MAX_LENGTH): String =
    NickNameHelper.truncateNickName(this, maxLength)
