package lg

/**
 * Told which cover the user picked in the cover dialog: the default one, or a picture by url.
 * The dialog calls selectCover; the page overrides onCoverSelected.
 */
abstract class CoverListener {
    abstract fun onCoverSelected(isDefault: Boolean, coverUrl: String?)

    fun selectCover(isDefault: Boolean, coverUrl: String? = null) = onCoverSelected(isDefault, coverUrl)
}
