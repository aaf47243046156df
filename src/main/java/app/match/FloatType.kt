/*
 * Defines integer codes for the floating overlays the match screen can show, with zero meaning
 * none, and a source-only IntDef annotation that lets lint check arguments against these four
 * values.
 */
package app.match

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

class FloatType {
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_LOCATION_DIALOG = 1
        const val TYPE_LOCATION_FLOAT = 2
        const val TYPE_VIP_GUIDE = 3
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_NONE, TYPE_LOCATION_DIALOG, TYPE_LOCATION_FLOAT, TYPE_VIP_GUIDE)
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
    )
    annotation class FloatMarker
}
