/*
 * Defines three integer view states, 1 to 3, with an instance field holding the current state.
 */
package app.codes

class ViewState {
    /**
     * A new instance starts in UI_STATE_ING (1), not in prepare or timeout.
     */
    var mode=UI_STATE_ING

    companion object ViewStateCompanion{

        const val UI_STATE_ING=1

        const val UI_STATE_PREPARE=2

        const val UI_STATE_TIMEOUT=3

    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ViewStateMarker
}
