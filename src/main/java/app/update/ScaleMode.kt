/*
 * Stores a mode number in value; MODE_0 to MODE_5 form the allowed set, and ScaleAnnotation lets
 * lint check annotated Int parameters, fields and functions against it.
 */
package app.update

import androidx.annotation.IntDef

class ScaleMode {
    @IntDef(
        MODE_0, MODE_1, MODE_2, MODE_3, MODE_4, MODE_5
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    @MustBeDocumented
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class ScaleAnnotation

    /**
     * Starts at MODE_0; nothing here stops other ints from being assigned.
     */
    @JvmField
    var value = 0 // 模式
    companion object {
        const val MODE_0 = 0
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4
        const val MODE_5 = 5
    }
}
