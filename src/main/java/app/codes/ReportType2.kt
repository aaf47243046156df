/*
 * Defines four report reasons as the integers 0 to 3, grouped by a lint-only annotation.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 举报类型
 */
class ReportType2 {
    /**
     * The annotation is named ReportTypeFlag but lives inside ReportType2, so it is referenced as
     * ReportType2.ReportTypeFlag. Values outside 0 to 3 are flagged by lint only.
     */
    @IntDef(reportSpam, reportAbuse, reportPorn, reportOther)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ReportTypeFlag

    companion object{
        const val reportSpam = 0 //广告骚扰

        const val reportAbuse = 1 //辱骂攻击

        const val reportPorn = 2 //色情低俗

        const val reportOther = 3 //其他
    }
}
