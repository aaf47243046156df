/*
 * Collects the string keys used to look up remote configuration values, with an annotation that
 * lets lint limit annotated parameters, fields and functions to exactly these keys. The annotation
 * list and the companion constants must stay in step. A key that is defined in the companion but
 * left out of the list is flagged wherever the annotation is applied.
 */
package app.codes

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 远程配置键
 */
class ConfigKeys {
    /**
     * Lists all 31 keys from the companion. Annotation arguments must be compile-time constants,
     * which is why each key is a const val.
     */
    @StringDef(topMsgStayTime, supportLoginTypes, gamePrivilege, vipGreetUserCount, roomInteractRecommend,
        inMomentWhiteList, appCustomerUrl, minNobleRanking, emperorNameColor, notNobleMsg,
        appClanH5Tab, openVideoChat, closePanelMinGift, newUserShowBarrageTime, newUserRecommendTime,
        newUserRegisterDay, userNobleShowLimit, prinoLiaNeedCheckGiftCreateTime, workOrderUrl, thirdPartyAdConfig,
        prinoLiaRuleUrl, privilegeLink, weekCardPurchaseUrl, videoPrivilegeDuration, chatCallAvailable,
        urlRedirectInterceptTipPageUrl, urlRedirectInterceptWhitelistHost, vipPrivilege, messageFoldedNum, relationGuideClientConfig,
        momentTag)
    /**
     * The check exists only in source and is gone from compiled code. A string built at runtime is
     * not compared against this list.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class ConfigKeysFlag

    companion object{
        /**
         * Key strings mix hyphens and underscores, and lookups match the text exactly. Each key
         * must be copied as written, including the numeric suffix here.
         */
        const val topMsgStayTime = "top-msg-stay-time-1306"
        const val supportLoginTypes = "support_login_types"
        const val gamePrivilege = "game_privilege"
        const val vipGreetUserCount = "vip_greet_user_count"
        const val roomInteractRecommend = "room_interact_recommend" // k-v 是一个 json,key=源页面,value=是否需要推荐 true/false
        const val inMomentWhiteList = "in_moment_white_list"  //后台审核列表，配置id 多个用逗号分开
        const val appCustomerUrl = "app_customer_url"  //在线客服url
        const val minNobleRanking = "min_noble_ranking"
        const val emperorNameColor = "emperor_name_color"  //皇帝昵称颜色
        const val notNobleMsg = "not_noble_msg"  //未开通贵族话语
        const val appClanH5Tab = "app_clan_h5_tab"
        const val openVideoChat = "open_video_chat"
        const val closePanelMinGift = "close_panel_min_gift"  //关闭礼物面板最小礼物的展示
        const val newUserShowBarrageTime = "new_user_show_barrage_time"
        const val newUserRecommendTime = "new_user_recommend_time"
        const val newUserRegisterDay = "new_user_register_day"
        const val userNobleShowLimit = "user_noble_show_limit"
        /**
         * The constant's name and its string differ, and the string is what identifies the key.
         * Renaming the constant leaves the key unchanged, while editing the string changes which
         * setting is read. The same holds for prinoLiaRuleUrl.
         */
        const val prinoLiaNeedCheckGiftCreateTime = "gift_wall_need_check_gift_create_time"
        const val workOrderUrl = "work_order_url"
        const val thirdPartyAdConfig = "third_party_ad_config"
        const val prinoLiaRuleUrl = "gift_wall_rule_url"
        const val privilegeLink = "privilege_link"
        const val weekCardPurchaseUrl = "week_card_purchase_url"
        const val videoPrivilegeDuration = "video_privilege_duration"
        const val chatCallAvailable = "chat_call_available"
        const val urlRedirectInterceptTipPageUrl = "url_redirect_intercept_tip_page_url"
        const val urlRedirectInterceptWhitelistHost = "url_redirect_intercept_whitelist_host"
        const val vipPrivilege = "vip_privilege"
        /**
         * This key is hyphenated, like topMsgStayTime and momentTag, rather than using
         * underscores.
         */
        const val messageFoldedNum = "message-folded-num"
        const val relationGuideClientConfig = "relation_guide_client_config"
        const val momentTag = "moment-tag"
    }
}
