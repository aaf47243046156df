/*
 * A mutable holder that the presenter fills in place; selectedLangId starts at 3, the English id.
 */
package chat.translate

data class ChatTranslateUIState(
    var compositeIdentity: String = "",
    var selectedLangId: Int = 3,
    var userSetLang: TranslateLangState? = null,
    var showUserSetLang: Boolean = false,
    var targetLangName: String = "",
    var popWindowCreated: Boolean = false,
    var needRefreshNextOpen: Boolean = false
)
