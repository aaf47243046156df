/*
 * Defines the int view types for list items, plus a source-only annotation that limits parameters,
 * fields and functions to those values.
 */
package app.match

import androidx.annotation.IntDef

class MatchItemTypes {

    @IntDef(value = [TYPE_USER_ITEM, TYPE_AD_ITEM])
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class ItemTypeMarker

    var viewType: Int = TYPE_USER_ITEM
    
    companion object {
        const val TYPE_USER_ITEM = 1
        const val TYPE_AD_ITEM = 2
    }
}
