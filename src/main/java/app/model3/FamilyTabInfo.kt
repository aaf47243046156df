package app.model3

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class FamilyTabInfo(
    var isChatContainer: Boolean = false,
    var isHall: Boolean = false,
    var url: String = "",
    var en: String = "",
    var zh: String = "",
    var vi: String = "",
    var th: String = "",
    var id: String = "",
    var ja: String = "",
    var ko: String = "",
    var ar: String = "",
    var es: String = ""
)
