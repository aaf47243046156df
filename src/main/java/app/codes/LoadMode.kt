/*
 * Integer load-mode codes as compile-time constants, a mutable mode field that starts at
 * LOAD_NONE, and a marker annotation.
 */
package app.codes

class LoadMode {
    companion object {
        const val LOAD_NONE = 0
        const val LOAD_PARTIAL = 1
        const val LOAD_FULL = 2
        const val LOAD_ERROR = 3
        const val LOAD_CACHED = 5
        const val LOAD_REFRESH = 6
        const val LOAD_RETRY = 7
    }

    @JvmField
    var mode = LOAD_NONE

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    /**
     * With SOURCE retention the marker is dropped at compilation and is absent from bytecode and
     * reflection.
     */
    annotation class SourceTargetMarker
}
