/*
 * Holds mode codes 2 to 4 and a mode holder marked with Marker, so lint warns when a value outside
 * 2, 3 or 4 is assigned to it.
 */
package app.codes

import androidx.annotation.IntDef

class ModeConstants {

    /*************************
    使用@IntDef定义多个IntDef, 达到AnyDef效果, 限制参数传入的Int值范围
    AnnotationTarget.VALUE_PARAMETER指定注解作用范围, 这里用于参数
    AnnotationTarget.FIELD指定注解作用范围, 这里用于成员变量
    AnnotationTarget.FUNCTION指定注解作用范围, 这里用于方法
    AnnotationRetention.SOURCE指定注解作用范围, SOURCE只用于编译阶段
    ********************************/


    @IntDef(MODE_TWO, MODE_THREE, MODE_FOUR)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    /**
     * FIELD is the only property-level target Marker allows, so Kotlin places this annotation on
     * the backing field of mode.
     */
    @Marker
    var mode: Int = MODE_TWO




    companion object {

        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4
    }


}
