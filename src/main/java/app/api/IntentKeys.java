/*
 * Collects shared string key constants, one per piece of data, so that the code that stores a
 * value and the code that reads it back spell the key the same way. Every member is a public
 * static final String set from a literal, which makes each one a compile-time constant. The class
 * has no state and no methods, and nothing in it depends on the order in which the keys are
 * declared.
 */
package app.api;

/**
 * Only static constants are declared and no constructor is written, so the compiler supplies a
 * public no-argument one; an instance would carry no data, and callers use the constants through
 * the class name.
 */
public class IntentKeys {
    /**
     * Because these are compile-time constants, the Java compiler copies the literal into every
     * class that refers to them. After a value is changed, any class compiled against the old
     * value keeps the old string until it is rebuilt. Most values are the constant's name in lower
     * case, such as HOME_TAB to "home_tab".
     */
    public static final String HOME_TAB = "home_tab";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String REGION_CODE = "region_code";
    public static final String CHECKED_REGION_ID = "checked_region_id";
    public static final String CHECKED_NATIVE_LANG = "checked_native_lang";
    public static final String SUPPORT_LANG_EMPTY = "support_lang_empty";
    public static final String CHECKED_INTEREST_LANG = "checked_interest_lang";
    public static final String TRANSLATE_LANG_CONFIG = "translate_lang_config";
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";
    public static final String FOLLOWING_NUM = "following_num";
    public static final String FOLLOWER_NUM = "follower_num";
    public static final String NICKNAME = "nickname";
    public static final String NATIVE_LANGUAGES = "native_languages";
    public static final String INTEREST_LANGUAGES = "interest_languages";
    public static final String IDENTITY = "identity";
    public static final String REPORT_TYPE = "report_type";
    public static final String REPORT_TARGET_ID = "report_target_id";
    public static final String HOBBIES = "hobbies";
    public static final String USER_INTRODUCE = "user_introduce";
    public static final String TRANSLATE_CONTENT = "translate_content";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_INTRODUCE = "group_introduce";
    public static final String GROUP_ROLE = "group_role";
    public static final String GROUP_INVITE_CODE = "group_invite_code";
    public static final String GENDER = "gender";

    public static final String SHOW_DELETE_ACCOUNT_NOTICE = "show_delete_account_notice";
    public static final String MOMENT_DETAIL = "moment_detail";
    public static final String MOMENT_ID = "moment_id";
    public static final String MOMENT_ROOT_COMMENT_ID = "moment_root_comment_id";
    public static final String IS_REPLY_MOMENT_COMMENT = "is_reply_moment_comment";
    /**
     * Unlike most of its neighbours, the value is the upper-case name itself. String keys compare
     * case-sensitively, so "moment_detail_show_keyboard" would be a different key, and a reader
     * using it would not find what was stored under this one.
     */
    public static final String MOMENT_DETAIL_SHOW_KEYBOARD = "MOMENT_DETAIL_SHOW_KEYBOARD";
    /**
     * 图片预览
     */
    public static final String PIC_PREVIEW_DATA = "pic_preview_data";
    /**
     * Pairs by prefix with PIC_PREVIEW_DATA; the two are distinct strings, so both entries can be
     * stored side by side without overwriting each other.
     */
    public static final String PIC_PREVIEW_DEFAULT_POSITION = "pic_preview_default_position";
    public static final String ROOM_DATA = "room_data";
    public static final String ROOM_ID = "room_id";
    public static final String FROM_CREATE_ROOM = "from_create_room";
    public static final String TO_ROOM_FROM_FLOAT = "to_room_from_float";
    public static final String NEED_FINISH_ROOM = "need_finish_room";
    public static final String AVATAR_URL = "avatar_url";
    public static final String TOURIST_PLACE = "tourist_place";
    public static final String SOURCE = "source";
    public static final String IS_NATIVE_LANG = "is_native_lang";
    public static final String SELECTED_LANG = "selected_lang";
    public static final String SELECTED_REGION = "selected_region";
    /**
     * 直接进入IM对话界面
     */
    public static final String OPEN_CONV_INFO = "open_conv_info";
    /**
     * 视频路径
     */
    public static final String VIDEO_PATH = "video_path";
    public static final String VIDEO_COVER = "video_cover";
    /**
     * USER_ID ("user_id") and ID ("id") are different keys; code reading one will not see a value
     * stored under the other.
     */
    public static final String USER_ID = "user_id";
    public static final String ACCOUNT = "account";
    public static final String ID_CARD = "id_card";
    public static final String WITHDRAW_SUMMARY = "withdraw_summary";
    /**
     * The value is upper case, and the name matches Routes.WalletRoutes.CONFIRM_WITHDRAW_INFO,
     * whose value is the path "/wallet/confirm_withdraw_info"; the two constants hold different
     * strings and cannot stand in for each other.
     */
    public static final String CONFIRM_WITHDRAW_INFO = "CONFIRM_WITHDRAW_INFO";
    public static final String SCHEMA_LINK = "schema_link";
    /**
     * 是否停留在青少年模式；
     */
    public static final String STAY_AT_TEEN_MODE = "stay_at_teen_mode";
    public static final String OPEN_TEEN_MODE = "open_teen_mode";
    /**
     * 是否需要显示退出登录设置选项；
     */
    public static final String SETTING_SHOW_LOGOUT = "setting_show_logout";
    public static final String LOGIN_TYPE = "login_type";

