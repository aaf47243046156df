/*
 * Pairs a mutable Int state, initially 0 and so equal to VALUE_0, with six constants from 0 to 5
 * and a source-only Marker annotation.
 */
package app.codes

class StateCodes {
    var state: Int = 0

    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    companion object {
        const val VALUE_0: Int = 0
        const val VALUE_1: Int = 1
        const val VALUE_2: Int = 2
        const val VALUE_3: Int = 3
        const val VALUE_4: Int = 4
        const val VALUE_5: Int = 5
    }
}
