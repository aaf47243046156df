/*
 * Holds a mutable Int mode that starts at 0, equal to VALUE_0, alongside four constants from 0 to
 * 3 and a source-only Marker.
 */
package app.codes

class Mode {
    var mode: Int = 0

    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    companion object {
        const val VALUE_0: Int = 0
        const val VALUE_1: Int = 1
        const val VALUE_2: Int = 2
        const val VALUE_3: Int = 3
    }
}
