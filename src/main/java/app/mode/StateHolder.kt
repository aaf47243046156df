/*
 * Holds one mutable state that StateDef limits to UNSET (-1) or ENABLED (1), starting at UNSET, so
 * zero is not an allowed value.
 */
package app.mode

import androidx.annotation.IntDef

class StateHolder {
    @StateDef
    var value = UNSET

    @IntDef(UNSET, ENABLED)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class StateDef {}

    companion object {
        const val UNSET = -1
        const val ENABLED = 1
    }
}
