package chat.translate

/**
 * What [ChatTranslatePresenter] reports to the chat's translate bar: the language state to show,
 * a finished translation, and that the free translations have run out.
 */
interface ChatTranslateManager {
    fun updateUiState(uiState: ChatTranslateUIState)

    fun applyTranslate(translatedText: CharSequence)

    fun onTranslateQuotaExceeded()
}
