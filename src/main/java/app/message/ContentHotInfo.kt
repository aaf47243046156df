/*
 * Pairs optional hotContent text with a link, both null by default.
 */
package app.message

data class ContentHotInfo(
    val hotContent: String? = null,
    val link: String? = null
)
