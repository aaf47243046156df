/*
 * Three int state codes from 0 to 2, plus a source-only marker annotation with no parameters.
 */
package app.codes

class StatusType {
    companion object {
        const val stateZero = 0
        const val stateOne = 1
        const val stateTwo = 2
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
