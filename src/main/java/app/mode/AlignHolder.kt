/*
 * Holds one mutable alignment value that the source-retained AlignDef IntDef limits, for lint, to
 * ALIGN_START (0) or ALIGN_END (1), starting at ALIGN_START.
 */
package app.mode

import androidx.annotation.IntDef

class AlignHolder {
    @AlignDef
    var value = ALIGN_START

    @IntDef(ALIGN_START, ALIGN_END)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class AlignDef {}

    companion object {
        const val ALIGN_START = 0
        const val ALIGN_END = 1
    }
}
