/*
 * Gives the four room roles the integer values 1 to 4 and keeps one in level, which starts at 1,
 * the value of roleGuest.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 身份
 */
class RoomRole {
    //等级
    var level = 1

    /**
     * No role uses 0, so an Int that was never set fails lint at annotated sites. The check exists
     * only in source.
     */
    @IntDef(roleGuest, roleMember, roleAdmin, roleOwner)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class RoomRoleFlag

    companion object{
        const val roleGuest = 1 //听众
        const val roleMember = 2 //麦上用户
        const val roleAdmin = 3 //管理员
        const val roleOwner = 4 //房主
    }
}
