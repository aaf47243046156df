/*
 * Holds the integer splash status constants for idle, active and done, and a source-only StatusDef
 * annotation that can be placed on fields, functions and parameters.
 */
package splash

class SplashStatus {

    companion object {
        /**
         * 未开始
         */
        const val STATUS_IDLE = 0

        /**
         * 进行中
         */
        const val STATUS_ACTIVE = 1

        /**
         * 完成
         */
        const val STATUS_DONE = 2
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    annotation class StatusDef
}
