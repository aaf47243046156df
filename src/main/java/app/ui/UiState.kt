package app.ui

/**
 * The noble "mysterious man" switch as the screen shows it: isShown whether the feature is on,
 * isShowButton whether the user is banned from it, isCheck the switch (null hides it), title the
 * tip text and content the remaining-time text.
 */
data class UiState(
    val isShown: Boolean = true,
    val isShowButton: Boolean = false,
    var isCheck: Boolean? = null,
    val title: String? = null,
    val content: String? = null,
)
