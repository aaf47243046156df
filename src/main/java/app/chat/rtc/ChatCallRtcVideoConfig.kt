/*
 * Carries a width and height as one immutable value with generated equality and copy.
 */
package app.chat.rtc

data class ChatCallRtcVideoConfig(
    val width: Int,
    val height: Int
)
