/*
 * Chinese display titles for pages and screens, held as string constants, with one mutable
 * selection that starts at the undefined title.
 */
package app.codes

class PageTitles {
    @JvmField
    var selectedTitle: String = undefinedTitle

    companion object {
        /**
         * Initial value of selectedTitle; the field is a plain String var, so any string can be
         * stored, not only these constants.
         */
        const val undefinedTitle = "未定义"
        const val dynamicListTitle = "动态列表"
        const val dynamicDetailTitle = "动态详情"
        const val notifyListTitle = "通知列表"
        const val otherHomepageTitle = "他人主页"
        const val roomOtherHomepageTitle = "房间内他人主页"
        const val fansListTitle = "粉丝列表"
        const val followListTitle = "关注列表"
        const val roomTitle = "房间"
        const val chatGuideTitle = "聊天引导消息"
        const val callTitle = "通话"
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed
}
