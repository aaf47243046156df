/*
 * Holds a tab's two flags, a URL and its name in ten languages; every field defaults to false or
 * empty and stays writable.
 */
package app.model3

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
) {
    /**
     * These getters re-read the backing var on each call, so they reflect any later assignment.
     */
    val isChatContainerState: Boolean get() = isChatContainer
    val isHallFlag: Boolean get() = isHall
    val englishName: String get() = en
    val chineseName: String get() = zh
    val vietnameseName: String get() = vi
    val thaiName: String get() = th
    val indonesianName: String get() = id
    val japaneseName: String get() = ja
    val koreanName: String get() = ko
    val arabicName: String get() = ar
    val spanishName: String get() = es
}
