/*
 * Groups route path strings by feature area inside nested interfaces, most of which declare a BASE
 * prefix and build their paths by appending a segment to it. Interface fields are implicitly
 * public static final, and every one here is a constant expression, so each full path is computed
 * at compile time and copied into the classes that use it. A route is therefore identified by its
 * full string. Two fields with the same short name in different groups, such as APP_VERSION_CHECK,
 * stand for different paths.
 */
package app.api;

/**
 * The outer interface declares no fields of its own; nested interfaces are implicitly public and
 * static, so a path is read as Routes.UserRoutes.SETTING with no instance involved.
 */
public interface Routes {

    interface SplashRoutes {
        /**
         * BASE has no trailing slash, so HOME appends "/home" and becomes "/splash/home".
         */
        String BASE = "/splash";
        String HOME = BASE + "/home";
        /**
         * Written as a full literal rather than built from BASE; it equals BASE + "/transit" now,
         * but changing BASE would not move this path.
         */
        String TRANSIT = "/splash/transit";
    }


    interface RoomRoutes {
        /**
         * Every path here is BASE plus a segment with a leading slash. For example, CORE is
         * "/room" + "/core", giving "/room/core". Editing BASE moves the whole group.
         */
        String BASE = "/room";

        String CORE = BASE + "/core";
        String HOME = BASE + "/home";
        String CREATE = BASE + "/create";
        String INVITE = BASE + "/invite";
        String FINISHED = BASE + "/finished";
        String CONV_LIST = BASE + "/conv_list";
        String CHAT = BASE + "/chat";
        String GREET_LIST = BASE + "/greet_List";
        String RED_PACKET_RAIN = BASE + "/red_packet_rain";
        /**
         * Shares its suffix with PayRoutes.DISCOUNT_PACKAGE_CHARGE, but the different bases give
         * "/room/discount_package_charge" and "/pay/discount_package_charge", which are two
         * separate routes.
         */
        String DISCOUNT_PACKAGE_CHARGE = BASE + "/discount_package_charge";
        String SELF_GAME_CONVENE_FRIEND = BASE + "/self_game_convene_friend";
    }

    interface GoogleRoutes {

        String BASE = "/google";
        String VIP_CHARGE_V2 = BASE + "/vip_charge_v2";
        String YEE_COIN_CHARGE_V2 = BASE + "/yee_coin_charge_v2";
        String FACEBOOK_LOGIN = BASE + "/facebook_login";
        String FACEBOOK_SHARE = BASE + "/facebook_share";
        String GOOGLE_LOGIN = BASE + "/google_login";
        String ABROAD_LOGIN = BASE + "/abroad_login";
        /**
         * Resolves to "/google/app_version_check", while MainlandRoutes.APP_VERSION_CHECK resolves
         * to "/mainland/app_version_check"; matching field names do not make them the same route.
         */
        String APP_VERSION_CHECK = BASE + "/app_version_check";
        String INPUT_EMAIL_ACCOUNT = BASE + "/input_email_account";
        String LOGIN_BY_EMAIL = BASE + "/login_by_email";
        /**
         * The _V2 suffix is part of the segment, giving "/google/discount_package_charge_v2",
         * which is distinct from both unsuffixed discount package paths.
         */
        String DISCOUNT_PACKAGE_CHARGE_V2 = BASE + "/discount_package_charge_v2";
    }

    interface MainlandRoutes {
        /**
         * This BASE ends with a slash, so INIT_APP and APP_VERSION_CHECK append segments without
         * one. For example, INIT_APP is "/mainland/" + "init_app", which gives
         * "/mainland/init_app".
         */
        String BASE = "/mainland/";
        String INIT_APP = BASE + "init_app";
        String APP_VERSION_CHECK = BASE + "app_version_check";
        String MAINLAND_LOGIN = BASE + "/mainland_login";
        String QQ_LOGIN_IMPL = BASE + "/qq_login_impl";
    }

