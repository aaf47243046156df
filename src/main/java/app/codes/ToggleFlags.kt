/*
 * Declares two Int constants, 0 and 1, with a Marker annotation that is kept only in source.
 */
package app.codes

class ToggleFlags {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    companion object {
        const val VALUE_0: Int = 0
        const val VALUE_1: Int = 1
    }
}
