/*
 * Priority constants low, mid and high as 1, 2 and 3, so a larger number means a higher priority.
 */
package app.codes

class PriorityCode {
    companion object {
        const val priorityLow = 1
        const val priorityMid = 2
        const val priorityHigh = 3
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class PriorityCodeMarker
}
