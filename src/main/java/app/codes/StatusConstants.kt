/*
 * Holds five status codes, 0 to 4, with a source-retained IntDef, so Marker on a parameter, field
 * or function lets lint flag Ints outside that range.
 */
package app.codes

import androidx.annotation.IntDef

class StatusConstants {

    @IntDef(STATUS_ZERO, STATUS_ONE, STATUS_TWO, STATUS_THREE, STATUS_FOUR)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    companion object {
        const val STATUS_ZERO = 0
        const val STATUS_ONE = 1
        const val STATUS_TWO = 2
        const val STATUS_THREE = 3
        const val STATUS_FOUR = 4

    }


}
