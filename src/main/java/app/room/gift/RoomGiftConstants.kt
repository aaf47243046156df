/*
 * Holds two mode constants and an IntDef annotation that limits annotated parameters, fields and
 * functions to those values.
 */
package app.room.gift

import androidx.annotation.IntDef

class RoomGiftConstants {
    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
    }

    @MustBeDocumented
    @IntDef(MODE_ONE, MODE_TWO)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class ManageTargetFlag
}
