/*
 * Pairs text content with an optional string-to-string map that may be null.
 */
package app.message

data class MsgHyperlinkState(
    val content: String,
    val hotInfoMap: Map<String, String>?,
)
