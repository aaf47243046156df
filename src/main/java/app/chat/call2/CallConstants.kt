/*
 * Holds the call-scene values and a marker annotation for parameters, fields and functions that
 * take a scene.
 */
package app.chat.call2

/**
 *  通话相关常量
 * */
class CallConstants {
    companion object {
        /**
         * 通话场景取值
         * */
        const val VALUE_1 = 1
        const val VALUE_2 = 2
        const val VALUE_3 = 3
        const val VALUE_6 = 6
        const val VALUE_7 = 7
    }

    /**
     * Source retention keeps this marker out of compiled classes.
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class CallScene
}
