/*
 * Groups three consecutive Int constants, 0 to 2, with a Marker annotation that is kept only in
 * source.
 */
package app.codes

class ListTypes {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    companion object {
        const val VALUE_0: Int = 0
        const val VALUE_1: Int = 1
        const val VALUE_2: Int = 2
    }
}
