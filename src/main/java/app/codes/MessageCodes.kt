/*
 * Declares seven Int constants between 1 and 10 alongside a Marker annotation that is kept only in
 * source.
 */
package app.codes

class MessageCodes {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    /**
     * The values are not contiguous: 5, 6 and 9 have no constant.
     */
    companion object {
        const val VALUE_1: Int = 1
        const val VALUE_2: Int = 2
        const val VALUE_3: Int = 3
        const val VALUE_4: Int = 4
        const val VALUE_7: Int = 7
        const val VALUE_8: Int = 8
        const val VALUE_10: Int = 10
    }
}
