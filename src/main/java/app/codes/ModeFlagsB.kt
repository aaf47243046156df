/*
 * Defines mode values 3 and 4, which do not overlap ModeFlagsA's 0 to 2, and a marker annotation
 * kept only in source.
 */
package app.codes

class ModeFlagsB {
    companion object ModeFlagsBCompanion{
         const val MODE_THREE=3
         const val MODE_FOUR=4
    }
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ModeFlagsBMarker
}
