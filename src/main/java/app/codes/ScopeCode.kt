/*
 * Scope constants where 0 is none and 3 is all, with a marker annotation for scope values.
 */
package app.codes

class ScopeCode {
    companion object {
        const val scopeNone = 0
        const val scopeAll = 3
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ScopeCodeMarker
}
