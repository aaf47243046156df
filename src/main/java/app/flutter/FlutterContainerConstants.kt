/*
 * Holds two integer level constants, 1 and 2, and a source-retained marker annotation for
 * functions, parameters and fields.
 */
package app.flutter

class FlutterContainerConstants {
    companion object {
        const val LEVEL_FIRST: Int = 1
        const val LEVEL_SECOND: Int = 2
    }

    @MustBeDocumented
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ExportedMarker
}
