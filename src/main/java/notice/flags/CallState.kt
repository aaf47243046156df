/*
 * Integer codes for call progress, from idle and ringing through connecting and connected to
 * ended, failed and cancelled. The values sit in separate numeric ranges and are not consecutive.
 */
package notice.flags

class CallState {
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class CallStateDef

    companion object {
        const val STATE_IDLE: Int = 0
        const val STATE_RINGING: Int = 1
        const val STATE_CONNECTING: Int = 10
        const val STATE_CONNECTED: Int = 11
        const val STATE_ENDED: Int = 20
        const val STATE_FAILED: Int = 21
        const val STATE_CANCELLED: Int = 40
    }
}
