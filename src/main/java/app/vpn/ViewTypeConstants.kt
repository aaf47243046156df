/*
 * Holds five view-type constants numbered from 0 to 4, plus a marker annotation for parameters and
 * fields.
 */
package app.vpn

class ViewTypeConstants {
    companion object {
        const val VIEW_TYPE_FIRST = 0
        const val VIEW_TYPE_SECOND = 1
        const val VIEW_TYPE_THIRD = 2
        const val VIEW_TYPE_FOURTH = 3
        const val VIEW_TYPE_FIFTH = 4
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time and is not visible through
     * reflection.
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    annotation class SourceRetainedTarget
}
