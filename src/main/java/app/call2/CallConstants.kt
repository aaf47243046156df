/*
 * Holds a source-only marker annotation, invisible at runtime, and a default type of 1.
 */
package app.call2

class CallConstants {

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class CallApiMarker

    companion object {
        const val DEFAULT_TYPE = 1
    }

}
