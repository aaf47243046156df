/*
 * Defines three integer action codes, 1 to 3, and a marker annotation kept only in source for
 * parameters, fields and functions.
 */
package app.codes

class ActionCodes {

    companion object ActionCodesCompanion{

        const val ACTION_1=1

        const val ACTION_2=2

        const val ACTION_3=3

    }
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ActionCodesMarker
}
