/*
 * Holds the language codes the app recognizes as short lowercase strings, checked by a source-only
 * annotation.
 */
package app.codes

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 标准语言编码
 */
class LanguageCodes {
    /**
     * Lint accepts only these nine strings at annotated sites. Matching is on the exact text, so
     * the case and spelling of each code matter.
     */
    @StringDef(chinese, english, thai, vietnamese, indonesian, japanese, korean, arabic, spanish)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class LanguageCodesFlag

    companion object{
        const val chinese = "zh" //中文

        const val english = "en" //英语

        const val thai = "th" //泰文

        const val vietnamese = "vi" //越南文

        /**
         * Indonesian is stored as "in", so any code compared against this constant must use that
         * same string.
         */
        const val indonesian = "in" //印尼文

        const val japanese = "ja" //日文

        const val korean = "ko" //韩文

        const val arabic = "ar" //阿拉伯语

        const val spanish = "es" //西班牙语
    }
}
