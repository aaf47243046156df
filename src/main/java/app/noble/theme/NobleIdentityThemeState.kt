/*
 * Immutable value holder with six Int fields for a noble identity theme.
 */
package app.noble.theme

data class NobleIdentityThemeState(
    val bgCard: Int,
    val avatarAdorn: Int,
    val nameAdorn: Int,
    val closeIcon: Int,
    val privilegeBg: Int,
    val countryFlagBorder: Int,
)
