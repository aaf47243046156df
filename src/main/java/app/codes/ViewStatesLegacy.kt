/*
 * Holds the same three view-state values as ViewStates, with its own source-only marker annotation
 * and no instance field.
 */
package app.codes

class ViewStatesLegacy {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_DONE = 2
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class SourceTargetMarker
}
