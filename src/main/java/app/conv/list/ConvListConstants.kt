/*
 * Holds five integer state-flag constants, 1 through 5, and a marker annotation for parameters,
 * fields and functions meant to carry one of them.
 */
package app.conv.list

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

class ConvListConstants {

    /**
     * SOURCE retention drops the marker at compile time, so nothing checks it at runtime.
     */
    @Retention(SOURCE)
    @Target(VALUE_PARAMETER, FIELD, FUNCTION)
    @MustBeDocumented
    annotation class ConvListStateFlag

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val TYPE_FIVE = 5
    }
}
