/*
 * Represents a noble status as an integer that starts at stateNone, with constants for unknown,
 * none, active and expired.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 贵族等级
 */
class NobleState {
    //状态
    var state = stateNone

    /**
     * The allowed set runs from -1 to 2. The negative stateUnknown sits below the default
     * stateNone, which is 0.
     */
    @IntDef(stateUnknown, stateNone, stateActive, stateExpired)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class NobleStateFlag

    companion object{
        /**
         * Being negative keeps this value apart from every real state and from the default.
         */
        const val stateUnknown = -1 //未知

        const val stateNone = 0 //无贵族状态

        const val stateActive = 1 //有效

        const val stateExpired = 2 //过期
    }
}
