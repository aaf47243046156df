/*
 * Holds load codes 0, 3 and 4, so lint flags literal 1 or 2 wherever Marker is applied, since
 * those values have no constant.
 */
package app.codes

import androidx.annotation.IntDef

class LoadConstants {

    @IntDef(LOAD_NONE, LOAD_THREE, LOAD_FOUR)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    companion object {
        const val LOAD_NONE = 0
        const val LOAD_THREE = 3
        const val LOAD_FOUR = 4
    }


}
