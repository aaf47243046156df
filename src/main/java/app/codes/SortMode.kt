/*
 * Sort constants sortAlpha, sortRecent and sortPopular as 1 to 3; each instance has a currentMode
 * field that starts at sortAlpha.
 */
package app.codes

class SortMode {
    companion object {
        const val sortAlpha = 1
        const val sortRecent = 2
        const val sortPopular = 3
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class SortModeMarker

    @JvmField
    var currentMode = SortMode.sortAlpha
}
