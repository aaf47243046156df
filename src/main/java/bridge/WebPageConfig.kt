package bridge

/**
 * How a web page wants its screen: a fixed title (empty keeps the page's own), whether the
 * toolbar shows, and which system bar insets pad the page.
 */
data class WebPageConfig(
    val title: String = "",
    val showToolbar: Boolean = true,
    val applyStatusBarPadding: Boolean = false,
    val applyNavigationBarPadding: Boolean = false,
)
