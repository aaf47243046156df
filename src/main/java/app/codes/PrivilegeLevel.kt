/*
 * Holds a membership privilege level as an integer from 1 to 5, starting at 1, which is the value
 * of privilegeBasic.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 会员特权等级
 */
class PrivilegeLevel {
    //等级
    var level = 1

    /**
     * The levels run consecutively from privilegeBasic to privilegeDiamond. The level field is set
     * with the literal 1 rather than the constant, so both must change together if the base value
     * moves.
     */
    @IntDef(privilegeBasic, privilegeSilver, privilegeGold, privilegePlatinum, privilegeDiamond)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class PrivilegeLevelFlag

    companion object{
        const val privilegeBasic = 1 //会员

        const val privilegeSilver = 2 //银卡

        const val privilegeGold = 3 //金卡

        const val privilegePlatinum = 4 //白金卡

        const val privilegeDiamond = 5 //砖石卡
    }
}
