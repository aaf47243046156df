/*
 * Defines four gift categories as integer constants from 0 to 3, grouped by a lint-only
 * annotation.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 礼物类型
 */
class GiftType {
    /**
     * Lint flags any annotated value outside 0 to 3. Adding a gift type needs both a const and an
     * entry in this list.
     */
    @IntDef(giftNormal, giftLucky, giftLuxury, giftSpecial)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class GiftTypeFlag

    companion object{
        const val giftNormal = 0 //普通

        const val giftLucky = 1 //幸运

        const val giftLuxury = 2 //华丽

        const val giftSpecial = 3 //专属
    }
}
