package app.chat.chosen

/**
 * The member-choosing screen, as its lists see it: it shows a hint when a row can't be chosen.
 */
interface ConvListener {
    fun playHintAnimation(nickName: String?)
}
