/*
 * Holds four page label strings whose values are Chinese text. A StringDef lets lint accept only
 * these four where Marker is applied, and each instance holds one label, starting at
 * LABEL_UNDEFINED.
 */
package app.codes

import androidx.annotation.StringDef

class LabelConstants {

    /************************ 注解声明 ******************************/
    @StringDef(LABEL_UNDEFINED, LABEL_HOMEPAGE, LABEL_MOMENT_DETAIL, LABEL_PUBLISH_MOMENT)
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker


    var label: String = LABEL_UNDEFINED


    companion object {
        const val LABEL_UNDEFINED = "未定义"
        const val LABEL_HOMEPAGE = "个人主页"
        const val LABEL_MOMENT_DETAIL = "动态详情"
        const val LABEL_PUBLISH_MOMENT = "发布动态"
    }
}
