/*
 * Defines four integer login type codes, 2, 3, 4 and 9, and a marker annotation kept only in
 * source for parameters, fields and functions.
 */
package app.codes

class LoginTypeCodes {

    companion object LoginTypeCodesCompanion{

        const val VALUE_2=2

        const val VALUE_3=3

        const val VALUE_4=4

        const val VALUE_9=9
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class LoginTypeCodesMarker
}
