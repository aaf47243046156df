/*
 * Describes the loading state of a list as integer constants, with a count field that is a plain
 * counter not tied to any of them.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 列表状态
 */
class ListStatus {
    //列表元素个数
    var count = 0

    /**
     * The allowed values are 0, 1, 2, 4, 5, 6, 8 and 9. Because 3 and 7 are absent, lint flags
     * them at annotated sites even though they fall inside the range.
     */
    @IntDef(statusIdle, statusLoading, statusLoaded, statusEmpty, statusError, statusRetry, statusCancelled, statusClosed)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ListStatusFlag

    /**
     * These values are compared as plain integers, so changing one changes what every stored or
     * transmitted status means.
     */
    companion object{
        const val statusIdle = 0 //初始
        const val statusLoading = 1 //加载中
        const val statusLoaded = 2 //加载完成
        const val statusEmpty = 4 //没有数据
        const val statusError = 5 //出错
        const val statusRetry = 6 //重试
        const val statusCancelled = 8 //取消
        const val statusClosed = 9 //超时
    }
}
