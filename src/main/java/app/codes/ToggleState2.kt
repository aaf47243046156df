/*
 * Defines an on/off state as the strings "1" and "0", unlike SwitchState's integers, with an
 * instance field holding one of them.
 */
package app.codes

//开关
class ToggleState2 {
    /**
     * A new instance starts off ("0").
     */
    public var state=OFF

    companion object ToggleStateCompanion{
        const val ON="1"
        const val OFF="0"
    }
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ToggleStateMarker
}