    interface UserRoutes {
        /**
         * All paths in this group take the form "/user/" followed by a segment, so SETTING is
         * "/user/setting". A new entry only needs a segment not already used in this group.
         */
        String BASE = "/user";
        String HOMEPAGE_VIP = BASE + "/homepage_vip";
        String NOBLE_IDENTITY = BASE + "/noble_identity";
        String ABOUT = BASE + "/about";
        String SETTING = BASE + "/setting";
        String BIND_MORE_LOGIN_METHODS_DIALOG = BASE + "/bind_more_login_methods_dialog";
        String BLACKLIST = BASE + "/blacklist";
        String SET_TRANSLATE_LANG = BASE + "/set_translate_lang";
        String APP_LANG = BASE + "/app_lang";
        String ACCOUNT = BASE + "/account";
        String FOLLOW = BASE + "/follow";
        String FANS = BASE + "/fans";
        String EDIT_PROFILE = BASE + "/edit_profile";
        String EDIT_NICKNAME = BASE + "/edit_nickname";
        String UPDATE_USER_LANG = BASE + "/update_user_lang";
        String HOMEPAGE = BASE + "/homepage";
        String REPORT = BASE + "/report";
        String UPDATE_HOBBIES = BASE + "/update_hobbies";
        String UPDATE_INTRODUCE = BASE + "/update_introduce";
        String DELETE_ACCOUNT = BASE + "/delete_account";
        String BIND_PHONE = BASE + "/bind_phone";
        String VERIFY_BIND_PHONE_CODE = BASE + "/verify_bind_phone_code";
        String DELETE_ACCOUNT_REASON = BASE + "/delete_account_reason";
        String OTHER_HOMEPAGE = BASE + "/other_homepage";
        String UPDATE_AVATAR = BASE + "/update_avatar";
        String TOURIST_PLACE = BASE + "/tourist_place";
        String BUY_VIP = BASE + "/buy_vip";
        String UPLOAD_LOG = BASE + "/upload_log";
        String UPDATE_SITE = BASE + "/update_site";
        String FORGET_TEEN_MODE_PWD = BASE + "/forget_teen_mode_pwd";
        String TEEN_MODE = BASE + "/teen_mode";
        String SET_TEEN_MODE_PWD = BASE + "/set_teen_mode_pwd";
        String MODIFY_TEEN_MODE_PWD = BASE + "/modify_teen_mode_pwd";
        String CLOSE_TEEN_MODE = BASE + "/close_teen_mode";
        String MY_NOBLE = BASE + "/my_noble";
        String EDIT_USER_ALIAS = BASE + "/edit_user_alias";
        String ANTI_HARASS = BASE + "/anti_harass";
        String COMMON_CHOOSE_CONTACT = BASE + "/common_choose_contact";
        String AUTHENTICATE_NAME = BASE + "/authenticate_name";
        String NOTIFICATION = BASE + "/notification";
        String VERIFY_PHONE = BASE + "/verify_phone";
        String HISTORY_AVATAR_PREVIEW = BASE + "/history_avatar_preview";
        String FLOAT_WINDOW = BASE + "/float_window";
        String DARK_MODEL = BASE + "/dark_model";
        String MORE_SETTING = BASE + "/more_setting";
        String VISITOR_LIST = BASE + "/visitor_list";
        String HIDE_ONLINE_SETTING = BASE + "/hide_online_setting";
        String HOMEPAGE_GIFT_WALL_GIFT_DETAIL = BASE + "/homepage_gift_wall_gift_detail";
        String MOMENT_BLACKLIST = BASE + "/moment_blacklist";
        String VIP_AUTHORITY_INFO = BASE + "/vip_authority_info";
        /**
         * SELF_HOMEPAGE, HOMEPAGE and OTHER_HOMEPAGE resolve to three separate paths under
         * "/user"; navigating to one does not reach the others.
         */
        String SELF_HOMEPAGE = BASE + "/self_homepage";
        String CELEBRITY_IDENTITY_CARD = BASE + "/celebrity_identity_card";
        String TEST = BASE + "/test";
        String NOBLE_UPGRADE_DIALOG = BASE + "/noble_upgrade_dialog";
        String GIFT_WALL_DETAIL_ACTIVITY = BASE + "/gift_wall_detail_activity";
    }

