/*
 * Three integer view-state constants with a source-only marker annotation; unlike the load
 * classes, it holds no instance field.
 */
package app.codes

class ViewStates {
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