    /**
     * ORIGIN, SOURCE and NOBLE_INFO_ORIGIN are three separate strings; a value written under one
     * of them is not seen by code that reads another.
     */
    public static final String ORIGIN = "origin";
    public static final String CHAT_CONTAINER_USER_SCENES = "chat_container_user_scenes";
    public static final String IS_YEE_COIN = "is_yee_coin";
    public static final String IS_FROM_WALLET = "is_from_wallet";
    public static final String NOBLE_INFO_ORIGIN = "noble_info_origin";
    public static final String GIFT_NUM = "gift_num";

    public static final String ALIAS = "alias";
    public static final String IS_FOLLOW = "is_follow";
    public static final String POS = "pos";
    public static final String IS_FROM_BIND_GROUP = "is_from_bind_group";
    public static final String PUSH_EXT_INFO = "push_ext_info";
    public static final String PUSH_INFO_STR = "push_info_str";


    public static final String HAVE_ROOM_INVITE_POWER = "have_room_invite_power";
    public static final String IS_FROM_GROUP_INTRODUCE = "is_from_group_introduce";
    /**
     * 是否有群管理权限
     */
    public static final String HAS_MANAGER_POWER = "has_manager_power";

    public static final String IS_GROUP_NOTICE_READ = "is_group_notice_read";

    /**
     * The value is the short, generic "id". Any other constant here given the same string would
     * address the same entry as this one, so new keys should be checked against the existing
     * values before they are added.
     */
    public static final String ID = "id";
    public static final String IS_GROUP = "is_group";
    public static final String IS_CHAT = "is_chat";

    public static final String IS_CERTIFIED = "is_certified";
    public static final String BIND_PHONE_TOKEN = "bind_phone_token";
    /**
     * 绑定关系邀请
     */
    public static final String RELATION_INVITE_ID = "relation_invite_id";
    public static final String RELATION_CHANGE_ID = "relation_change_id";
    public static final String RELATION_TYPE = "relation_type";
    public static final String RELATION_ID = "relation_id";
    public static final String RELATION_GIFT_ID = "relation_gift_id";
    public static final String RELATION_GIFT_URL = "relation_gift_url";
    public static final String RELATED_USER_INFO = "related_user_info";
    public static final String USER_RELATION_ID = "user_relation_id";
    public static final String MATCH_FILTER_FACTOR = "match_filter_factor";
    public static final String CONV_ID = "conv_id";
    public static final String MESSAGE_ID = "message_id";
    /**
     * conversation type
     */
    public static final String CONV_TYPE = "conv_type";
    public static final String RED_PACKET_RAIN_DETAIL = "red_packet_rain_detail";
    /**
     * 选择照片列表中选中的图片地址
     */
    public static final String SELECT_PIC_PATH = "select_pic_path";
    /**
     * "content" is distinct from TRANSLATE_CONTENT's "translate_content"; keys match on the whole
     * string, not on a shared suffix.
     */
    public static final String CONTENT = "content";
    public static final String IS_SINGLE_PREVIEW = "is_single_preview";
    public static final String YEE_COIN_CHARGE_PAGE = "yee_coin_charge_page";

