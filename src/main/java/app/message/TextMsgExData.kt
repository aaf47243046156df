package app.message

/**
 * What a text message shows beside its text: the quoted message and the translation, folded
 * when the translation is hidden.
 */
class TextMsgExData {
    var quotedMsgInfo: QuotedMsgInfo? = null
    var translatedContent: String? = null
    var translateWatermark: String? = null
    var isFolded: Boolean = false

    val quotedMsgInfoValue get() = quotedMsgInfo
    val translatedContentValue get() = translatedContent
    val translateWatermarkValue get() = translateWatermark
    val isFoldedValue get() = isFolded
}
