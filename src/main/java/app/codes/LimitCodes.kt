/*
 * Declares three Int constants, 0, 1 and 100, with a Marker annotation whose retention keeps it
 * only in source.
 */
package app.codes

class LimitCodes {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    /**
     * Nothing lies between 1 and 100.
     */
    companion object {
        const val VALUE_0: Int = 0
        const val VALUE_1: Int = 1
        const val VALUE_100: Int = 100
    }
}
