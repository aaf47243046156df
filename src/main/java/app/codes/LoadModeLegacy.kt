/*
 * Integer level codes from 1 to 3, plus a level field that starts at LEVEL_LOW and a marker
 * annotation.
 */
package app.codes

class LoadModeLegacy {
    companion object {
        const val LEVEL_LOW = 1
        const val LEVEL_MID = 2
        const val LEVEL_HIGH = 3
    }

    @JvmField
    var level = LEVEL_LOW

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class SourceTargetMarker
}
