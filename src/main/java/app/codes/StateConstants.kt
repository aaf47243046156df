/*
 * Holds state codes -1 and 1 to 7, plus a state holder marked with Marker. Since 0 has no
 * constant, lint flags it along with anything above 7 or below -1.
 */
package app.codes

import androidx.annotation.IntDef

class StateConstants {

/************************ 编码注解 ******************************** /
 * 使用@IntDef定义多个IntDef, 达到AnyDef效果, 限制参数传入的Int值范围
 * AnnotationTarget.VALUE_PARAMETER指定注解作用范围, 这里用于参数
 * AnnotationTarget.FIELD指定注解作用范围, 这里用于成员变量
 * AnnotationTarget.FUNCTION指定注解作用范围, 这里用于方法
 * AnnotationRetention.SOURCE指定注解作用范围, SOURCE只用于编译阶段
 ******************************** /
 */




    @IntDef(
        STATE_NONE,
        STATE_ONE,
        STATE_TWO,
        STATE_THREE,
        STATE_FOUR,
        STATE_FIVE,
        STATE_SIX,
        STATE_SEVEN
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker

    /**
     * No type is written, so state is inferred as Int from STATE_ONE, and the Marker on its
     * backing field makes lint check later assignments.
     */
    @Marker
    var state = STATE_ONE





    companion object {
        /**
         * STATE_NONE sits apart from the run 1 to 7, leaving no constant for 0.
         */
        const val STATE_NONE = -1
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val STATE_THREE = 3
        const val STATE_FOUR = 4
        const val STATE_FIVE = 5
        const val STATE_SIX = 6
        const val STATE_SEVEN = 7
    }




}
