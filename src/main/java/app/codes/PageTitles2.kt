/*
 * Collects fixed page-title strings, mostly Chinese text plus three English tab names, together
 * with a mutable title that starts as the undefined-title value.
 */
package app.codes

class PageTitles2 {
    /**
     * Defaults to UNDEFINED_TITLE, so a fresh instance never holds an empty title; any string can
     * be assigned afterwards.
     */
    var title: String = UNDEFINED_TITLE

    /**
     * Kept only in source, so it cannot be read through reflection at runtime; it may be placed on
     * value parameters, fields and functions.
     */
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    /**
     * Changing a value changes the text that every user of the constant receives, while renaming a
     * constant leaves that text alone.
     */
    companion object {
        const val FILTERED_FRIEND_LIST_TITLE: String = "筛选后的语伴列表"
        const val UNDEFINED_TITLE: String = "未定义"
        const val OTHER_HOME_PAGE_TITLE: String = "他人主页"
        const val SELF_HOME_PAGE_TITLE: String = "自己主页"
        const val ROOM_USER_HOME_PAGE_TITLE: String = "房间用户主页"
        const val SESSION_LIST_TITLE: String = "会话列表"
        const val GREET_SESSION_LIST_TITLE: String = "打招呼会话列表"
        const val ROOM_SESSION_LIST_TITLE: String = "房间会话列表"
        const val ROOM_GREET_LIST_TITLE: String = "房间打招呼列表"
        const val NOTIFICATION_LIST_TITLE: String = "通知列表"
        const val CREATE_CHAT_TITLE: String = "创建聊天"
        const val GROUP_CHAT_LIST_TITLE: String = "群聊列表"
        const val FRIEND_LIST_TITLE: String = "语伴列表"
        const val GROUP_INVITE_TITLE: String = "群聊邀请"
        const val FAMILY_INVITE_TITLE: String = "家族邀请"
        const val GROUP_MEMBER_LIST_TITLE: String = "群成员列表"
        /**
         * These three values are English words, and their names end in TAB rather than TITLE,
         * unlike the Chinese-valued entries around them.
         */
        const val WEB_TAB: String = "Web"
        const val PUSH_TAB: String = "Push"
        const val SCHEME_LINK_TAB: String = "SchemeLink"
        const val SETTINGS_TITLE: String = "设置"
        const val DEACTIVATE_ACCOUNT_TITLE: String = "注销账号"
        const val BIND_PHONE_TITLE: String = "绑定手机号"
        const val YEE_COIN_RECHARGE_TITLE: String = "Yee币充值"
        const val PRIVATE_BUTLER_CHAT_TITLE: String = "私人管家聊天页"
        const val IN_APP_NOTIFICATION_TITLE: String = "应用内通知"
    }
}
