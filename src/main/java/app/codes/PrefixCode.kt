/*
 * String prefixes that each end in a colon, plus a marker annotation for parameters, fields or
 * functions that carry a prefix.
 */
package app.codes

class PrefixCode {
    companion object {
        const val TOOL_PREFIX = "tool:"
        const val ASSISTANT_PREFIX = "Assistant:"
        const val COMMON_PREFIX = "common:"
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class PrefixCodeMarker
}
