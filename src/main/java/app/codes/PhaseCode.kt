/*
 * Start, middle and end phase constants 0 to 2; each instance keeps its own level field, which
 * starts at phaseStart.
 */
package app.codes

class PhaseCode {
    companion object {
        const val phaseStart = 0
        const val phaseMiddle = 1
        const val phaseEnd = 2
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class PhaseCodeMarker

    @JvmField
    var level = PhaseCode.phaseStart
}
