/*
 * Holds the two list title strings, default and filtered, plus a source-only annotation that
 * limits annotated parameters, fields and functions to them.
 */
package app.match

import androidx.annotation.StringDef

class MatchListTitles {

    @StringDef(value = [TITLE_DEFAULT, TITLE_FILTERED])
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class TitleMarker

    companion object {
        const val TITLE_DEFAULT = "推荐列表"
        const val TITLE_FILTERED = "筛选后的推荐列表"
    }

}
