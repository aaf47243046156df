/*
 * Holds one mutable mode value that lint, through the source-retained ModeDef IntDef, limits to
 * MODE_NONE (0), MODE_START (1) or MODE_END (2), starting at MODE_NONE.
 */
package app.mode

import androidx.annotation.IntDef

class ModeHolder {
    @ModeDef
    var value = MODE_NONE

    @IntDef(MODE_NONE, MODE_START, MODE_END)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ModeDef {}

    companion object {
        const val MODE_NONE = 0
        const val MODE_START = 1
        const val MODE_END = 2
    }
}
