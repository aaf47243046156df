/*
 * Groups four ascending integer levels, none 0 through high 3, with a marker annotation kept only
 * in source.
 */
package app.common

class Constants2 {

    companion object {
        const val LEVEL_NONE = 0
        const val LEVEL_LOW = 1
        const val LEVEL_MID = 2
        const val LEVEL_HIGH = 3
    }

    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class TargetMarker
}
