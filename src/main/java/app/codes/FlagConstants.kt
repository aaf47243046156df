/*
 * Holds two flag codes and a mutable flag holder, and Marker lets lint restrict annotated Ints to
 * 1 or 2.
 */
package app.codes

import androidx.annotation.IntDef

class FlagConstants {

    @IntDef(FLAG_ONE, FLAG_TWO)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    /**
     * Each instance keeps its own flag, starting at FLAG_ONE.
     */
    var flag: Int = FLAG_ONE


    companion object {
        const val FLAG_ONE = 1
        const val FLAG_TWO = 2
    }

}
