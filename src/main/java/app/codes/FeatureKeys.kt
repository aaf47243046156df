/*
 * Defines the string keys for features, each a compile-time constant, and a marker annotation kept
 * only in source for parameters, fields and functions.
 */
package app.codes

// 功能标识
class FeatureKeys{

    /**
     * Every value here is the constant's own name in lowercase snake_case, such as SHARE_SOUND and
     * "share_sound"; because they are const, callers get the literal inlined at compile time, so
     * changing a value only reaches code that is recompiled.
     */
    companion object FeatureKeysCompanion{


        const val AUTO_TRANSLATE="auto_translate"

        //视频功能
        const val VIDEO_FUNCTION="video_function"

        const val CHECK_CUSTOMER="check_customer"

        //筛选匹配条件
        const val FILTER_MATCH="filter_match"

        /**
         * 更多打招呼次数
         */
        const val MORE_GREET_TIMES="more_greet_times"

        /**
         * 优先展示
         */
        const val PRIORITY_SHOW="priority_show"

        const val MORE_CUSTOM_FACE="more_custom_face"

        /**
         * 自定义聊天气泡
         */
        const val CUSTOM_CHAT_BUBBLE="custom_chat_bubble"


        //房间小游戏
        const val ROOM_MINI_GAME="room_mini_game"


        //更多聊天室席位
        const val ROOM_MORE_SEAT="room_more_seat"


        const val ROOM_TIME_LIMIT="room_time_limit"


        const val HIDE_ONLINE_STATUS="hide_online_status"


        //客制化主页背景
        const val CUSTOM_HOMEPAGE_COVER="custom_homepage_cover"


        const val MORE_HISTORY_AVATAR="more_history_avatar"


        const val SHARE_SOUND="share_sound"

    }
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class FeatureKeysMarker
}
