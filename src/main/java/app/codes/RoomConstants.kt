/*
 * Holds room codes 1, 2, 3, 5, 6, 7, 8 and 10, so lint flags literal 4, 9 or any other unlisted
 * Int where Marker is applied.
 */
package app.codes

import androidx.annotation.IntDef

class RoomConstants {

    @IntDef(ROOM_ONE, ROOM_TWO, ROOM_THREE, ROOM_FIVE, ROOM_SIX,ROOM_SEVEN,ROOM_EIGHT,ROOM_TEN)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    companion object {
        const val ROOM_ONE = 1
        const val ROOM_TWO = 2
        const val ROOM_THREE = 3
        const val ROOM_FIVE = 5
        const val ROOM_SIX = 6
        const val ROOM_SEVEN = 7
        const val ROOM_EIGHT = 8
        const val ROOM_TEN = 10
    }



}
