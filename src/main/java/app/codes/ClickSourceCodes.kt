/*
 * Defines three integer click source codes, 1 to 3, and a marker annotation kept only in source
 * for parameters, fields and functions.
 */
package app.codes

class ClickSourceCodes {

    companion object ClickSourceCodesCompanion{

        const val SOURCE_1=1

        const val SOURCE_2=2

        const val SOURCE_3=3

    }
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ClickSourceCodesMarker
}
