/*
 * Names the pages on which moments are shown as string constants, and keeps one current page in a
 * field that starts at selfHomepage.
 */
package app.codes

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 动态页面
 */
class MomentPage {
    //页名
    var page = selfHomepage

    /**
     * Lint checks annotated sites against these five strings only. Comparisons match the exact
     * text, so the mixed-case values must stay as written.
     */
    @StringDef(abroadMomentHome, mainlandMomentHome, selfHomepage, otherHomepage, roomHomepage)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class MomentPageFlag

    companion object{
        /**
         * The Abroad and Mainland values are separate members, so code that handles the moment
         * home page must check for both.
         */
        const val abroadMomentHome = "Abroad_Moment_Home" //海外动态首页

        const val mainlandMomentHome = "Mainland_Moment_Home" //国内动态首页

        const val selfHomepage = "Self_Homepage" //个人主页

        const val otherHomepage = "Other_Homepage" //其他人主页

        const val roomHomepage = "Room_Homepage" //房间页
    }
}
