package app.message

/**
 * A common tip as the chat shows it: [chatTitle] in plain colour, then an optional [btnText]
 * that greets back the user [id]. An empty [btnText] shows no button.
 */
data class CommonTipMsgState(
    val id: String,
    val chatTitle: String,
    val btnText: String,
)
