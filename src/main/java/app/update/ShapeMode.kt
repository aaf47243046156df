/*
 * Stores a shape number in value; SHAPE_0 to SHAPE_4 form the allowed set, and ShapeAnnotation
 * lets lint check annotated parameters, fields and functions against it.
 */
package app.update

import androidx.annotation.IntDef

class ShapeMode {
    @IntDef(SHAPE_0,
        SHAPE_1,
        SHAPE_2,
        SHAPE_3,
        SHAPE_4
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
    annotation class ShapeAnnotation
    /**
     * Defaults to SHAPE_0; any int can still be assigned.
     */
    @JvmField
    var value = 0
    companion object {
        const val SHAPE_0 = 0

        const val SHAPE_1 = 1

        const val SHAPE_2 = 2

        const val SHAPE_3 = 3

        const val SHAPE_4 = 4
    }
}
