/*
 * Holds two type codes, 1 and 2, and an IntDef marker that restricts annotated Ints to them during
 * lint checks.
 */
package app.codes

import androidx.annotation.IntDef

class TypeConstants {

    @IntDef(TYPE_ONE, TYPE_TWO)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker
    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }




}
