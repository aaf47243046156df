/*
 * Level constants 1 to 3, with a marker annotation for parameters, fields or functions that use
 * them.
 */
package app.codes

class LevelCode {
    companion object {
        const val levelOne = 1
        const val levelTwo = 2
        const val levelThree = 3
    }
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class LevelCodeMarker
}