    interface MomentRoutes {
        String BASE = "/moment";
        String HOME = BASE + "/home";
        String PUBLISH = BASE + "/publish";
        /**
         * Built on PUBLISH rather than BASE, so it nests one level deeper: "/moment" + "/publish"
         * + "/choose_video_moment_statement_options" gives
         * "/moment/publish/choose_video_moment_statement_options". Changing PUBLISH moves this
         * path too.
         */
        String PUBLISH_VIDEO_STATEMENT = PUBLISH + "/choose_video_moment_statement_options";
        String LIKES = BASE + "/likes";
        String NOTICE = BASE + "/notice";
        String INFO = BASE + "/info";
        String LOVE_MANOR_MOMENT_TEMPLATE = BASE + "/love_manor_moment_template";
    }

    interface LoginRoutes {
        String BASE = "/login";
        String LOGIN_HOME = BASE + "/login_home";
        String CODE = BASE + "/code";
        String SET_REGION_CODE = BASE + "/set_region_code";
        String SUBMIT_BASIC_INFO = BASE + "/submit_basic_info";
        String SUBMIT_LANGUAGE_INFO = BASE + "/submit_language_info";
        String LOGIN_CHOOSE_REGION = BASE + "/login_choose_region";
        String SELECT_HOBBIES = BASE + "/select_hobbies";
        String INPUT_PHONE = BASE + "/input_phone";
        String DEVICE_REGISTERED_ACCOUNT_DIALOG = BASE + "/device_registered_account_dialog";
    }

    interface LangRoutes {
        String BASE = "/lang";
        String INTEREST = BASE + "/interest";
        String NATIVE = BASE + "/native";
        String LEVEL = BASE + "/level";
        String TRANSLATE = BASE + "/translate";
        String MODIFY_INTEREST = BASE + "/modify_interest";
        /**
         * "/lang/filter" is separate from MatchRoutes.FILTER_REGION and FILTER_SETTING, which live
         * under "/match".
         */
        String FILTER = BASE + "/filter";
    }

    interface TranslateRoutes {
        String BASE = "/translate";
        /**
         * The only path in this group is "/translate/tool". Its first segment matches the last
         * segment of LangRoutes.TRANSLATE ("/lang/translate"), but the two paths differ.
         */
        String TOOL = BASE + "/tool";
    }

    interface WebRoutes {
        String BASE = "/web";
        String COMMON = BASE + "/common";
        String COMMON_FRAGMENT = BASE + "/common_fragment";
        String COMMON_DIALOG = BASE + "/common_dialog";
        String COMMON_TRANSLATE = BASE + "/common_translate";
        String COMMON_FAMILY_FRAGMENT = BASE + "/common_family_fragment";
    }

    interface MatchRoutes {
        String BASE = "/match";
        String HOME = BASE + "/home";
        String FILTER_REGION = BASE + "/filter_region";
        String SEARCH = BASE + "/search";
        String FILTER_SETTING = BASE + "/filter_setting";
    }

    interface PayRoutes {
        String BASE = "/pay";
        /**
         * "/pay/vip" is a different path from UserRoutes.BUY_VIP ("/user/buy_vip") and from
         * GoogleRoutes.VIP_CHARGE_V2 ("/google/vip_charge_v2").
         */
        String VIP = BASE + "/vip";
        /**
         * "/pay/yee_coin_charge" and WalletRoutes.YEE_COIN_CHARGE's "/wallet/yee_coin_charge" are
         * different routes despite the shared field name.
         */
        String YEE_COIN_CHARGE = BASE + "/yee_coin_charge";
        String DISCOUNT_PACKAGE_CHARGE = BASE + "/discount_package_charge";
    }

