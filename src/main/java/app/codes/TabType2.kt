/*
 * Defines three list tabs as the integers 0 to 2, grouped by a lint-only annotation.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 列表标签类型
 */
class TabType2 {
    /**
     * Lint checks annotated sites against 0, 1 and 2 only. The annotation is reached as
     * TabType2.TabTypeFlag.
     */
    @IntDef(tabAll, tabFollow, tabFriends)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class TabTypeFlag

    companion object{
        const val tabAll = 0 //全部
        const val tabFollow = 1 //关注
        const val tabFriends = 2 //好友
    }
}
