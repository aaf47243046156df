/*
 * Declares three Int constants, 1 to 3, starting at 1 rather than 0, with a source-only Marker
 * annotation.
 */
package app.codes

class SortModes {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    companion object {
        const val VALUE_1: Int = 1
        const val VALUE_2: Int = 2
        const val VALUE_3: Int = 3
    }
}
