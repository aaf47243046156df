/*
 * Stores a list sort order as an integer that starts at sortNone, with four concrete orders
 * numbered 0 to 3.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 排序方式2
 */
class SortMode2 {
    /**
     * This begins at -1, so no concrete order is selected until one is assigned.
     */
    var sort = sortNone

    /**
     * The allowed values run from -1 to 3. The annotation is named SortModeFlag and is referenced
     * as SortMode2.SortModeFlag.
     */
    @IntDef(sortNone,sortTime, sortHot, sortDistance, sortPrice)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class SortModeFlag

    companion object{
        const val sortNone = -1 //默认

        const val sortTime = 0 //最新时间

        const val sortHot = 1 //最热

        const val sortDistance = 2 //最近

        const val sortPrice = 3 //最低价格
    }
}
