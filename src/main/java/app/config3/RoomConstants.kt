/*
 * Holds six Int mode constants, 1 through 6, and a marker annotation for fields, parameters and
 * functions that is kept only in source.
 */
package app.config3

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

class RoomConstants {
    companion object {
        const val MODE_1 = 0x1
        const val MODE_2 = 0x2
        const val MODE_3 = 0x3
        const val MODE_4 = 0x4
        const val MODE_5 = 0x5
        const val MODE_6 = 0x6
    }

    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class RoomTargetMarker
}
