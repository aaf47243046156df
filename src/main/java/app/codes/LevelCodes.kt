/*
 * Declares three Int constants, 0, 1 and 100, with a Marker annotation usable on parameters,
 * fields and functions.
 */
package app.codes

class LevelCodes {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    /**
     * The values jump from 1 straight to 100.
     */
    companion object {
        const val VALUE_0: Int = 0
        const val VALUE_1: Int = 1
        const val VALUE_100: Int = 100
    }
}
