/*
 * Defines notification type codes 8 to 15 and a marker annotation kept only in source for
 * parameters, fields and functions.
 */
package app.codes

class NotificationTypeA {
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class NotificationTypeAMarker

    /**
     * The codes run 8 to 15 with no gaps.
     */
    companion object NotificationTypeACompanion{

        const val TYPE_8=8

        const val TYPE_9=9

        const val TYPE_10=10

        const val TYPE_11=11

        const val TYPE_12=12

        const val TYPE_13=13

        const val TYPE_14=14

        const val TYPE_15=15

    }
}
