/*
 * Defines four gender options as the integers 1 to 4, grouped by a lint-only annotation.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 性别
 */
class SexType {
    /**
     * 0 is not a member, so an unset Int is flagged at annotated sites. sexHidden, which is 4, is
     * an allowed value just like the other three.
     */
    @IntDef(sexMale, sexFemale, sexOther, sexHidden)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class SexTypeFlag

    companion object{
        const val sexMale = 1 //男
        const val sexFemale = 2 //女
        const val sexOther = 3 //变性人
        const val sexHidden = 4 //不展示
    }
}
