/*
 * Defines the integer action type codes 1 to 5 as constants, with a source-only marker annotation
 * for parameters, fields and functions.
 */
package app.conv

class ActionType {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
    )
    annotation class ActionTypeDef

    companion object {
        const val ACTION_TYPE_1 = 1
        const val ACTION_TYPE_2 = 2
        const val ACTION_TYPE_3 = 3
        const val ACTION_TYPE_4 = 4
        const val ACTION_TYPE_5 = 5
    }
}