    public static final String EMAIL = "email";
    public static final String ROOM_TOPIC = "room_topic";
    /**
     * 房间标签
     */
    public static final String ROOM_TAG = "room_tag";
    /**
     * 房间标签ID
     */
    public static final String ROOM_TAG_ID = "room_tag_id";
    /**
     * 房间类型
     */
    public static final String ROOM_TYPE = "room_type";
    /**
     * 房间类型id
     */
    public static final String ROOM_TYPE_ID = "room_type_id";
    /**
     * 房间可见度
     */
    public static final String ROOM_VISIBILITY = "room_visibility";
    public static final String ROOM_ANNOUNCEMENT = "room_announcement";
    public static final String ROOM_DEADLINE_TIP = "room_deadline_tip";
    public static final String ROOM_SHOW_VIP_IN_DEADLINE = "room_show_vip_in_deadline";
    /**
     * get history avatar list
     */
    public static final String HISTORY_AVATAR_LIST = "history_avatar_list";
    /**
     * Carries the same _DEFAULT_POSITION suffix as PIC_PREVIEW_DEFAULT_POSITION, yet the two
     * values differ, so a position stored under one key is never read through the other.
     */
    public static final String HISTORY_AVATAR_DEFAULT_POSITION = "history_avatar_default_position";
    public static final String IS_WEB_DARK = "is_web_dark";
    /**
     * YEE_COIN, IS_YEE_COIN and YEE_COIN_CHARGE_PAGE share a stem but are three different keys;
     * the writing side and the reading side must both use the exact same constant.
     */
    public static final String YEE_COIN = "yee_coin";
    public static final String TIP = "tip";
    public static final String HIGHLIGHT = "highlight";
    public static final String APP_VERSION_INFO = "app_version_info";
    public static final String IS_WEB_TRANSPARENT = "is_web_transparent";
    public static final String SHOW_CONV_GIFT_DIALOG = "show_conv_gift_dialog";
    public static final String WEB_CHARGE_ID = "web_charge_id";
    /**
     * 恋爱庄园动态模版数据
     */
    public static final String LOVE_MANOR_MOMENT_TEMPLATE_DATA = "love_manor_moment_template_data";
    /**
     * PATH and INDEX use one-word values, which are the most likely to clash if another constant
     * is later given the same text.
     */
    public static final String PATH = "path";
    public static final String INDEX = "index";
    public static final String MORE_SETTING_LIST = "more_setting_list";
    public static final String GIFT_ID = "gift_id";
    public static final String HOMEPAGE_INIT_TAB = "homepage_init_tab";
    public static final String FROM_HOMEPAGE_ACTIVITY = "from_homepage_activity";
    public static final String HIGH_WEB_DIALOG = "high_web_dialog";

    public static final String FAMILY_RANK = "family_rank";
    public static final String FAMILY_CHAT_INIT_TAB = "family_chat_init_tab";
    public static final String FAMILY_WEB_LEFT_CORNER = "family_web_left_corner";
    public static final String FAMILY_WEB_RIGHT_CORNER = "family_web_right_corner";
    /**
     * 房间行为举报
     */
    public static final String ROOM_BEHAVIOR_REPORT_INFO = "room_behavior_report_info";

    /**
     * This is an upper-case value, like CONFIRM_WITHDRAW_INFO and SUPPORT_PIC_ANIM. Keep it
     * exactly as written, since lower-casing it would produce a different key.
     */
    public static final String START_MATCH = "START_MATCH";
    /**
     * 勋章类型
     */
    public static final String FAMOUS_MEDAL_TYPE = "famous_medal_type";
    public static final String NOBLE_UPGRADE_STATE = "noble_upgrade_state";

    public static final String NOBLE_ANIMATION_PATH = "noble_animation_path";
    /**
     * 开屏广告
     */
    public static final String SPLASH_AD_CONFIG = "splash_ad_config";
    public static final String SPLASH_AD_IS_HOT_LAUNCH = "splash_ad_is_hot_launch";
    public static final String SPLASH_AD_START_SCENE = "splash_ad_start_scene";
    public static final String CALL_RECORD_PAGE_CALL_ID = "call_record_page_call_id";

    public static final String CHAT_CALL_DATA = "chat_call_data";
    public static final String CHAT_CALL_INFO = "chat_call_info";
    public static final String VIP_PRIVILEGE_UNIQUE_ID = "vip_privilege_unique_id";
    public static final String VIP_FROM_PAGE = "vip_from_page";
    public static final String USER_SOURCE_DATA = "user_source_data";

    /**
     * 视频朋友圈数语选择
     */
    public static final String VIDEO_MOMENT_STATEMENT_OPTIONS = "video_moment_statement_options";

    public static final String SELECTED_VIDEO_STATEMENT_OPTIONS = "selected_video_statement_options";
    public static final String UPDATE_SITE_RETURN_RESULT = "update_site_return_result";
    public static final String PET_ID = "pet_id";
    public static final String SUPPORT_PIC_ANIM = "SUPPORT_PIC_ANIM";
    public static final String FROM_HOMEPAGE = "from_homepage";
    public static final String CANCEL_DELETE_ACCOUNT_TASK_ID = "cancel_delete_account_task_id";
    public static final String USER_NATIONAL_FLAG = "user_national_flag";
    /**
     * Declaration order carries no meaning, so new keys can be appended here; only the string
     * value has to differ from every other key used alongside it.
     */
    public static final String SCENE = "scene";
}
