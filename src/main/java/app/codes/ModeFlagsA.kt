/*
 * Defines mode values 0, 1 and 2 and a marker annotation kept only in source for parameters,
 * fields and functions.
 */
package app.codes

class ModeFlagsA {
    companion object ModeFlagsACompanion{

         const val MODE_ZERO=0
         const val MODE_ONE=1
         const val MODE_TWO=2
    }
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ModeFlagsAMarker
}
