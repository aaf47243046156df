/*
 * Holds three source codes, 1 to 3, with an IntDef marker. The check happens only at compile time,
 * so the values reach runtime as plain Ints.
 */
package app.codes

import androidx.annotation.IntDef

class SourceConstants {

    @IntDef(SOURCE_ONE, SOURCE_TWO, SOURCE_THREE)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker


    companion object {
        const val SOURCE_ONE = 1
        const val SOURCE_TWO = 2
        const val SOURCE_THREE = 3

    }


}