    interface WalletRoutes {
        String BASE = "/wallet";
        String HOME = BASE + "/home";
        String YEE_COIN_CHARGE = BASE + "/yee_coin_charge";
        String WITHDRAW = BASE + "/withdraw";
        String BIND_ALIPAY_ACCOUNT = BASE + "/bind_alipay_account";
        String BOUND_ALIPAY_ACCOUNT = BASE + "/bound_alipay_account";
        String WITHDRAW_RECORD = BASE + "/withdraw_record";
        String CONFIRM_WITHDRAW_AMOUNT = BASE + "/confirm_withdraw_amount";
        String CONFIRM_WITHDRAW_INFO = BASE + "/confirm_withdraw_info";
        String DISCOUNT_PACKAGE = BASE + "/discount_package";
    }

    interface CallRoutes {
        /**
         * As in MainlandRoutes, BASE ends with a slash and the entries append bare segments, so
         * MATCH is "/call/match" and CORE is "/call/core".
         */
        String BASE = "/call/";
        String MATCH = BASE + "match";

        String CORE = BASE + "core";

        String FINISH = BASE + "finish";
        String INVITE_WAITING = BASE + "invite_waiting";
    }

    interface AdRoutes {
        String BASE = "/ad";
        String SPLASH = BASE + "/splash";
    }

    interface FlutterRoutes {
        /**
         * Same trailing-slash pattern: DECORATE_STORE is "/flutter/decorate_store", which is
         * separate from RELATION_DECORATE_STORE's "/flutter/relation_decorate_store".
         */
        String BASE = "/flutter/";
        String DECORATE_STORE = BASE + "decorate_store";

        String HOMEPAGE_VISITORS = BASE + "homepage_visitors";
        String INPUT_BIND_EMAIL_ACCOUNT = BASE + "input_bind_email_account";
        String ROOM_PK_PLAZA = BASE + "room_pk_plaza";
        String ROOM_PK_EXPLANATION = BASE + "room_pk_explanation";
        String GIFT_COLLECTION = BASE + "gift_collection";
        String LOTTERY = BASE + "lottery";
        String FLUTTER_WEB_CONTAINER = BASE + "flutter_web_container";
        String LOVE_MANOR_INVITE = BASE + "love_manor_invite";
        String LOVE_MANOR_HOMEPAGE = BASE + "love_manor_homepage";
        String RELATION_DECORATE_STORE = BASE + "relation_decorate_store";

        String LOVE_MANOR_PET_DETAIL = BASE + "love_manor_pet_detail";
        String LOVE_MANOR_OTHER_PET_DIALOG = BASE + "love_manor_other_pet_dialog";
        String GIFT_COLLECTION_RANK_V2 = BASE + "gift_collection_rank_v2";
        String PET_BREEDING = BASE + "pet_breeding";
        String PERSONAL_MANOR = BASE + "personal_manor";
        String PET_BRIEF_DIALOG = BASE + "pet_brief_dialog";
        String RELATION_SYMBOL = BASE + "relation_symbol";
    }

    interface RelationRoutes {
        String BASE = "/relation";
        /**
         * "/relation/invite" and RoomRoutes.INVITE's "/room/invite" share a last segment but are
         * separate paths.
         */
        String INVITE = BASE + "/invite";
        String DETAIL = BASE + "/detail";
    }

    interface HomeRoutes {
        /**
         * Here "/home" is the first segment, so INDEX is "/home/index". The "/home" in
         * RoomRoutes.HOME or MatchRoutes.HOME is a second segment, so those are different paths.
         */
        String BASE = "/home";
        String INDEX = BASE + "/index";
        String REAL_NAME_AUTH = BASE + "/real_name_auth";
        String VPN_BLOCK = BASE + "/vpn_block";
    }

