/*
 * Defines a general on/off state as integers, 0 for off and 1 for on, plus a marker annotation.
 */
package app.codes

//通用的开关状态
class SwitchState {

    companion object SwitchStateCompanion{
        const val OFF_VALUE=0

        const val ON_VALUE=1
    }
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class SwitchStateMarker

}
