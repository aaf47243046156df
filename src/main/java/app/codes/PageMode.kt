/*
 * Three int page modes from 1 to 3, with a mutable currentMode that starts at modeOne and, as a
 * plain Int field, accepts any value.
 */
package app.codes

class PageMode {
    @JvmField
    var currentMode: Int = modeOne

    companion object {
        const val modeOne = 1
        const val modeTwo = 2
        const val modeThree = 3
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
