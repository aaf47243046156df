/*
 * Holds six event codes, 1 through 6, plus a source-retained IntDef annotation, so lint rejects
 * other Int literals where Marker is used and nothing is checked at runtime.
 */
package app.codes

import androidx.annotation.IntDef

class EventConstants {

    @IntDef(EVENT_ONE, EVENT_TWO, EVENT_THREE, EVENT_FOUR, EVENT_FIVE, EVENT_SIX)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    companion object {
        const val EVENT_ONE = 1
        const val EVENT_TWO = 2
        const val EVENT_THREE = 3
        const val EVENT_FOUR = 4
        const val EVENT_FIVE = 5
        const val EVENT_SIX = 6
    }




}
