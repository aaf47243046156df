/*
 * Type constants 1 to 3 held directly in an object rather than a companion, plus a marker
 * annotation.
 */
package app.codes

object SingletonCodes {
    const val typeOne = 1
    const val typeTwo = 2
    const val typeThree = 3

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class SingletonCodesMarker
}
