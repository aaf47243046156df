/*
 * Off and on constants 0 and 1, a marker annotation, and a per-instance level field that starts at
 * flagOff.
 */
package app.codes

class LevelFlag {
    companion object {
        const val flagOff = 0
        const val flagOn = 1
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class LevelFlagMarker

    @JvmField
    var level: Int = LevelFlag.flagOff
}
