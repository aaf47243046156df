package check

/** Url checks. */
object UrlUtils {
    /** True for an http(s) url. */
    @JvmStatic
    fun isUrl(text: String?): Boolean =
        !text.isNullOrBlank() && (text.startsWith("http://", true) || text.startsWith("https://", true))
}
