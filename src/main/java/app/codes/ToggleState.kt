/*
 * Off and on states as 0 and 1, with a marker annotation for parameters, fields or functions that
 * hold them.
 */
package app.codes

class ToggleState {
    companion object {
        const val stateOff = 0
        const val stateOn = 1
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ToggleStateMarker
}
