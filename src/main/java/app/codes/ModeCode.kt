/*
 * Mode constants 0 to 2 and a marker annotation for parameters, fields or functions that hold a
 * mode.
 */
package app.codes

class ModeCode {
    companion object {
        const val modeZero = 0
        const val modeOne = 1
        const val modeTwo = 2
    }
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ModeCodeMarker
}
