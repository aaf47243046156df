/*
 * Identifies the page a profile is opened from, using Chinese display text as each constant's
 * value. The current page is held in title, which starts at pageUndefined.
 */
package app.codes

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 资料页面
 */
class ProfilePage {
    //页名
    var title = pageUndefined

    /**
     * Nine strings make up the allowed set. Since each value is the text itself, editing a label
     * changes the value that every comparison and receiver will see.
     */
    @StringDef(pageUndefined,pageSelfHome, pageOtherHome, pageRoomOtherHome, pageDomesticFeed,
        pageOverseasFeed,pageNotice,pagePush, pageChat)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ProfilePageFlag

    companion object{
        /**
         * This is the default for title, and lint accepts it at annotated sites like any other
         * page.
         */
        const val pageUndefined = "未定义"
        const val pageSelfHome = "个人主页"
        const val pageOtherHome = "他人主页"
        const val pageRoomOtherHome = "房间内他人主页"
        const val pageDomesticFeed = "国内动态列表"
        const val pageOverseasFeed = "海外动态列表"
        const val pageNotice = "动态通知"
        const val pagePush = "推送"
        const val pageChat = "聊天"
    }
}