    interface MediaRoutes {
        String BASE = "/media";
        String PIC_PREVIEW = BASE + "/pic_preview";
        String VIDEO_PREVIEW = BASE + "/video_preview";
    }

    interface ChatRoutes {
        /**
         * Unlike the other groups, every path here is a full literal beginning with "/chat/". BASE
         * is declared further down, but none of these strings is built from it, so changing BASE
         * alone leaves them where they are.
         */
        String FAMILY_CHAT_SETTING = "/chat/family_chat_setting";
        String FAMILY_CHAT_INVITE = "/chat/family_chat_invite";
        String FAMILY_CHAT_INVITE_GROUP = "/chat/family_chat_invite_group";
        String FAMILY_BENEFIT_UPGRADE = "/chat/family_benefit_upgrade";
        String FAMILY_GUIDE = "/chat/family_guide";
        String FAMILY_ONLINE_MEMBER_DETAIL = "/chat/family_online_member_detail";

        String ROOM_SHARE_CONV = "/chat/room_share_conv";

        String CONTACT_CONV_LIST = "/chat/contact_conv_list";
        String CALL = "/chat/call";
        String CALL_RECORD = "/chat/call_record";
        String CHAT_CALL_DISCUSS = "/chat/chat_call_discuss";
        String ROOM_SELF_GAME_INVITE_CONV = "/chat/room_self_game_invite_conv";
        String ROOM_SELF_GAME_INVITE_FOLLOWER = "/chat/room_self_game_invite_follower";
        String ROOM_CHAT_DIALOG = "/chat/room_chat_dialog";
        String ROOM_CHAT_CONV_LIST = "/chat/room_chat_conv_list";
        String ROOM_CHAT_GREET_DIALOG = "/chat/room_chat_greet_dialog";
        String BASE = "/chat";
        String CONV_LIST_HOME = "/chat/conv_list_home";
        String CONV_LIST_V3 = "/chat/conv_list_v3";
        String CHAT = "/chat/chat";
        String CHAT_MEMBER_CHOOSE = "/chat/chat_member_choose";
        String CHAT_SETTING = "/chat/chat_setting";
        String GROUP_CHAT_SETTING = "/chat/group_chat_setting";
        String GROUP_CHAT_INVITE = "/chat/group_chat_invite";
        String UPDATE_GROUP_NAME = "/chat/update_group_name";
        String UPDATE_GROUP_INTRODUCE = "/chat/update_group_introduce";
        String GROUP_INTRODUCE = "/chat/group_introduce";
        String SET_GROUP_MANAGER = "/chat/set_group_manager";
        String ADD_GROUP_MANAGER = "/chat/add_group_manager";
        String GROUP_MEMBER = "/chat/group_member";
        String GROUP_APPLY = "/chat/group_apply";
        String GREET_CONV_LIST = "/chat/greet_conv_list";
        String GREET_CONV_LIST_FRAGMENT = "/chat/greet_conv_list_fragment";
        String CHAT_CONTAINER = "/chat/chat_container";
        String CHAT_CHOOSE_GROUP = "/chat/chat_choose_group";
        String MEDIA_PREVIEW = "/chat/media_preview";
        String CUSTOM_FACE_PREVIEW = "/chat/custom_face_preview";
        String CUSTOM_FACE_ADD_PREVIEW = "/chat/custom_face_add_preview";
        String CUSTOM_FACE_MANAGER = "/chat/custom_face_manager";
        /**
         * 引用消息预览
         */
        String QUOTED_TEXT_MSG_PREVIEW = "/chat/quoted_text_msg_preview";
        String FAMILY_CHAT = "/chat/family_chat";
        String FAMILY_CHAT_CONTAINER = "/chat/family_chat_container";
    }

    interface FlavorForceUpdateKeys {
        /**
         * Unlike every other entry in Routes, this value is a plain key with no leading slash and
         * no BASE, so it is not built the way a route path is.
         */
        String APP_FORCE_UPDATE = "app_force_update";
    }
}
