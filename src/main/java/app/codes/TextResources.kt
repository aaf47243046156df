/*
 * Chinese display labels for the app's screens and lists, such as partner, conversation, moment
 * and room pages, with a per-instance label field and a marker annotation.
 */
package app.codes

class TextResources {
    companion object {
        /**
         * Fallback text meaning undefined; the label field below holds this value until a caller
         * assigns another.
         */
        const val textUndefined="未定义"
        const val textPartnerList="语伴列表"
        const val textSearchList="搜索列表"
        const val textConversationList="会话列表"
        const val textGreetingConversationList="打招呼会话列表"
        const val textSingleChatMessage="单聊消息"
        const val textGroupChatMessage="群聊消息"
        const val textGroupChatApplication="群聊申请"
        const val textGroupChatInvitation="群聊邀请"
        const val textGroupMemberList="群成员列表"
        const val textFollowingList="关注列表"
        const val textFollowerList="粉丝列表"
        const val textMomentList="动态列表"
        const val textMomentLikeList="动态点赞列表"
        const val textMomentDetail="动态详情"
        const val textMomentDetailComment="动态详情评论"
        const val textNotificationList="通知列表"
        const val textRoom="房间"
        const val textRoomHome="房间主页"
        const val textRoomEndPage="房间结束页"
        const val textBlacklist="黑名单列表"
        const val textMomentBlacklist="动态黑名单列表"
        const val textCoinRecordList="Yee币记录列表"
        const val textBeanRecordList="Yee豆记录列表"
        const val textGeneralWebPage="通用网页"
        const val textRelationshipDetail="关系详情"
        const val textCallEnd="通话结束"
        const val textFamilyChatMessage="家族聊天消息"
        const val textFamilyOnlineMembers="家族在线成员"
        const val textPrinoLiaRanking="礼物墙礼物排行榜"
        const val textGiftCollectionDetail="礼物收藏详情"
        const val textPrivateCallDetail="私聊通话详情"
        /**
         * Filtered variant of the partner list label above.
         */
        const val textFilteredPartnerList="筛选后的语伴列表"
        const val textVisitorList="访客列表"
    }
    /**
     * Meant to hold one of the constants above, but it is a plain String, so any text can be
     * stored.
     */
    @JvmField
    var label = TextResources.textUndefined

    /**
     * Can tag parameters, fields and functions; SOURCE retention removes it from compiled code, so
     * reflection never sees it.
     */
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class TextResourcesMarker
}
