/*
 * Holds off and on as 0 and 1, with an IntDef marker so lint accepts only these two Ints wherever
 * it is applied.
 */
package app.codes

import androidx.annotation.IntDef

class ToggleConstants {

    @IntDef(TOGGLE_OFF, TOGGLE_ON)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    companion object {
        const val TOGGLE_OFF = 0
        const val TOGGLE_ON = 1

    }

}
