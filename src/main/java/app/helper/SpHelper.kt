/*
 * Holds the app's persisted settings, flags, counters and timestamps in one singleton object. Each
 * value is a string key with a typed getter and setter that read and write KvStore, and one value
 * is also copied into SPStaticUtils. Most keys are global. Some are scoped to the signed-in user
 * by putting UserInfoManager.getIdentity() in front of the key, and a few take an id or a whole
 * key from the caller. Each getter's default decides what a fresh install sees, and setters that
 * accept null remove the key so the getter falls back to that default. Beyond plain reads and
 * writes, the object parses comma-separated lists, picks per-language keys, increments counters
 * and removes a fixed set of user keys in clearUserData.
 */
package app.helper

import android.text.TextUtils
import app.api.AppMemoryCache
import app.log.ChannelUtils
import app.log.KvStore
import com.blankj.utilcode.util.SPStaticUtils
import com.solvotec.commonbase.dao.local.HomepagePrinoLiaReadGiftInfo
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import com.solvotec.commonbase.entity.MysticShowTimesInfo
import com.solvotec.commonbase.entity.RoomVisibilityConfigEntity
import com.solvotec.commonbase.utils.UserInfoManager

/**
 * 基础配置偏好设置的读写
 */
object SpHelper {

    /**
     * Key for using a custom DNS in Glide's OkHttp client. It is private, so it is reached only
     * through isGlideOkhttpCustomDns and setGlideOkhttpCustomDns, which treat a missing value as
     * false.
     */
    private const val SPKEY_GLIDE_OKHTTP_CUSTOM_DNS = "glide_okhttp_custom_dns"
    // Glide okhttp 使用 IPv4 地址访问
    private const val SPKEY_GLIDE_OKHTTP_CUSTOM_DNS_IPV4 = "glide_okhttp_custom_dns_ipv4"
    /**
     * The custom-DNS flag and the IPv4 flag are separate keys. Turning custom DNS off does not
     * clear the IPv4 flag, so any code that reads the IPv4 flag has to check the main flag itself.
     */
    val isGlideOkhttpCustomDns: Boolean
        get() = KvStore.getBoolean(SPKEY_GLIDE_OKHTTP_CUSTOM_DNS, false)

    fun setGlideOkhttpCustomDns(open: Boolean) {
        KvStore.putBoolean(SPKEY_GLIDE_OKHTTP_CUSTOM_DNS, open)
    }

    val isGlideOkhttpCustomDnsIpv4: Boolean
        get() = KvStore.getBoolean(SPKEY_GLIDE_OKHTTP_CUSTOM_DNS_IPV4, false)

    fun setGlideOkhttpCustomDnsIpv4(open: Boolean) {
        KvStore.putBoolean(SPKEY_GLIDE_OKHTTP_CUSTOM_DNS_IPV4, open)
    }

    /**
     * Logging flag for Glide's OkHttp client; it reads false until a caller stores true.
     */
    private const val SPKEY_GLIDE_OKHTTP_LOG = "glide_okhttp_log"

    val isGlideOkhttpLog: Boolean
        get() = KvStore.getBoolean(SPKEY_GLIDE_OKHTTP_LOG, false)

    fun setGlideOkhttpLog(open: Boolean) {
        KvStore.putBoolean(SPKEY_GLIDE_OKHTTP_LOG, open)
    }

    /**
     * Ad SDK init flag; it reads false until set, so the default behaviour applies on a fresh
     * install.
     */
    private const val SPKEY_ADMOB_NOT_USE_SDK_READY_AS_INIT_RESULT = "admob_not_use_sdk_ready_as_init_result"

    val isAdmobNotUseSdkReadyAsInitResult: Boolean
        get() = KvStore.getBoolean(SPKEY_ADMOB_NOT_USE_SDK_READY_AS_INIT_RESULT, false)

    fun setAdmobNotUseSdkReadyAsInitResult(enabled: Boolean) {
        KvStore.putBoolean(SPKEY_ADMOB_NOT_USE_SDK_READY_AS_INIT_RESULT, enabled)
    }

    /**
     * This key is an inline literal here and in the getter below, so both spellings must stay
     * identical. An unset count reads as 0.
     */
    fun setRoomRvMsgMaxCacheCount(count: Int) {
        KvStore.putInt("room_rv_msg_max_cache_count", count)
    }

    val roomRvMsgMaxCacheCount: Int
        get() = KvStore.getInt("room_rv_msg_max_cache_count", 0)

    /**
     * Holds a timestamp supplied by the caller, not read from any clock here; 0 means the button
     * was never recorded as shown.
     */
    private const val SPKEY_LAST_SHOW_ROOM_CLEAN_SCREEN_BTN_TIME = "last_show_room_clean_screen_btn_time"

    val lastShowRoomCleanScreenBtnTime: Long
        get() = KvStore.getLong(SPKEY_LAST_SHOW_ROOM_CLEAN_SCREEN_BTN_TIME, 0)

    fun setLastShowRoomCleanScreenBtnTime(time: Long) {
        KvStore.putLong(SPKEY_LAST_SHOW_ROOM_CLEAN_SCREEN_BTN_TIME, time)
    }

    private const val SPKEY_FLUTTER_AUTO_UNINSTALL = "flutter_auto_uninstall"

    val isFlutterAutoUninstall: Boolean
        get() = KvStore.getBoolean(SPKEY_FLUTTER_AUTO_UNINSTALL, false)

    fun setFlutterAutoUninstall(support: Boolean) {
        KvStore.putBoolean(SPKEY_FLUTTER_AUTO_UNINSTALL, support)
    }

    /**
     * isBarrageSwitch uses the one-argument getBoolean, so its unset value is whatever KvStore
     * returns by default rather than a value fixed here.
     */
    private const val SPKEY_BARRAGE_SWITCH = "barrage_switch"
    val isBarrageSwitch: Boolean
        get() = KvStore.getBoolean(SPKEY_BARRAGE_SWITCH)

    fun setBarrageSwitch(open: Boolean) {
        KvStore.putBoolean(SPKEY_BARRAGE_SWITCH, open)
    }


    /**
     * Key for a Boolean that needs a third "never set" state, which admobUmpGppDefaultValue
     * reports as null.
     */
    private const val ADMOB_UMP_GPP_DEFAULT_VALUE = "admob_ump_gpp_default_value"

    // 未存储过该值时返回 null
    val admobUmpGppDefaultValue: Boolean?
        get() {
            // Presence is checked through the full key list, not through a default value, which
            // gives three results. Example: setAdmobUmpGppDefaultValue(false) makes the getter
            // return false, while setAdmobUmpGppDefaultValue(null) or a fresh install makes it
            // return null.
            val allKeys = KvStore.getAllKeys()
            return if (allKeys.contains(ADMOB_UMP_GPP_DEFAULT_VALUE)) {
                KvStore.getBoolean(ADMOB_UMP_GPP_DEFAULT_VALUE, false)
            } else {
                null
            }
        }

    fun setAdmobUmpGppDefaultValue(value: Boolean?) {
        // Null removes the key instead of writing false; without that, the getter above could
        // never return null again after the first write.
        if (value == null) {
            KvStore.remove(ADMOB_UMP_GPP_DEFAULT_VALUE)
        } else {
            KvStore.putBoolean(ADMOB_UMP_GPP_DEFAULT_VALUE, value)
        }
    }


    /**
     * The Android and Java DNS query switches below are separate keys, both read as false when
     * unset, and neither setter touches the other.
     */
    private const val ANDROID_DNS_QUERY = "android_dns_query"
    fun setAndroidDnsQuery(open: Boolean) {
        KvStore.putBoolean(ANDROID_DNS_QUERY, open)
    }

    val isAndroidDnsQuery: Boolean
        get() = KvStore.getBoolean(ANDROID_DNS_QUERY, false)

    private const val JAVA_DNS_QUERY = "java_dns_query"
    fun setJavaDnsQuery(open: Boolean) {
        KvStore.putBoolean(JAVA_DNS_QUERY, open)
    }

    val isJavaDnsQuery: Boolean
        get() = KvStore.getBoolean(JAVA_DNS_QUERY, false)

    /**
     * Mode number for language handling below API 33; it reads 0 until set, so 0 is the behaviour
     * on a fresh install.
     */
    private const val APP_LANG_BELOW_33_ADAPTER_MODE = "app_lang_below_33_adapter_mode"

    fun setAppLangBelow33AdapterMode(mode: Int) {
        KvStore.putInt(APP_LANG_BELOW_33_ADAPTER_MODE, mode)
    }

    val appLangBelow33AdapterMode: Int
        get() = KvStore.getInt(APP_LANG_BELOW_33_ADAPTER_MODE, 0)

    /**
     * Switch for the first language adaptation path, false until set.
     */
    private const val APP_LANG_ADAPT_V1 = "app_lang_adapter_v1"

    fun setAppLangAdapterV1(open: Boolean) {
        KvStore.putBoolean(APP_LANG_ADAPT_V1, open)
    }

    val isAppLangAdapterV1: Boolean
        get() = KvStore.getBoolean(APP_LANG_ADAPT_V1, false)

    /**
     * The three dark-mode keys (this one, follow-system and last mode) are written independently.
     * Setting one never updates the others, so callers must keep them consistent.
     */
    private const val ANDROID_7_0_DARK_MODEL = "dark_model"

    fun setDarkModel(dark: Boolean) {
        KvStore.putBoolean(ANDROID_7_0_DARK_MODEL, dark)
    }

    fun isDarkModel(): Boolean {
        return KvStore.getBoolean(ANDROID_7_0_DARK_MODEL, false)
    }


    /**
     * When true, callers are expected to follow the system dark setting. It is stored apart from
     * the explicit dark flag above and reads false when unset.
     */
    private const val ANDROID_7_0_DARK_MODEL_SETTING_FOLLOW_SYSTEM = "use_system_dark_model_setting"

    fun setUseSystemDarkModelSetting(use: Boolean) {
        KvStore.putBoolean(ANDROID_7_0_DARK_MODEL_SETTING_FOLLOW_SYSTEM, use)
    }

    fun isUseSystemDarkModelSetting(): Boolean {
        return KvStore.getBoolean(ANDROID_7_0_DARK_MODEL_SETTING_FOLLOW_SYSTEM, false)
    }

    /**
     * Records the dark mode last applied, separate from the user's chosen value; false when never
     * written.
     */
    private const val LAST_DARK_MODE = "last_dark_mode"

    fun setLastDarkMode(dark: Boolean) {
        KvStore.putBoolean(LAST_DARK_MODE, dark)
    }

    fun isLastDarkMode(): Boolean {
        return KvStore.getBoolean(LAST_DARK_MODE, false)
    }


    /**
     * Counter of client network diagnoses. The caller computes the new value, since this object
     * only stores it.
     */
    private const val CLIENT_NET_DIAGNOSIS_COUNT = "client_net_diagnosis_count"

    val clientNetDiagnosisCount: Int
        get() = KvStore.getInt(CLIENT_NET_DIAGNOSIS_COUNT, 0)

    fun setClientNetDiagnosisCount(count: Int) {
        KvStore.putInt(CLIENT_NET_DIAGNOSIS_COUNT, count)
    }

    /**
     * 上次登录类型
     */
    private const val LAST_LOGIN_TYPE = "last_login_type"
    /**
     * lastLoginType reads with the one-argument getInt, so its unset value comes from KvStore's
     * own default.
     */
    fun setLastLoginType(loginType: Int) {
        KvStore.putInt(LAST_LOGIN_TYPE, loginType)
    }

    val lastLoginType: Int
        get() = KvStore.getInt(LAST_LOGIN_TYPE)


    /**
     * The push token and push id are stored under two keys but written together by savePushInfo.
     */
    private const val PUSH_TOKEN = "push_token"

    private const val PUSH_ID = "push_id"

    /**
     * Token and id are written by two separate puts, token first, so a read between them can see
     * the new token with the old id. When nothing was saved, pushToken is "" and pushId is 0.
     */
    fun savePushInfo(pushId: Long, pushToken: String?) {
        KvStore.putString(PUSH_TOKEN, pushToken)
        KvStore.putLong(PUSH_ID, pushId)
    }

    val pushToken: String
        get() = KvStore.getString(PUSH_TOKEN, "")

    val pushId: Long
        get() = KvStore.getLong(PUSH_ID, 0)

    /**
     * The video moment statement config is kept as an opaque string; parsing is up to the caller,
     * and "" means none stored.
     */
    private const val VIDEO_MOMENT_STATEMENT_CONFIG = "video_moment_statement_config"

    fun setVideoMomentStatementConfig(statementConfigStr: String) {
        KvStore.putString(VIDEO_MOMENT_STATEMENT_CONFIG, statementConfigStr)
    }

    val videoMomentStatementConfig: String
        get() = KvStore.getString(VIDEO_MOMENT_STATEMENT_CONFIG, "")


    /**
     * Prefix for one key per family; the family id is appended directly with no separator.
     */
    private const val FAMILY_LAST_APPLY_READ_TIME = "family_last_read_apply_time_"

    /**
     * Example: familyId "42" writes under "family_last_read_apply_time_42". Each family therefore
     * keeps its own time, and these keys are global rather than per user.
     */
    fun setFamilyLastReadApplyTime(familyId: String, value: Long) {
        KvStore.putLong(FAMILY_LAST_APPLY_READ_TIME + familyId, value)
    }

    /**
     * Returns -1 when this family was never written, which separates "never read" from a stored
     * time of 0.
     */
    fun getFamilyLastReadApplyTime(familyId: String): Long {
        return KvStore.getLong(FAMILY_LAST_APPLY_READ_TIME + familyId, -1)
    }

    /**
     * The notification guide config is stored as a raw string; "" when none.
     */
    private const val NOTIFICATION_PERMISSION_GUIDE_CONFIG = "notification_permission_guide_config"

    fun setNotificationPermissionGuideConfig(guideConfigStr: String) {
        KvStore.putString(NOTIFICATION_PERMISSION_GUIDE_CONFIG, guideConfigStr)
    }

    fun getNotificationPermissionGuideConfig(): String {
        return KvStore.getString(NOTIFICATION_PERMISSION_GUIDE_CONFIG, "")
    }

    /**
     * This key and the ones below that use UserInfoManager.getIdentity() put the identity in front
     * of the constant, so each signed-in user has their own value.
     */
    private const val LAST_SHOW_OPEN_NOTIFICATION_BY_MSG_TIME = "last_show_open_notification_by_msg_time"
    /**
     * Stamps the device clock (System.currentTimeMillis), not the server time used by the splash
     * and new-user keys, so compare it only with device-clock values.
     */
    fun markLastShowOpenNotificationByMsgTime() {
        KvStore.putLong(UserInfoManager.getIdentity() + LAST_SHOW_OPEN_NOTIFICATION_BY_MSG_TIME, System.currentTimeMillis())
    }

    /**
     * Returns 0 when the current identity never marked a show, which makes any elapsed-time check
     * treat it as long ago.
     */
    fun getLastShowOpenNotificationByMsgTime(): Long {
        return KvStore.getLong(UserInfoManager.getIdentity() + LAST_SHOW_OPEN_NOTIFICATION_BY_MSG_TIME, 0)
    }

    private const val LAST_SEND_MSG_TIME = "last_send_msg_time"
    /**
     * Per-user last send time taken from the device clock; getLastSendMsgTime returns 0 when this
     * user never sent.
     */
    fun markLastSendMsgTime() {
        KvStore.putLong(UserInfoManager.getIdentity() + LAST_SEND_MSG_TIME, System.currentTimeMillis())
    }

    fun getLastSendMsgTime(): Long {
        return KvStore.getLong(UserInfoManager.getIdentity() + LAST_SEND_MSG_TIME, 0)
    }

    /**
     * These two keys hold the last mobile login pair and are written only together by
     * saveLastMobileLogin.
     */
    private const val LAST_MOBLIE_LOGIN_NUMBER = "last_moblie_login_number"
    private const val LAST_MOBLIE_LOGIN_AREA_CODE = "last_moblie_login_area_code"

    /**
     * Both getters use the one-argument getString, so the value returned when nothing is stored is
     * KvStore's default, not one chosen here.
     */
    fun getLastMobileLoginNumber(): String {
        return KvStore.getString(LAST_MOBLIE_LOGIN_NUMBER)
    }

    fun getLastMobileLoginAreaCode(): String {
        return KvStore.getString(LAST_MOBLIE_LOGIN_AREA_CODE)
    }

    fun saveLastMobileLogin(mobile: String?, areaCode: String?) {
        // TextUtils.isEmpty is true for both null and "", so either value missing skips the whole
        // write. The stored number and area code therefore always come from the same call, and a
        // partial call keeps the previous pair.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(areaCode)) {
            KvStore.putString(LAST_MOBLIE_LOGIN_NUMBER, mobile)
            KvStore.putString(LAST_MOBLIE_LOGIN_AREA_CODE, areaCode)
        }
    }

    /**
     * Device id kept in the key-value store; a null argument is passed through to putString
     * unchanged.
     */
    private const val UNIQUE_DEVICE_ID = "unique_device_id"

    fun getUniqueDeviceId(): String {
        return KvStore.getString(UNIQUE_DEVICE_ID)
    }

    fun setUniqueDeviceId(deviceId: String?) {
        KvStore.putString(UNIQUE_DEVICE_ID, deviceId)
    }

    private const val CHAT_CALL_TYPE_LEGACY_DIALOG = "chat_call_type_legacy_dialog"

    /**
     * 开启 通话入口使用旧版弹窗样式
     */
    fun setChatCallTypeLegacyDialog(enable: Boolean) {
        // Turns on the legacy call dialog style; isChatCallTypeLegacyDialog reads false until this
        // is called with true.
        KvStore.putBoolean(CHAT_CALL_TYPE_LEGACY_DIALOG, enable)
    }

    fun isChatCallTypeLegacyDialog(): Boolean {
        return KvStore.getBoolean(CHAT_CALL_TYPE_LEGACY_DIALOG, false)
    }

    /**
     * This flag reads true when unset, unlike most flags here, so a fresh install uses the
     * standalone API until false is stored.
     */
    private const val AGORA_VIDEO_STANDALONE_API = "agora_video_standalone_api"

    fun isAgoraVideoStandaloneApi(): Boolean {
        return KvStore.getBoolean(AGORA_VIDEO_STANDALONE_API, true)
    }

    fun setAgoraVideoStandaloneApi(able: Boolean) {
        KvStore.putBoolean(AGORA_VIDEO_STANDALONE_API, able)
    }


    /**
     * Holds a comma-separated list of integers that getChatSendMsgTranslateGuideTimeRecord parses.
     */
    private const val CHAT_SEND_MSG_TRANSLATE_GUIDE_TIME_RECORD = "chat_send_msg_translate_guide_time_record"

    fun getChatSendMsgTranslateGuideTimeRecord(): MutableList<Int> {
        // An empty stored string gives an empty list, so a missing record and an empty record read
        // the same.
        var timeRecord = KvStore.getString(CHAT_SEND_MSG_TRANSLATE_GUIDE_TIME_RECORD)
        val renderTimeList = arrayListOf<Int>()
        if (timeRecord.isNotEmpty()) {
            // Each piece goes through String.toInt, so "3,5,10" becomes [3, 5, 10]. A space, a
            // trailing comma or a non-number ("3, 5" or "3,") makes toInt throw
            // NumberFormatException, and nothing here catches it.
            timeRecord.split(",").forEach {
                renderTimeList.add(it.toInt())
            }
        }
        return renderTimeList
    }

    /**
     * Stored exactly as given. Callers must write integers joined by "," with no spaces or empty
     * items, or the getter above throws.
     */
    fun setChatSendMsgTranslateGuideTimeRecord(timeRecord: String) {
        KvStore.putString(CHAT_SEND_MSG_TRANSLATE_GUIDE_TIME_RECORD, timeRecord)
    }


    /**
     * Guide page URL for message translation; "" when none is stored.
     */
    private const val SEND_MSG_TRANSLATE_GUIDE_URL = "send_msg_translate_guide_url"


    fun getSendMsgTranslateGuideUrl(): String {
        val url = KvStore.getString(SEND_MSG_TRANSLATE_GUIDE_URL, "")
        return url
    }

    fun setSendMsgTranslateGuideUrl(url: String) {
        KvStore.putString(SEND_MSG_TRANSLATE_GUIDE_URL, url)
    }

    /**
     * URL for buying a video card from the call page; "" when unset.
     */
    private const val CHAT_CALL_PAGE_BUY_VIDEO_CARD_URL = "chat_call_page_buy_video_card_url"

    fun getChatCallPageBuyVideoCardUrl(): String {
        val url = KvStore.getString(CHAT_CALL_PAGE_BUY_VIDEO_CARD_URL, "")
        return url
    }

    fun setChatCallPageBuyVideoCardUrl(content: String) {
        KvStore.putString(CHAT_CALL_PAGE_BUY_VIDEO_CARD_URL, content)
    }


    /**
     * Conversation-count threshold for folding stranger greetings.
     */
    private const val CHAT_STRANGER_GREET_FOLD_CONF_COUNT_THRESHOLD = "chat_stranger_greet_fold_conv_count_threshold"

    //陌生人打招呼会话折叠的会话数阈值
    fun setChatStrangerGreetFoldConvCountThreshold(count: Int) {
        KvStore.putInt(CHAT_STRANGER_GREET_FOLD_CONF_COUNT_THRESHOLD, count)
    }

    fun getChatStrangerGreetFoldConvCountThreshold(): Int {
        // Returns 5 when no threshold was configured.
        return KvStore.getInt(CHAT_STRANGER_GREET_FOLD_CONF_COUNT_THRESHOLD, 5)
    }

    /**
     * Tag ids for random room entry, kept as a string set.
     */
    private const val SUPPORT_RANDOM_JOIN_ROOM_TAG_IDS = "support_random_join_room_tag_ids"

    /**
     * app支持进入随机语音房的标签id
     */
    fun setSupportRandomJoinRoomTagIds(tagIds: Set<String>) {
        KvStore.putStringSet(SUPPORT_RANDOM_JOIN_ROOM_TAG_IDS, tagIds)
    }

    /**
     * app支持进入随机语音房的标签id
     */
    fun getSupportRandomJoinRoomTagIds(): Set<String> {
        // A missing set is turned into an empty set, so callers never receive null.
        return KvStore.getStringSet(SUPPORT_RANDOM_JOIN_ROOM_TAG_IDS) ?: setOf()
    }

    /**
     * Prefix for noble resource URLs.
     */
    private const val NOBLE_URLPREFIX = "noble_url_prefix"

    fun setNobleUrlPrefix(urlPrefix: String) {
        KvStore.putString(NOBLE_URLPREFIX, urlPrefix)
    }

    fun getNobleUrlPrefix(): String {
        // Falls back to a built-in prefix when none is stored, so this getter never returns ""
        // unless "" was explicitly saved.
        return KvStore.getString(NOBLE_URLPREFIX, "https://cdn.app.example")
    }

    /**
     * Prefix followed directly by the user id gives one registered-login flag per user.
     */
    private const val IS_REGISTER_LOGIN_ = "IS_REGISTER_LOGIN_"
    fun setRegisteredLogin(userId: String, registered: Boolean) {
        KvStore.putBoolean(IS_REGISTER_LOGIN_ + userId, registered)
    }

    fun isRegisteredLogin(userId: String): Boolean {
        // False for any user id that was never written.
        return KvStore.getBoolean(IS_REGISTER_LOGIN_ + userId, false)
    }

    /**
     * Photo picker switch; false until enabled.
     */
    private const val PHOTO_PICKER_ENABLED = "photo_picker_enabled"

    fun enablePhotoPicker(enabled: Boolean) {
        KvStore.putBoolean(PHOTO_PICKER_ENABLED, enabled)
    }

    fun isPhotoPickerEnabled(): Boolean {
        return KvStore.getBoolean(PHOTO_PICKER_ENABLED, false)
    }

    /**
     * Same comma-separated integer format as the send-message translate record, stored under its
     * own key.
     */
    private const val CHAT_AUTO_TRANSLATE_GUIDE_TIME_RECORD = "chat_auto_translate_guide_time_record"

    fun getChatAutoTranslateGuideTimeRecord(): MutableList<Int> {
        val sequences = KvStore.getString(CHAT_AUTO_TRANSLATE_GUIDE_TIME_RECORD)
        val renderTimeList = arrayListOf<Int>()
        if (sequences.isNotEmpty()) {
            sequences.split(",").forEach {
                // Same parsing rules: "2,4" gives [2, 4], while spaces, empty items or non-numbers
                // make toInt throw out of this method.
                renderTimeList.add(it.toInt())
            }
        }
        return renderTimeList
    }

    fun setChatAutoTranslateGuideTimeRecord(sequences: String) {
        KvStore.putString(CHAT_AUTO_TRANSLATE_GUIDE_TIME_RECORD, sequences)
    }

    /**
     * Supported login types are stored as a string set.
     */
    private const val KEY_USER_APP_SUPPORT_TYPES = "support_login_types"

    fun setSupportLoginTypes(supportTypesSet: Set<String>) {
        KvStore.putStringSet(KEY_USER_APP_SUPPORT_TYPES, supportTypesSet)
    }

    fun getSupportLoginTypes(): Set<String> {
        // A missing set becomes emptySet(), so callers can iterate without a null check.
        return KvStore.getStringSet(
            KEY_USER_APP_SUPPORT_TYPES
        ) ?: emptySet()
    }

    private const val KEY_NEW_USER_ROOM_RECOMMEND_TIME = "new_user_room_recommend_time"

    /**
     * The value is stored as given; the parameter name suggests seconds, and 0 is returned when
     * unset.
     */
    fun setNewUserRoomRecommendTime(second: Int) {
        KvStore.putInt(KEY_NEW_USER_ROOM_RECOMMEND_TIME, second)
    }

    fun getNewUserRoomRecommendTime(): Int {
        return KvStore.getInt(KEY_NEW_USER_ROOM_RECOMMEND_TIME, 0)
    }

    private const val KEY_NEW_USER_ROOM_RECOMMEND_COUNT = "new_user_room_recommend_count"

    // 未传入次数时在已存次数上加一
    fun setNewUserRoomRecommendCount(count: Int? = null) {
        // With no argument, one is added to the stored count: stored 2 writes 3, and an unset
        // count writes 1. Passing an explicit count, such as 0, overwrites it, which is how
        // callers reset.
        val countLatest = count ?: (getNewUserRoomRecommendCount() + 1)
        KvStore.putInt(KEY_NEW_USER_ROOM_RECOMMEND_COUNT, countLatest)
    }

    fun getNewUserRoomRecommendCount(): Int {
        return KvStore.getInt(KEY_NEW_USER_ROOM_RECOMMEND_COUNT, 0)
    }

    private const val KEY_NEW_USER_ROOM_RECOMMEND_TIME_ST = "last_new_user_room_recommend_time"

    /**
     * Stamps TimeFormatHelper.getServerTimeMillis(), so compare it with server time, not with the
     * device clock.
     */
    fun markLastNewUserRoomRecommendTime() {
        KvStore.putLong(KEY_NEW_USER_ROOM_RECOMMEND_TIME_ST, TimeFormatHelper.getServerTimeMillis())
    }

    /**
     * Returns 0 when no recommendation was ever marked.
     */
    fun getLastNewUserRoomRecommendTime(): Long {
        return KvStore.getLong(KEY_NEW_USER_ROOM_RECOMMEND_TIME_ST, 0)
    }

    private const val KEY_NEW_USER_ROOM_SKIP_GLOBAL_UI_MSG_TIME = "new_user_room_skip_global_ui_msg_time"

    /**
     * Global UI message skip time for new users, stored as an Int; 0 when unset.
     */
    fun setNewUserRoomSkipGlobalUiMsgTime(second: Int) {
        KvStore.putInt(KEY_NEW_USER_ROOM_SKIP_GLOBAL_UI_MSG_TIME, second)
    }

    fun getNewUserRoomSkipGlobalUiMsgTime(): Int {
        return KvStore.getInt(KEY_NEW_USER_ROOM_SKIP_GLOBAL_UI_MSG_TIME, 0)
    }

    /**
     * Bugly pro switch; off (false) when unset, as the KDoc below states.
     */
    private const val BUGLY_PRO_SWITCH = "bugly_pro_switch"

    /**
     * bug增强开启，默认为关闭
     */
    fun setBuglyProSwitch(open: Boolean) {
        KvStore.putBoolean(BUGLY_PRO_SWITCH, open)
    }

    fun isBuglyProSwitch(): Boolean {
        return KvStore.getBoolean(BUGLY_PRO_SWITCH, false)
    }

    private const val BUGLY_NATIVE_CRASH_MONITOR = "bugly_native_crash_monitor"

    /**
     * Native crash monitoring switch; false until set.
     */
    fun setBuglyNativeCrashMonitor(able: Boolean) {
        KvStore.putBoolean(BUGLY_NATIVE_CRASH_MONITOR, able)
    }

    fun isBuglyNativeCrashMonitor(): Boolean {
        return KvStore.getBoolean(BUGLY_NATIVE_CRASH_MONITOR, false)
    }

    private const val BUGLY_CATCH_ANR_TRACE = "bugly_catch_anr_trace"

    /**
     * ANR trace capture switch; false until set.
     */
    fun setBuglyCatchAnrTrace(able: Boolean) {
        KvStore.putBoolean(BUGLY_CATCH_ANR_TRACE, able)
    }

    fun isBuglyCatchAnrTrace(): Boolean {
        return KvStore.getBoolean(BUGLY_CATCH_ANR_TRACE, false)
    }

    /**
     * The crash report switch list is kept as one raw string; how it splits into switches is
     * decided by the caller.
     */
    private const val BUGLY_PRO_CRASH_REPORT_SWITCHS = "bugly_pro_crash_report_switch_list"

    fun setBuglyProCrashReportSwitchList(switchList: String) {
        KvStore.putString(BUGLY_PRO_CRASH_REPORT_SWITCHS, switchList)
    }

    fun getBuglyProCrashReportSwitchList(): String {
        return KvStore.getString(BUGLY_PRO_CRASH_REPORT_SWITCHS, "")
    }

    private const val BUGLY_PRO_CRASH_SWITCH_WHITELIST = "bugly_pro_crash_switch_whitelist"

    /**
     * A null value is passed straight to putString, while the getter reads "" when nothing is
     * stored.
     */
    fun setBuglyProCrashSwitchWhitelist(value: String?) {
        KvStore.putString(BUGLY_PRO_CRASH_SWITCH_WHITELIST, value)
    }

    fun getBuglyProCrashSwitchWhitelist(): String {
        return KvStore.getString(BUGLY_PRO_CRASH_SWITCH_WHITELIST, "")
    }

    private const val BUGLY_PRO_PERFORMANCE_OPENED_SWITCH = "bugly_pro_performance_opened_switch"

    /**
     * Performance switches as a raw string, "" when unset.
     */
    fun setBuglyProPerformanceOpenedSwitch(value: String) {
        KvStore.putString(BUGLY_PRO_PERFORMANCE_OPENED_SWITCH, value)
    }

    fun getBuglyProPerformanceOpenedSwitch(): String {
        return KvStore.getString(BUGLY_PRO_PERFORMANCE_OPENED_SWITCH, "")
    }

    private const val BUGLY_PRO_PERFORMANCE_WHITELIST = "bugly_pro_performance_whitelist"

    /**
     * Performance whitelist as a raw string; null goes to putString unchanged.
     */
    fun setBuglyProPerformanceWhitelist(value: String?) {
        KvStore.putString(BUGLY_PRO_PERFORMANCE_WHITELIST, value)
    }

    fun getBuglyProPerformanceWhitelist(): String {
        return KvStore.getString(BUGLY_PRO_PERFORMANCE_WHITELIST, "")
    }

    /**
     * Third-party ad configuration stored as an opaque string.
     */
    private const val KEY_THIRD_PLATFORM_AD_DATA = "third_platform_ad_config"
    fun setThirdPlatformAdConfig(value: String) {
        KvStore.putString(KEY_THIRD_PLATFORM_AD_DATA, value)
    }

    fun getThirdPlatformAdConfig(): String {
        return KvStore.getString(KEY_THIRD_PLATFORM_AD_DATA, "")
    }

    private const val KEY_AD_CACHE_VALID_TIME = "ad_cache_valid_time"
    /**
     * Ad cache validity value stored as a Long; 0 when unset.
     */
    fun setAdCacheValidTime(value: Long) {
        KvStore.putLong(KEY_AD_CACHE_VALID_TIME, value)
    }

    fun getAdCacheValidTime(): Long {
        return KvStore.getLong(KEY_AD_CACHE_VALID_TIME, 0)
    }

    /**
     * Device score from a query, stored as an Int.
     */
    private const val KEY_AGORA_QUERY_DEVICE_SCORE = "agora_query_device_score"
    fun setAgoraQueryDeviceScore(score: Int) {
        KvStore.putInt(KEY_AGORA_QUERY_DEVICE_SCORE, score)
    }

    fun getAgoraQueryDeviceScore(): Int {
        // -1 when no score has been stored, which separates "not queried" from a real score of 0.
        return KvStore.getInt(KEY_AGORA_QUERY_DEVICE_SCORE, -1)
    }

    private const val KEY_CHAT_CALL_GUIDE_SHOWED = "chat_call_guide_showed"

    fun isChatCallGuideShowed(): Boolean {
        return KvStore.getBoolean(KEY_CHAT_CALL_GUIDE_SHOWED, false)
    }

    /**
     * This key is only ever set to true in this object. Nothing here clears it, so the guide
     * counts as shown from then on.
     */
    fun markChatCallGuideShowed() {
        KvStore.putBoolean(KEY_CHAT_CALL_GUIDE_SHOWED, true)
    }

    private const val KEY_MATCH_CALL_GUIDE_SHOWED = "match_call_guide_showed"

    fun isMatchCallGuideShowed(): Boolean {
        return KvStore.getBoolean(KEY_MATCH_CALL_GUIDE_SHOWED, false)
    }

    /**
     * Same one-way pattern as the chat call guide: true is written, nothing here writes false.
     */
    fun markMatchCallGuideShowed() {
        KvStore.putBoolean(KEY_MATCH_CALL_GUIDE_SHOWED, true)
    }

    private const val KEY_TIM_MSG_ADD_DEFAULT_CLOUD_CUSTOM_DATA = "tim_msg_add_default_cloud_custom_data"
    /**
     * Whether IM messages get default cloud custom data; false when unset.
     */
    fun setTimMsgAddDefaultCloudCustomData(use: Boolean) {
        KvStore.putBoolean(KEY_TIM_MSG_ADD_DEFAULT_CLOUD_CUSTOM_DATA, use)
    }

    fun getTimMsgAddDefaultCloudCustomData(): Boolean {
        return KvStore.getBoolean(KEY_TIM_MSG_ADD_DEFAULT_CLOUD_CUSTOM_DATA, false)
    }

    private const val KEY_H5_TRANSFER_URL = "h5_transfer_url"
    /**
     * Transfer URL for H5 pages; "" when unset.
     */
    fun setH5TransferUrl(url: String) {
        KvStore.putString(KEY_H5_TRANSFER_URL, url)
    }

    fun getH5TransferUrl(): String {
        return KvStore.getString(KEY_H5_TRANSFER_URL, "")
    }

    private const val KEY_CABINET_SPLASH_PAGE_TIMEOUT = "abroad_splash_page_timeout_seconds"
    /**
     * A null timeout removes the key, so getAbroadSplashPageTimeoutSeconds falls back to 0.
     */
    fun setAbroadSplashPageTimeoutSeconds(timeoutSecond: Int?) {
        if (timeoutSecond == null) {
            KvStore.remove(KEY_CABINET_SPLASH_PAGE_TIMEOUT)
        } else {
            KvStore.putInt(KEY_CABINET_SPLASH_PAGE_TIMEOUT, timeoutSecond)
        }
    }

    fun getAbroadSplashPageTimeoutSeconds(): Int {
        // Returns 0 both when removed and when never set.
        return KvStore.getInt(KEY_CABINET_SPLASH_PAGE_TIMEOUT, 0)
    }

    private const val KEY_MAINLAND_SPLASH_PAGE_TIMEOUT = "mainland_splash_page_timeout_seconds"

    /**
     * Same null-removes rule as the abroad timeout, under its own key.
     */
    fun setMainlandSplashPageTimeoutSeconds(timeoutSecond: Int?) {
        if (timeoutSecond == null) {
            KvStore.remove(KEY_MAINLAND_SPLASH_PAGE_TIMEOUT)
        } else {
            KvStore.putInt(KEY_MAINLAND_SPLASH_PAGE_TIMEOUT, timeoutSecond)
        }
    }

    fun getMainlandSplashPageTimeoutSeconds(): Int {
        return KvStore.getInt(KEY_MAINLAND_SPLASH_PAGE_TIMEOUT, 0)
    }


    private const val KEY_SERVER_TIME_SPAN_DOUBLE = "server_time_span"
    /**
     * Writes the full double to KvStore and a truncated Int copy to SPStaticUtils. toInt truncates
     * toward zero, so 1234.7 becomes 1234 and -2.9 becomes -2.
     */
    fun setServerTimeSpan(timeSpan: Double) {
        KvStore.putDouble(KEY_SERVER_TIME_SPAN_DOUBLE, timeSpan)
        SPStaticUtils.put(KEY_SERVER_TIME_SPAN_DOUBLE, timeSpan.toInt())
    }

    fun getServerTimeSpan(): Double {
        // The contains check means a stored 0.0 is returned as 0.0; only a missing key falls back
        // to the Int copy.
        return if (KvStore.contains(KEY_SERVER_TIME_SPAN_DOUBLE)) {
            KvStore.getDouble(KEY_SERVER_TIME_SPAN_DOUBLE, 0.00)
        } else {
            getServerTimeSpanInt().toDouble()// 未存double值时读取以int存储的值
        }
    }

    fun getServerTimeSpanInt(): Int {
        // Reads only the SPStaticUtils copy, so the fractional part is always lost here.
        return SPStaticUtils.getInt(KEY_SERVER_TIME_SPAN_DOUBLE)
    }

    private const val KEY_NOTIFICATION_PERMISSION = "last_notification_permission_"

    /**
     * Stores the permission state for one user id; the key is the prefix followed directly by the
     * id.
     */
    fun setLastNotificationPermission(userId: String, perm: Int) {
        KvStore.putInt(KEY_NOTIFICATION_PERMISSION + userId, perm)
    }

    fun getLastNotificationPermission(userId: String): Int {
        // -1 when nothing was stored for this user id, which separates "never checked" from any
        // stored state.
        return KvStore.getInt(KEY_NOTIFICATION_PERMISSION + userId, -1)
    }

    private const val KEY_REFUSE_TURN_ON_NOTIFICATION_PERMISSION = "refuse_turn_on_notification_permission_count"
    fun setRefuseTurnOnNotificationPermissionCount(count: Int) {
        // Refusal count scoped to the current identity. The caller supplies the new value, so
        // incrementing is up to the caller.
        KvStore.putInt(UserInfoManager.getIdentity() + KEY_REFUSE_TURN_ON_NOTIFICATION_PERMISSION, count)
    }

    fun getRefuseTurnOnNotificationPermissionCount(): Int {
        return KvStore.getInt(UserInfoManager.getIdentity() + KEY_REFUSE_TURN_ON_NOTIFICATION_PERMISSION, 0)
    }

    private const val KEY_VIP_PAY_METHOD = "vip_pay_method"
    /**
     * Pay methods are stored as one comma-separated string and split by getVipPayMethods.
     */
    fun setVipPayMethod(methods: String) {
        KvStore.putString(KEY_VIP_PAY_METHOD, methods)
    }

    fun getVipPayMethods(): List<String> {
        val methods = KvStore.getString(KEY_VIP_PAY_METHOD)
        // An empty stored string gives the built-in pair "1", "2".
        return if (methods.isNullOrEmpty()) {
            arrayListOf("1", "2")
        } else {
            try {
                // split keeps empty pieces, so "1,3" gives ["1", "3"] but "1," gives ["1", ""],
                // and the pieces are not trimmed.
                methods.split(",").toList()
            } catch (e: Exception) {
                arrayListOf("1", "2")
            }
        }

    }

    /**
     * Declared here but read and written by getVipUserSendGreetTimesLimit and
     * setVipUserSendGreetTimesLimit further down.
     */
    private const val KEY_VIP_USER_SEND_GREET_TIMES_LIMIT = "vip_user_send_greet_times_limit"

    private const val KEY_CREATE_ROOM_TIP = "create_room_tip"
    /**
     * Tip shown when creating a room; getCreateRoomTip uses the one-argument getString.
     */
    fun setCreateRoomTip(createRoomTip: String) {
        KvStore.putString(KEY_CREATE_ROOM_TIP, createRoomTip)
    }

    fun getCreateRoomTip(): String = KvStore.getString(KEY_CREATE_ROOM_TIP)

    private const val KEY_ROOM_MEMBER_MUTE_BE_AUDIENCE = "room_member_mute_be_audience"
    /**
     * Null removes the key, so isRoomMemberMuteBeAudience falls back to KvStore's default for a
     * missing Boolean.
     */
    fun setRoomMemberMuteBeAudience(muteBeAudience: Boolean?) {
        if (muteBeAudience == null) {
            KvStore.remove(KEY_ROOM_MEMBER_MUTE_BE_AUDIENCE)
        } else {
            KvStore.putBoolean(KEY_ROOM_MEMBER_MUTE_BE_AUDIENCE, muteBeAudience)
        }
    }

    fun isRoomMemberMuteBeAudience(): Boolean {
        return KvStore.getBoolean(KEY_ROOM_MEMBER_MUTE_BE_AUDIENCE)
    }

    //vip用户发送打招呼的次数限制
    fun getVipUserSendGreetTimesLimit(): Int {
        // Returns 0 when no limit was configured.
        return KvStore.getInt(KEY_VIP_USER_SEND_GREET_TIMES_LIMIT, 0)
    }

    fun setVipUserSendGreetTimesLimit(times: Int) {
        KvStore.putInt(KEY_VIP_USER_SEND_GREET_TIMES_LIMIT, times)
    }


    private const val KEY_OPERATE_DIALOG_SHOW_TIME = "operate_dialog_show_time"

    /**
     * The dialog show time is stored as a String, not a number, so callers format and parse it
     * themselves.
     */
    fun getOperateDialogShowTime(): String {
        return KvStore.getString(KEY_OPERATE_DIALOG_SHOW_TIME)
    }

    fun setOperateDialogShowTime(content: String) {
        KvStore.putString(KEY_OPERATE_DIALOG_SHOW_TIME, content)
    }

    private const val KEY_SHOULD_USE_FLUTTER_COMMUNITY_RULES = "is_read_community_rules"

    /**
     * One-way flag: only true is written here.
     */
    fun setReadCommunityRules() {
        KvStore.putBoolean(KEY_SHOULD_USE_FLUTTER_COMMUNITY_RULES, true)
    }

    fun isReadCommunityRules(): Boolean {
        return KvStore.getBoolean(KEY_SHOULD_USE_FLUTTER_COMMUNITY_RULES)
    }

    private const val KEY_USER_RANK_ENTRANCE = "user_ranking_entrance"

    /**
     * Ranking entrance switch. The one-argument getBoolean below takes KvStore's default when
     * unset.
     */
    fun setUserRankingEntrance(isOpen: Boolean) {
        KvStore.putBoolean(KEY_USER_RANK_ENTRANCE, isOpen)
    }

    fun isUserRankingEntrance(): Boolean {
        return KvStore.getBoolean(KEY_USER_RANK_ENTRANCE)
    }

    //弹全局通知阈值时间
    private const val COMMON_ACTIVITY_NOTICE_SHOW_TIME = "common_activity_notice_show_time"

    fun setCommonActivityNoticeShowTime(timeSpan: Int) {
        KvStore.putInt(COMMON_ACTIVITY_NOTICE_SHOW_TIME, timeSpan)
    }

    /**
     * Returns 5 when no threshold was configured.
     */
    fun getCommonActivityNoticeShowTime(): Int {
        return KvStore.getInt(COMMON_ACTIVITY_NOTICE_SHOW_TIME, 5)
    }

    //房间限制时间
    private const val ROOM_NOTICE_EXPIRE_TIME = "room_notice_expire_time"

    fun setRoomNoticeExpireTime(timeSpan: Int) {
        KvStore.putInt(ROOM_NOTICE_EXPIRE_TIME, timeSpan)
    }

    /**
     * -1 when unset, which separates "no limit configured" from a real value.
     */
    fun getRoomNoticeExpireTime(): Int {
        return KvStore.getInt(ROOM_NOTICE_EXPIRE_TIME, -1)
    }

    //匹配房间限制时间
    private const val MATCH_NOTICE_EXPIRE_TIME = "match_notice_expire_time"

    fun setMatchNoticeExpireTime(timeSpan: Int) {
        KvStore.putInt(MATCH_NOTICE_EXPIRE_TIME, timeSpan)
    }

    /**
     * -1 when unset, as for the room notice expiry.
     */
    fun getMatchNoticeExpireTime(): Int {
        return KvStore.getInt(MATCH_NOTICE_EXPIRE_TIME, -1)
    }

    private const val NET_COST_REPORT_USERS = "net_cost_report_users"

    /**
     * User list for network cost reports, stored as one string.
     */
    fun setNetCostReportUsers(users: String) {
        KvStore.putString(NET_COST_REPORT_USERS, users)
    }

    fun getNetCostReportUsers(): String {
        val users = KvStore.getString(NET_COST_REPORT_USERS)
        return users ?: ""
    }

    fun setSaveH5HtmlInLog(save: Boolean) {
        // This key is an inline literal here and in isSaveH5HtmlInLog, so both must change
        // together.
        KvStore.putBoolean("save_h5_html_in_log", save)
    }

    fun isSaveH5HtmlInLog(): Boolean {
        return KvStore.getBoolean("save_h5_html_in_log", false)
    }

    private const val KEY_PIC_FORCE_HTTPS = "pic_force_use_https"

    /**
     * Forces HTTPS for pictures when true; false when unset.
     */
    fun setPicForceUseHttps(use: Boolean) {
        KvStore.putBoolean(KEY_PIC_FORCE_HTTPS, use)
    }

    fun isPicForceUseHttps(): Boolean {
        return KvStore.getBoolean(KEY_PIC_FORCE_HTTPS, false)
    }

    private const val KEY_PIC_SOCKET_TIMEOUT_COUNT = "pic_socket_timeout_count"
    /**
     * Socket timeout counter for pictures; the caller computes the value.
     */
    fun setPicSocketTimeoutCount(count: Int) {
        KvStore.putInt(KEY_PIC_SOCKET_TIMEOUT_COUNT, count)
    }

    fun getPicSocketTimeoutCount(): Int {
        return KvStore.getInt(KEY_PIC_SOCKET_TIMEOUT_COUNT, 0)
    }

    private const val KEY_PIC_LOAD_FAIL_CHECK_THRESHOLD = "pic_load_fail_check_threshold"

    // 注意 一般设为20
    fun disablePicLoadFailCheck() {
        // Writes 9999 under the same key as setPicLoadFailCheckThreshold, replacing any configured
        // threshold. Calling setPicLoadFailCheckThreshold again restores a normal value.
        KvStore.putInt(KEY_PIC_LOAD_FAIL_CHECK_THRESHOLD, 9999)
    }

    fun setPicLoadFailCheckThreshold(count: Int) {
        KvStore.putInt(KEY_PIC_LOAD_FAIL_CHECK_THRESHOLD, count)
    }

    fun getPicLoadFailCheckThreshold(): Int {
        // Returns 20 when nothing is stored, which matches the comment above
        // disablePicLoadFailCheck.
        return KvStore.getInt(KEY_PIC_LOAD_FAIL_CHECK_THRESHOLD, 20)
    }

    private const val KEY_PIC_LOAD_FAIL_RECORD_RUNTIME_EXCEPTION = "pic_load_fail_record_runtime_exception"

    /**
     * Whether runtime exceptions are recorded on picture load failure; false when unset.
     */
    fun setPicLoadFailRecordRuntimeException(record: Boolean) {
        KvStore.putBoolean(KEY_PIC_LOAD_FAIL_RECORD_RUNTIME_EXCEPTION, record)
    }

    fun isPicLoadFailRecordRuntimeException(): Boolean {
        return KvStore.getBoolean(KEY_PIC_LOAD_FAIL_RECORD_RUNTIME_EXCEPTION, false)
    }

    private const val KEY_CUSTOM_EMOJI_SPAN = "use_custom_emoji_span"

    fun setUseCustomEmojiSpan(use: Boolean) {
        KvStore.putBoolean(KEY_CUSTOM_EMOJI_SPAN, use)
    }

    /**
     * Defaults to true, so the custom emoji span is used unless false is stored.
     */
    fun isUseCustomEmojiSpan(): Boolean {
        return KvStore.getBoolean(KEY_CUSTOM_EMOJI_SPAN, true)
    }

    private const val KEY_GIFT_PLACARD_ENTRANCE = "gift_placard_entrance"

    fun setGiftPlacardEntrance(open: Boolean) {
        KvStore.putBoolean(KEY_GIFT_PLACARD_ENTRANCE, open)
    }

    fun isGiftPlacardEntrance(): Boolean {
        // One-argument getBoolean, so the unset value comes from KvStore.
        return KvStore.getBoolean(KEY_GIFT_PLACARD_ENTRANCE)
    }

    private const val KEY_H5_CHECK_BEFORE_CALL_JS_FUNCTION = "check_before_call_js_function"

    /**
     * Check before calling a JS function from H5; false when unset.
     */
    fun setCheckBeforeCallJsFunction(enabled: Boolean) {
        KvStore.putBoolean(KEY_H5_CHECK_BEFORE_CALL_JS_FUNCTION, enabled)
    }

    fun isCheckBeforeCallJsFunction(): Boolean {
        return KvStore.getBoolean(KEY_H5_CHECK_BEFORE_CALL_JS_FUNCTION, false)
    }

    private const val KEY_EVENT_REPORT_INTERVAL = "event_report_interval"

    fun setEventReportInterval(interval: Int) {
        KvStore.putInt(KEY_EVENT_REPORT_INTERVAL, interval)
    }

    fun getEventReportInterval(): Int {
        // Returns 30 when no interval is configured.
        return KvStore.getInt(KEY_EVENT_REPORT_INTERVAL, 30)
    }

    private const val KEY_EVENT_REPORT_MINI_COUNT = "event_report_mini_count"

    fun setEventReportMiniCount(count: Int) {
        KvStore.putInt(KEY_EVENT_REPORT_MINI_COUNT, count)
    }

    fun getEventReportMiniCount(): Int {
        // Returns 1 when no minimum count is configured.
        return KvStore.getInt(KEY_EVENT_REPORT_MINI_COUNT, 1)
    }

    private const val KEY_HOME_DEFAULT_TAB = "home_default_tab"

    fun setHomeDefaultTab(tabType: Int) {
        KvStore.putInt(KEY_HOME_DEFAULT_TAB, tabType)
    }

    fun getHomeDefaultTab(): Int {
        // -1 when unset, meaning no default tab was chosen.
        return KvStore.getInt(KEY_HOME_DEFAULT_TAB, -1)
    }

    private const val KEY_FAMILY_GUIDE_SHOWED = "family_guide_showed"
    fun isFamilyGuideShowed(): Boolean {
        return KvStore.getBoolean(KEY_FAMILY_GUIDE_SHOWED, false)
    }

    /**
     * One-way: marks the family guide as shown, and nothing here resets it.
     */
    fun markFamilyGuideShowed() {
        KvStore.putBoolean(KEY_FAMILY_GUIDE_SHOWED, true)
    }

    private const val KEY_ROOM_CORE_USE_MEMBER_SHOW_MODE_V2 = "room_core_use_member_show_mode_v2"

    fun setRoomCoreUseMemberShowModeV2(show: Boolean) {
        KvStore.putBoolean(KEY_ROOM_CORE_USE_MEMBER_SHOW_MODE_V2, show)
    }

    /**
     * Defaults to true, so member show mode v2 is on until false is stored.
     */
    fun isRoomCoreUseMemberShowModeV2(): Boolean {
        return KvStore.getBoolean(KEY_ROOM_CORE_USE_MEMBER_SHOW_MODE_V2, true)
    }

    private const val KEY_MATCH_LIST_ENTER_NUM = "match_list_enter_num"

    /**
     * Entry count for the match list; 0 when unset, and the caller provides the new value.
     */
    fun setMatchListEnterNum(num: Int) {
        KvStore.putInt(KEY_MATCH_LIST_ENTER_NUM, num)
    }

    fun getMatchListEnterNum(): Int {
        return KvStore.getInt(KEY_MATCH_LIST_ENTER_NUM, 0)
    }

    private const val KEY_SHOW_ACCOUNT_SAFE_DIALOG = "show_account_safe_dialog"
    /**
     * Account safety dialog switch; false when unset.
     */
    fun setShowAccountSafeDialog(show: Boolean) {
        KvStore.putBoolean(KEY_SHOW_ACCOUNT_SAFE_DIALOG, show)
    }

    fun isShowAccountSafeDialog(): Boolean {
        return KvStore.getBoolean(KEY_SHOW_ACCOUNT_SAFE_DIALOG, false)
    }

    private const val KEY_CLEAN_IN_ERROR_DESTROY = "room_clean_in_error_destroy"
    /**
     * Room cleanup on error destroy; false when unset.
     */
    fun setRoomCleanInErrorDestroy(clean: Boolean) {
        KvStore.putBoolean(KEY_CLEAN_IN_ERROR_DESTROY, clean)
    }

    fun isRoomCleanInErrorDestroy(): Boolean {
        return KvStore.getBoolean(KEY_CLEAN_IN_ERROR_DESTROY, false)
    }

    private const val KEY_SHOW_PROP_SEND_DESC = "show_prop_send_desc"

    fun setShowPropSendDesc(show: Boolean) {
        KvStore.putBoolean(KEY_SHOW_PROP_SEND_DESC, show)
    }

    fun isShowPropSendDesc(): Boolean {
        // Defaults to true, so the prop send description is shown until turned off.
        return KvStore.getBoolean(KEY_SHOW_PROP_SEND_DESC, true)
    }

    private const val KEY_PROGRESS_STATE_USE_ACTIVITY_MODEL = "progress_state_use_activity_model"

    fun setProgressStateUseActivityModel(use: Boolean) {
        KvStore.putBoolean(KEY_PROGRESS_STATE_USE_ACTIVITY_MODEL, use)
    }

    fun isProgressStateUseActivityModel(): Boolean {
        // Defaults to true.
        return KvStore.getBoolean(KEY_PROGRESS_STATE_USE_ACTIVITY_MODEL, true)
    }

    private const val KEY_ROOM_RIDES_ANIM_SWITCH = "room_rides_anim_switch"
    fun setRoomRidesAnimSwitch(open: Boolean) {
        KvStore.putBoolean(KEY_ROOM_RIDES_ANIM_SWITCH, open)
    }

    fun isRoomRidesAnimSwitch(): Boolean {
        // Ride animations in rooms default to on.
        return KvStore.getBoolean(KEY_ROOM_RIDES_ANIM_SWITCH, true)
    }

    private const val KEY_USE_ANIM_WEBP_FORCE_STATIC_DEVICE_SCORE = "use_anim_webp_force_static_device_score"

    fun setUseAnimWebpForceStaticDeviceScore(score: Int) {
        // Device score threshold for forcing static WebP; 0 when unset.
        KvStore.putInt(KEY_USE_ANIM_WEBP_FORCE_STATIC_DEVICE_SCORE, score)
    }

    fun getUseAnimWebpForceStaticDeviceScore(): Int {
        return KvStore.getInt(KEY_USE_ANIM_WEBP_FORCE_STATIC_DEVICE_SCORE, 0)
    }

    private const val KEY_CLOSE_GIFT_DIALOG_AFTER_SEND_GIFT = "close_gift_dialog_after_send_gift"

    fun setCloseGiftDialogAfterSendGift(price: Int) {
        // The value is named price and stored under the close-gift-dialog key; 0 when unset.
        KvStore.putInt(KEY_CLOSE_GIFT_DIALOG_AFTER_SEND_GIFT, price)
    }

    fun getCloseGiftDialogAfterSendGift(): Int {
        return KvStore.getInt(KEY_CLOSE_GIFT_DIALOG_AFTER_SEND_GIFT, 0)
    }

    private const val KEY_ROOM_GIFT_QUEUE_ANIM_RETAIN_TIME = "room_gift_queue_anim_retain_time"

    fun setRoomGiftQueueAnimRetainTime(time: Int?) {
        // A null argument stores 300, the same value the getter returns when unset, so passing
        // null and never setting read alike.
        KvStore.putInt(KEY_ROOM_GIFT_QUEUE_ANIM_RETAIN_TIME, time ?: 300)
    }

    fun getRoomGiftQueueAnimRetainTime(): Int {
        return KvStore.getInt(KEY_ROOM_GIFT_QUEUE_ANIM_RETAIN_TIME, 300)
    }

    private const val KEY_ROOM_GIFT_QUEUE_APP_PAUSE_RETAIN_LENGTH = "room_gift_queue_app_pause_retain_length"

    fun setRoomGiftQueueAppPauseRetainLength(length: Int?) {
        // A null argument stores 20, matching the getter's unset default.
        KvStore.putInt(KEY_ROOM_GIFT_QUEUE_APP_PAUSE_RETAIN_LENGTH, length ?: 20)
    }

    fun getRoomGiftQueueAppPauseRetainLength(): Int {
        return KvStore.getInt(KEY_ROOM_GIFT_QUEUE_APP_PAUSE_RETAIN_LENGTH, 20)
    }

    private const val KEY_IS_TEEN_MODE = "is_teen_mode"

    // 关闭青少年模式时清零当天的计时
    fun setTeenModeEnabled(enable: Boolean) {
        KvStore.putBoolean(KEY_IS_TEEN_MODE, enable)
        // Only disabling zeroes the counter under TimeFormatHelper.getTeenModeKey(). Enabling
        // leaves any time already counted for that key.
        if (!enable) {
            setTimeForKey(0, TimeFormatHelper.getTeenModeKey())
        }
    }

    fun isTeenMode(): Boolean {
        // One-argument getBoolean, so an unset mode reads as KvStore's default.
        return KvStore.getBoolean(KEY_IS_TEEN_MODE)
    }

    fun setTimeForKey(time: Int, todayKey: String) {
        // The caller's key is used as given, in the same namespace as every fixed key here, so it
        // must not equal one of them.
        KvStore.putInt(todayKey, time)
    }

    fun getTimeForKey(todayKey: String): Int {
        // Returns 0 for a key that was never written.
        return KvStore.getInt(todayKey, 0)
    }

    private const val KEY_OPEN_VIDEO_CALL = "open_video_call"
    fun setOpenVideoCall(open: Boolean) {
        // Video call switch; false when unset.
        KvStore.putBoolean(KEY_OPEN_VIDEO_CALL, open)
    }

    fun isOpenVideoCall(): Boolean {
        return KvStore.getBoolean(KEY_OPEN_VIDEO_CALL, false)
    }

    private const val KEY_ROOM_PLAY_ANIM_PRICE_LIMIT = "room_play_anim_price_limit"
    fun setRoomPlayAnimPriceLimit(limit: Int) {
        // Price limit for room animations; 0 when unset.
        KvStore.putInt(KEY_ROOM_PLAY_ANIM_PRICE_LIMIT, limit)
    }

    fun getRoomPlayAnimPriceLimit(): Int {
        return KvStore.getInt(KEY_ROOM_PLAY_ANIM_PRICE_LIMIT, 0)
    }

    private const val KEY_IS_SHOWED_ROOM_PK_EXPLANATION = "is_showed_room_pk_explanation"
    fun isRoomPkExplanationShowed(): Boolean {
        return KvStore.getBoolean(KEY_IS_SHOWED_ROOM_PK_EXPLANATION)
    }

    fun markRoomPkExplanationShowed() {
        // One-way: marks the PK explanation as shown.
        KvStore.putBoolean(KEY_IS_SHOWED_ROOM_PK_EXPLANATION, true)
    }


    private const val KEY_ROOM_ALIVE_TIME_LACK_OWNER = "room_alive_time_lack_owner"
    fun setRoomAliveTimeLackOwner(timeSpan: Int) {
        KvStore.putInt(KEY_ROOM_ALIVE_TIME_LACK_OWNER, timeSpan)
    }

    fun getRoomAliveTimeLackOwner(): Int {
        // Returns 5 when unset.
        return KvStore.getInt(KEY_ROOM_ALIVE_TIME_LACK_OWNER, 5)
    }

    private const val KEY_ROOM_CAMERA_USE_COMMUNITY_RULES = "room_camera_use_community_rules"

    fun isRoomCameraUseCommunityRules(): Boolean {
        return KvStore.getBoolean(KEY_ROOM_CAMERA_USE_COMMUNITY_RULES, false)
    }

    fun setRoomCameraUseCommunityRulesAccepted() {
        // Records acceptance by writing true; nothing here writes false, so acceptance persists.
        KvStore.putBoolean(KEY_ROOM_CAMERA_USE_COMMUNITY_RULES, true)
    }

    private const val KEY_ROOM_SCREEN_SHARE_USE_COMMUNITY_RULES = "room_screen_share_use_community_rules"

    fun isRoomScreenShareUseCommunityRules(): Boolean {
        return KvStore.getBoolean(KEY_ROOM_SCREEN_SHARE_USE_COMMUNITY_RULES, false)
    }

    fun setRoomScreenShareUseCommunityRulesAccepted() {
        // Same one-way acceptance as the camera rules, under the screen share key.
        KvStore.putBoolean(KEY_ROOM_SCREEN_SHARE_USE_COMMUNITY_RULES, true)
    }

    private const val KEY_ROOM_SCREEN_CAPTURE_VOLUME = "room_screen_capture_volume"

    fun setRoomScreenCaptureVolume(volume: Int) {
        KvStore.putInt(KEY_ROOM_SCREEN_CAPTURE_VOLUME, volume)
    }

    fun getRoomScreenCaptureVolume(): Int {
        // Screen capture volume; 50 when unset.
        return KvStore.getInt(KEY_ROOM_SCREEN_CAPTURE_VOLUME, 50)
    }

    private const val KEY_AGORA_AUDIO_PROFILE_DEFAULT = "agora_audio_profile_default"

    //音质设置
    fun setAgoraAudioProfileDefault(profile: Int) {
        // Audio profile number stored as given; 0 when unset.
        KvStore.putInt(KEY_AGORA_AUDIO_PROFILE_DEFAULT, profile)
    }

    fun getAgoraAudioProfileDefault(): Int {
        return KvStore.getInt(KEY_AGORA_AUDIO_PROFILE_DEFAULT, 0)
    }

    private const val KEY_AGORA_AUDIO_SCENARIO_DEFAULT = "agora_audio_scenario_default"

    //场景模式
    fun setAgoraAudioScenarioDefault(scenario: Int) {
        // Audio scenario number stored as given; 0 when unset.
        KvStore.putInt(KEY_AGORA_AUDIO_SCENARIO_DEFAULT, scenario)
    }

    fun getAgoraAudioScenarioDefault(): Int {
        return KvStore.getInt(KEY_AGORA_AUDIO_SCENARIO_DEFAULT, 0)
    }


    private const val KEY_ROOM_GIFT_SHOW_MAXIMUM_VALUE = "room_gift_show_maximum_value"

    fun setRoomGiftShowMaximumValue(value: Int) {
        // Gift show maximum, read back through roomGiftShowMaximumValue; 0 when unset.
        KvStore.putInt(KEY_ROOM_GIFT_SHOW_MAXIMUM_VALUE, value)
    }

    val roomGiftShowMaximumValue: Int
        get() = KvStore.getInt(KEY_ROOM_GIFT_SHOW_MAXIMUM_VALUE, 0)

    private const val KEY_ROOM_GIFT_SEND_INFO_SHOW_MINIMUM_VALUE = "room_gift_send_info_show_minimum_value"

    fun setRoomGiftSendInfoShowMinimumValue(value: Int) {
        // Minimum value for showing gift send info; 0 when unset.
        KvStore.putInt(KEY_ROOM_GIFT_SEND_INFO_SHOW_MINIMUM_VALUE, value)
    }

    val roomGiftSendInfoShowMinimumValue: Int
        get() = KvStore.getInt(KEY_ROOM_GIFT_SEND_INFO_SHOW_MINIMUM_VALUE, 0)

    private const val KEY_FIRST_OPEN_BARRAGE_MAIN_PAGE = "is_first_open_barrage"

    fun markFirstOpenBarrage() {
        // Stores true once; isFirstOpenBarrage reads with the one-argument getBoolean.
        KvStore.putBoolean(KEY_FIRST_OPEN_BARRAGE_MAIN_PAGE, true)
    }

    fun isFirstOpenBarrage(): Boolean {
        return KvStore.getBoolean(KEY_FIRST_OPEN_BARRAGE_MAIN_PAGE)
    }

    private const val KEY_ROOM_HOME_GUIDE_SHOW_VERSION = "room_home_guide_show_version"
    fun setRoomHomeGuideShowVersion(version: Int) {
        // Records the guide version the user has seen; shouldShowRoomHomeGuide compares against
        // it.
        KvStore.putInt(KEY_ROOM_HOME_GUIDE_SHOW_VERSION, version)
    }

    // 已展示过引导的版本号低于982时需要展示
    fun shouldShowRoomHomeGuide(): Boolean {
        // The unset default of 0 means a fresh install shows the guide. A stored 981 still shows
        // it; 982 or higher does not.
        return KvStore.getInt(KEY_ROOM_HOME_GUIDE_SHOW_VERSION, 0) < 982
    }

    private const val KEY_GIFT_WALL_RULE_URL = "gift_wall_rule_url"

    fun setPrinoLiaRuleUrl(url: String) {
        // The rule URL is written under the gift wall key; getPrinoLiaRuleUrl returns "" when
        // unset.
        KvStore.putString(KEY_GIFT_WALL_RULE_URL, url)
    }

    fun getPrinoLiaRuleUrl() = KvStore.getString(KEY_GIFT_WALL_RULE_URL, "")

    private const val APP_THIRD_GAME_INFO = "vip_privilege"
    /**
     * The constant's name differs from the key it holds, "vip_privilege"; the stored key is what
     * the getter reads.
     */
    fun setVipPrivilege(vipPrivilegeInfoStr: String) {
        KvStore.putString(APP_THIRD_GAME_INFO, vipPrivilegeInfoStr)
    }

    fun getVipPrivilege(): String {
        return KvStore.getString(APP_THIRD_GAME_INFO, "")
    }

    private const val KEY_VIP_PRIVILEGE_VIDEO_DURATION = "vip_privilege_video_duration"

    fun setVipPrivilegeVideoDuration(duration: Int) {
        // Video duration for the privilege; 0 when unset.
        KvStore.putInt(KEY_VIP_PRIVILEGE_VIDEO_DURATION, duration)
    }

    fun getVipPrivilegeVideoDuration(): Int {
        return KvStore.getInt(KEY_VIP_PRIVILEGE_VIDEO_DURATION, 0)
    }

    private const val KEY_SUPPORT_FORCE_STATIC_WEBP_FUNC = "support_force_static_webp_func"

    fun isSupportForceStaticWebpFunc(): Boolean {
        // Defaults to true, so forcing static WebP is supported unless false is stored.
        return KvStore.getBoolean(KEY_SUPPORT_FORCE_STATIC_WEBP_FUNC, true)
    }

    fun setSupportForceStaticWebpFunc(support: Boolean) {
        KvStore.putBoolean(KEY_SUPPORT_FORCE_STATIC_WEBP_FUNC, support)
    }


    private const val KEY_WALLET_PRIVILEGE_PAGE = "wallet_privilege_page"

    fun setWalletPrivilegePage(content: String) {
        // Privilege page content for the wallet, as a raw string.
        KvStore.putString(KEY_WALLET_PRIVILEGE_PAGE, content)
    }

    fun getWalletPrivilegePage(): String {
        return KvStore.getString(KEY_WALLET_PRIVILEGE_PAGE, "")
    }

    private const val KEY_FORBID_ROOM_VIDEO_CHANNELS = "forbid_room_video_channels"

    fun setForbidRoomVideoChannels(channelsStr: String?) {
        // Forbidden channels as one raw string; null is passed to putString unchanged.
        KvStore.putString(KEY_FORBID_ROOM_VIDEO_CHANNELS, channelsStr)
    }

    fun getForbidRoomVideoChannels(): String {
        return KvStore.getString(KEY_FORBID_ROOM_VIDEO_CHANNELS, "")
    }

    private const val KEY_INITIATIVE_CREATED_IM_TEMP_TOKEN = "is_initiative_created_im_temp_token"

    fun markInitiativeCreatedImTempToken() {
        // One-way flag for an IM temp token created on the app's own initiative.
        KvStore.putBoolean(KEY_INITIATIVE_CREATED_IM_TEMP_TOKEN, true)
    }

    fun isInitiativeCreatedImTempToken(): Boolean {
        return KvStore.getBoolean(KEY_INITIATIVE_CREATED_IM_TEMP_TOKEN)
    }

    private const val KEY_ENTER_ROOM_OFFICIAL_TIP = "enter_room_official_tip"

    fun setEnterRoomOfficialTip(content: String) {
        // Official tip shown on room entry; "" when unset.
        KvStore.putString(KEY_ENTER_ROOM_OFFICIAL_TIP, content)
    }

    fun getEnterRoomOfficialTip(): String {
        return KvStore.getString(KEY_ENTER_ROOM_OFFICIAL_TIP, "")
    }

    private const val KEY_GREET_LIMIT_CHARGE_VIP_GUIDE = "greet_limit_charge_vip_guide"

    fun setGreetLimitChargeVipGuide(content: String) {
        // Guide content for charging VIP when the greet limit is reached; "" when unset.
        KvStore.putString(KEY_GREET_LIMIT_CHARGE_VIP_GUIDE, content)
    }

    fun getGreetLimitChargeVipGuide(): String {
        return KvStore.getString(KEY_GREET_LIMIT_CHARGE_VIP_GUIDE, "")
    }

    private const val KEY_WEB_REDIRECT_INTERCEPT_ENABLE = "web_redirect_intercept_enable"

    fun setWebRedirectInterceptEnable(enableState: Boolean) {
        // Web redirect interception switch, off when unset. The whitelist and security page URL
        // below are stored separately.
        KvStore.putBoolean(KEY_WEB_REDIRECT_INTERCEPT_ENABLE, enableState)
    }

    fun getWebRedirectInterceptEnable(): Boolean {
        return KvStore.getBoolean(KEY_WEB_REDIRECT_INTERCEPT_ENABLE, false)
    }

    private const val KEY_WEB_REDIRECT_INTERCEPT_DOMAIN_WHITELIST = "web_redirect_intercept_domain_whitelist"

    fun setWebRedirectInterceptDomainWhitelist(whiteList: String?) {
        // Domain whitelist as one raw string; parsing is done by the caller.
        KvStore.putString(KEY_WEB_REDIRECT_INTERCEPT_DOMAIN_WHITELIST, whiteList)
    }

    fun getWebRedirectInterceptDomainWhitelist(): String {
        return KvStore.getString(KEY_WEB_REDIRECT_INTERCEPT_DOMAIN_WHITELIST, "")
    }

    private const val KEY_WEB_REDIRECT_INTERCEPT_SECURITY_PAGE_URL = "web_redirect_intercept_security_page_url"

    fun setWebRedirectInterceptSecurityPageUrl(pageUrl: String?) {
        // Security page URL for blocked redirects; "" when unset.
        KvStore.putString(KEY_WEB_REDIRECT_INTERCEPT_SECURITY_PAGE_URL, pageUrl)
    }

    fun getWebRedirectInterceptSecurityPageUrl(): String {
        return KvStore.getString(KEY_WEB_REDIRECT_INTERCEPT_SECURITY_PAGE_URL, "")
    }


    private const val KEY_ROOM_MINI_GAME_DELAY_START_DURATION = "room_mini_game_delay_start_duration"

    fun setRoomMiniGameDelayStartDuration(duration: Int) {
        // Delay before a mini game starts, stored as given; 0 when unset.
        KvStore.putInt(KEY_ROOM_MINI_GAME_DELAY_START_DURATION, duration)
    }

    fun getRoomMiniGameDelayStartDuration(): Int {
        return KvStore.getInt(KEY_ROOM_MINI_GAME_DELAY_START_DURATION, 0)
    }

    private const val KEY_WEB_HANDLE_BACK_GESTURE_SUPPORT = "web_handle_back_gesture_support"

    fun setWebHandleBackGestureSupport(support: Boolean) {
        // Whether web pages handle the back gesture; false when unset.
        KvStore.putBoolean(KEY_WEB_HANDLE_BACK_GESTURE_SUPPORT, support)
    }

    fun isWebHandleBackGestureSupport(): Boolean {
        return KvStore.getBoolean(KEY_WEB_HANDLE_BACK_GESTURE_SUPPORT, false)
    }

    private const val KEY_AUTO_TRANSLATE_OPEN_GUIDE_TIME_RECORD = "room_auto_translate_open_guide_time_record"
    fun setRoomAutoTranslateOpenGuideTimeRecord(sequences: String) {
        // Stored raw and parsed by getRoomAutoTranslateOpenGuideTimeRecord with the same comma and
        // toInt rules as the other time records.
        KvStore.putString(KEY_AUTO_TRANSLATE_OPEN_GUIDE_TIME_RECORD, sequences)
    }

    fun getRoomAutoTranslateOpenGuideTimeRecord(): MutableList<Int> {
        val sequences = KvStore.getString(KEY_AUTO_TRANSLATE_OPEN_GUIDE_TIME_RECORD)
        val renderTimeList = arrayListOf<Int>()
        if (sequences.isNotEmpty()) {
            sequences.split(",").forEach {
                // "1,4" gives [1, 4]; spaces, empty items or non-numbers make toInt throw out of
                // this method.
                renderTimeList.add(it.toInt())
            }
        }
        return renderTimeList
    }


    private const val KEY_ROOM_AUTO_TRANSLATE_GUIDE_LEAST_MEMBER_NUM = "room_auto_translate_guide_least_member_num"

    // 依照房间成员数量触发房间自动翻译引导
    fun setRoomAutoTranslateGuideLeastMemberNum(member_num: Int) {
        // Minimum member count stored as given.
        KvStore.putInt(KEY_ROOM_AUTO_TRANSLATE_GUIDE_LEAST_MEMBER_NUM, member_num)
    }

    fun getRoomAutoTranslateGuideLeastMemberNum(): Int {
        // Returns 10 when unset.
        return KvStore.getInt(KEY_ROOM_AUTO_TRANSLATE_GUIDE_LEAST_MEMBER_NUM, 10)
    }

    private const val KEY_ROOM_AUTO_TRANSLATE_GUIDE_LEAST_MSG_NUM = "room_auto_translate_guide_least_msg_num"

    // 依照房间消息数量触发房间自动翻译引导
    fun setRoomAutoTranslateGuideLeastMsgNum(least_msg_num: Int) {
        KvStore.putInt(KEY_ROOM_AUTO_TRANSLATE_GUIDE_LEAST_MSG_NUM, least_msg_num)
    }

    fun getRoomAutoTranslateGuideLeastMsgNum(): Int {
        // Returns 5 when unset.
        return KvStore.getInt(KEY_ROOM_AUTO_TRANSLATE_GUIDE_LEAST_MSG_NUM, 5)
    }

    private const val KEY_SUPPORT_CUSTOM_DNS_FIRST = "use_custom_dns_parse_first"

    fun setUseCustomDnsParseFirst(close: Boolean) {
        // The parameter is named close, but its value is stored as given, so passing true makes
        // isUseCustomDnsParseFirst return true.
        KvStore.putBoolean(KEY_SUPPORT_CUSTOM_DNS_FIRST, close)
    }

    fun isUseCustomDnsParseFirst(): Boolean {
        return KvStore.getBoolean(KEY_SUPPORT_CUSTOM_DNS_FIRST, false)
    }

    private const val KEY_HEART_RECORD_SECOND = "heart_record_second"
    fun setHeartRecordSecond(timeSpan: Int) {
        KvStore.putInt(KEY_HEART_RECORD_SECOND, timeSpan)
    }

    fun getHeartRecordSecond(): Int {
        // -1 when unset, which separates "not configured" from a real number of seconds.
        return KvStore.getInt(KEY_HEART_RECORD_SECOND, -1)
    }

    private const val KEY_INTERACT_ROOM_RECOMMEND_CONFIG = "interact_room_recommend_config"
    fun setInteractRoomRecommendConfig(interactRoomConfigJson: String?) {
        // Null is stored as "", so the getter cannot tell an explicit null from an empty config.
        KvStore.putString(KEY_INTERACT_ROOM_RECOMMEND_CONFIG, interactRoomConfigJson ?: "")
    }

    val interactRoomRecommendConfig: String
        get() = KvStore.getString(KEY_INTERACT_ROOM_RECOMMEND_CONFIG, "")

    private const val KEY_GIFT_WALL_FIX_AUTO_SIZE = "gift_wall_fix_auto_size"

    fun setPrinoLiaFixAutoSize(fixed: Boolean) {
        // Gift wall auto-size fix; false when unset.
        KvStore.putBoolean(KEY_GIFT_WALL_FIX_AUTO_SIZE, fixed)
    }

    fun isPrinoLiaFixAutoSize(): Boolean {
        return KvStore.getBoolean(KEY_GIFT_WALL_FIX_AUTO_SIZE, false)
    }

    private const val KEY_ADAPT_AUTO_SIZE_ON_ACTIVITY_RESUMED = "adapt_auto_size_on_activity_resumed"

    /**
     * 是否需要在页面 resumed 的时候设置 autosize
     */
    fun setAdaptAutoSizeOnActivityResumed(needSet: Boolean) {
        // Whether auto size is set again when an activity resumes; false when unset.
        KvStore.putBoolean(KEY_ADAPT_AUTO_SIZE_ON_ACTIVITY_RESUMED, needSet)
    }

    fun isAdaptAutoSizeOnActivityResumed(): Boolean {
        return KvStore.getBoolean(KEY_ADAPT_AUTO_SIZE_ON_ACTIVITY_RESUMED, false)
    }

    private const val KEY_TEST_ADMOB_UMP_MODE = "TEST_ADMOB_UMP_MODE"
    /**
     * Test mode for AdMob UMP, read and written through this property; 0 when unset.
     */
    var testAdmobUmpMode: Int
        get() {
            return KvStore.getInt(KEY_TEST_ADMOB_UMP_MODE, 0)
        }
        set(value) {
            KvStore.putInt(KEY_TEST_ADMOB_UMP_MODE, value)
        }

    private const val KEY_FLUTTER_SET_UP_ON_APP_START = "flutter_set_up_on_app_start"

    fun setFlutterSetUpOnAppStart(set: Boolean) {
        // Whether Flutter is set up at app start; false when unset.
        KvStore.putBoolean(KEY_FLUTTER_SET_UP_ON_APP_START, set)
    }

    fun isFlutterSetUpOnAppStart(): Boolean {
        return KvStore.getBoolean(KEY_FLUTTER_SET_UP_ON_APP_START, false)
    }

    private const val KEY_NEW_USER_JUDGE_TIME = "new_user_judge_time"
    fun setNewUserJudgeTime(time: Int) {
        KvStore.putInt(KEY_NEW_USER_JUDGE_TIME, time)
    }

    fun getNewUserJudgeTime(): Int {
        // Returns 7 when unset.
        return KvStore.getInt(KEY_NEW_USER_JUDGE_TIME, 7)
    }

    private const val KEY_ROOM_SEND_GIFT_SUPPORT_COUNT_CONFIG = "room_send_gift_support_count_config"
    fun setRoomSendGiftSupportCountConfig(config: String) {
        KvStore.putString(KEY_ROOM_SEND_GIFT_SUPPORT_COUNT_CONFIG, config)
    }

    fun getRoomSendGiftSupportCountConfig(): String {
        // Returns "1" when unset, so callers always get a non-empty config.
        return KvStore.getString(KEY_ROOM_SEND_GIFT_SUPPORT_COUNT_CONFIG, "1")
    }


    private const val KEY_BAN_NOTIFICATION_GUIDE_BY_MSG_TIME = "ban_notification_guide_by_msg_time"
    fun setBanNotificationGuideByMsgTime(time: Long) {
        // Per-identity time stored as given by the caller; 0 when unset.
        KvStore.putLong(UserInfoManager.getIdentity() + KEY_BAN_NOTIFICATION_GUIDE_BY_MSG_TIME, time)
    }

    fun getBanNotificationGuideByMsgTime(): Long {
        return KvStore.getLong(UserInfoManager.getIdentity() + KEY_BAN_NOTIFICATION_GUIDE_BY_MSG_TIME, 0)
    }

    private const val KEY_NEED_CHECK_EFFECTIVE_DURATION_ROOM_TOP_GIFT_NOTICE_PRICE = "need_check_effective_duration_room_top_gift_notice_price"

    fun setNeedCheckEffectiveDurationRoomTopGiftNoticePrice(price: Long) {
        // Price threshold for checking the top gift notice duration; 0 when unset.
        KvStore.putLong(KEY_NEED_CHECK_EFFECTIVE_DURATION_ROOM_TOP_GIFT_NOTICE_PRICE, price)
    }

    fun getNeedCheckEffectiveDurationRoomTopGiftNoticePrice(): Long {
        return KvStore.getLong(KEY_NEED_CHECK_EFFECTIVE_DURATION_ROOM_TOP_GIFT_NOTICE_PRICE, 0)
    }

    private const val KEY_SPLASH_AD_SHOW_COUNT = "splash_ad_show_count"

    val splashAdShowCount: Int
        get() = KvStore.getInt(KEY_SPLASH_AD_SHOW_COUNT, 0)

    /**
     * clean = true resets to 0; otherwise the stored count is read and one is added, so 4 becomes
     * 5. Reading and writing are separate calls.
     */
    fun updateSplashAdShowCount(clean: Boolean = false) {
        if (clean) {
            KvStore.putInt(KEY_SPLASH_AD_SHOW_COUNT, 0)
        } else {
            KvStore.putInt(KEY_SPLASH_AD_SHOW_COUNT, KvStore.getInt(KEY_SPLASH_AD_SHOW_COUNT, 0) + 1)
        }
    }

    private const val KEY_DAILY_SPLASH_AD_LOAD_TIMES = "daily_splash_ad_load_times"

    val dailySplashAdLoadTimes: Int
        get() = KvStore.getInt(KEY_DAILY_SPLASH_AD_LOAD_TIMES, 0)

    /**
     * Same increment-or-reset rule as the show count. Despite the "daily" name, nothing here
     * resets it by date; the reset happens only when a caller passes clean = true.
     */
    fun updateDailySplashAdLoadTimes(clean: Boolean = false) {
        if (clean) {
            KvStore.putInt(KEY_DAILY_SPLASH_AD_LOAD_TIMES, 0)
        } else {
            KvStore.putInt(KEY_DAILY_SPLASH_AD_LOAD_TIMES, KvStore.getInt(KEY_DAILY_SPLASH_AD_LOAD_TIMES, 0) + 1)
        }
    }

    private const val KEY_LAST_SPLASH_AD_LOAD_TIME = "last_splash_ad_load_time"

    val lastSplashAdLoadTime: Long
        get() = KvStore.getLong(KEY_LAST_SPLASH_AD_LOAD_TIME, 0L)

    /**
     * clean = true writes 0; otherwise server time is written. A stored 0 therefore means "never
     * loaded or cleared".
     */
    fun setLastSplashAdLoadTime(clean: Boolean = false) {
        if (clean) {
            KvStore.putLong(KEY_LAST_SPLASH_AD_LOAD_TIME, 0)
        } else {
            KvStore.putLong(KEY_LAST_SPLASH_AD_LOAD_TIME, TimeFormatHelper.getServerTimeMillis())
        }
    }

    private const val KEY_LAST_SHOW_SPLASH_AD_TIME = "last_show_splash_ad_time"

    val lastShowSplashAdTime: Long
        get() = KvStore.getLong(KEY_LAST_SHOW_SPLASH_AD_TIME, 0L)

    /**
     * Same rule as the load time: 0 on clean, otherwise server time.
     */
    fun setLastShowSplashAdTime(clean: Boolean = false) {
        if (clean) {
            KvStore.putLong(KEY_LAST_SHOW_SPLASH_AD_TIME, 0)
        } else {
            KvStore.putLong(KEY_LAST_SHOW_SPLASH_AD_TIME, TimeFormatHelper.getServerTimeMillis())
        }
    }

    private const val KEY_LAST_SHOW_HOME_DIALOG_TIME = "last_show_home_dialog_time"

    fun setHomeDialogLastShowTime() {
        // Uses the device clock rather than server time; clearHomeDialogHistory removes this key.
        KvStore.putLong(KEY_LAST_SHOW_HOME_DIALOG_TIME, System.currentTimeMillis())
    }

    private const val KEY_ROOM_TOP_GIFT_NOTICE_EFFECTIVE_DURATION = "room_top_gift_notice_effective_duration"
    fun setRoomTopGiftNoticeEffectiveDuration(duration: Int) {
        KvStore.putInt(KEY_ROOM_TOP_GIFT_NOTICE_EFFECTIVE_DURATION, duration)
    }

    fun getRoomTopGiftNoticeEffectiveDuration(): Int {
        // Returns Int.MAX_VALUE when unset. Adding any positive Int to it wraps to a negative
        // number.
        return KvStore.getInt(KEY_ROOM_TOP_GIFT_NOTICE_EFFECTIVE_DURATION, Int.MAX_VALUE)
    }

    private const val KEY_SEARCH_HISTORY = "search_history"

    fun setSearchHistory(content: String?) {
        // Search history as one raw string; null is passed to putString unchanged.
        KvStore.putString(KEY_SEARCH_HISTORY, content)
    }

    fun getSearchHistory(): String {
        return KvStore.getString(KEY_SEARCH_HISTORY, "")
    }


    private const val KEY_GAMING_NOBLE_PRIVILEGE = "gaming_noble_privilege"
    fun setGamingNoblePrivilege(noblePrivilege: AppConfigGameNoblePrivilege?) {
        // Null removes the key and returns early, so putObject is never called with null.
        if (noblePrivilege == null) {
            KvStore.remove(KEY_GAMING_NOBLE_PRIVILEGE)
            return
        }
        KvStore.putObject(KEY_GAMING_NOBLE_PRIVILEGE, noblePrivilege)
    }

    fun getGamingNoblePrivilege(): AppConfigGameNoblePrivilege? {
        // Reads the stored object back as the given class; callers must handle a null result.
        return KvStore.getObject(KEY_GAMING_NOBLE_PRIVILEGE, AppConfigGameNoblePrivilege::class.java)
    }

    private const val KEY_ROOM_RANKING_ENERGY_HOLDING_DURATION = "room_ranking_energy_holding_duration"

    fun setRoomRankingEnergyHoldingDuration(duration: Int) {
        KvStore.putInt(KEY_ROOM_RANKING_ENERGY_HOLDING_DURATION, duration)
    }

    fun getRoomRankingEnergyHoldingDuration(): Int {
        // Returns 5 when unset.
        return KvStore.getInt(KEY_ROOM_RANKING_ENERGY_HOLDING_DURATION, 5)
    }

    private const val KEY_NOBLE_CUSTOM_SERVICE_AVAILABLE_NOBLE_LEVEL = "noble_custom_service_available_noble_level"
    fun setNobleCustomServiceAvailableNobleLevel(noble_level: Int) {
        KvStore.putInt(KEY_NOBLE_CUSTOM_SERVICE_AVAILABLE_NOBLE_LEVEL, noble_level)
    }

    fun getNobleCustomServiceAvailableNobleLevel(): Int {
        // Lowest noble level for the service; 1 when unset.
        return KvStore.getInt(KEY_NOBLE_CUSTOM_SERVICE_AVAILABLE_NOBLE_LEVEL, 1)
    }

    // 语言码"in"(印尼语)对应的存储后缀为"id"，不支持的语言不保存
    fun setNobleCustomServiceUnavailableTip(inAppLocalLangType: String, tip: String) {
        // Each supported code maps to its own key, and "in" maps to the suffix "_id". Any other
        // code gives null, and the run block then skips the write, so the tip is dropped.
        when (inAppLocalLangType) {
            "en" -> "noble_custom_service_unavailable_tip_en"
            "in" -> "noble_custom_service_unavailable_tip_id"
            "es" -> "noble_custom_service_unavailable_tip_es"
            "th" -> "noble_custom_service_unavailable_tip_th"
            "ko" -> "noble_custom_service_unavailable_tip_ko"
            "vi" -> "noble_custom_service_unavailable_tip_vi"
            "ja" -> "noble_custom_service_unavailable_tip_ja"
            "zh" -> "noble_custom_service_unavailable_tip_zh"
            "ar" -> "noble_custom_service_unavailable_tip_ar"
            else -> null
        }.run {
            // let runs only for a non-null key.
            this?.let {
                KvStore.putString(it, tip)
            }
        }
    }

    // 不支持的语言或当前语言未配置提示时，使用英文提示
    fun getNobleCustomServiceUnavailableTip(inAppLocalLangType: String): String {
        // Must list the same languages as the setter. An unsupported code such as "fr" reads the
        // English key, and "in" reads "noble_custom_service_unavailable_tip_id".
        return when (inAppLocalLangType) {
            "en" -> "noble_custom_service_unavailable_tip_en"
            "in" -> "noble_custom_service_unavailable_tip_id"
            "es" -> "noble_custom_service_unavailable_tip_es"
            "th" -> "noble_custom_service_unavailable_tip_th"
            "ko" -> "noble_custom_service_unavailable_tip_ko"
            "vi" -> "noble_custom_service_unavailable_tip_vi"
            "ja" -> "noble_custom_service_unavailable_tip_ja"
            "zh" -> "noble_custom_service_unavailable_tip_zh"
            "ar" -> "noble_custom_service_unavailable_tip_ar"
            else -> "noble_custom_service_unavailable_tip_en"
        }.run {
            // If the language's tip is empty or null, the English tip is read instead. A missing
            // English tip yields KvStore's default for getString.
            KvStore.getString(this) ?. takeIf { it.isNotEmpty() } ?: KvStore.getString("noble_custom_service_unavailable_tip_en")
        }
    }


    private const val KEY_CHARGED_VIP = "charged_vip"
    fun setChargedVip(charged: Boolean) {
        KvStore.putBoolean(KEY_CHARGED_VIP, charged)
    }

    fun isChargedVip(): Boolean {
        // Defaults to true, so a fresh install counts as already charged for VIP.
        return KvStore.getBoolean(KEY_CHARGED_VIP, true)
    }

    private const val KEY_CHARGED_YEE_COIN = "charged_yee_coin"
    fun setChargedYeeCoin(charged: Boolean) {
        KvStore.putBoolean(KEY_CHARGED_YEE_COIN, charged)
    }

    fun isChargedYeeCoin(): Boolean {
        // Defaults to true, as for the VIP charge flag.
        return KvStore.getBoolean(KEY_CHARGED_YEE_COIN, true)
    }

    private const val KEY_IS_CURRENT_USER_IN_MOMENT_WHITE_LIST = "current_user_in_moment_white_list"

    fun setCurrentUserInMomentWhiteList(state: Boolean) {
        // Whether the current user is in the moment whitelist; false when unset, and the key is
        // not scoped by identity.
        KvStore.putBoolean(KEY_IS_CURRENT_USER_IN_MOMENT_WHITE_LIST, state)
    }

    fun isCurrentUserInMomentWhiteList(): Boolean {
        return KvStore.getBoolean(KEY_IS_CURRENT_USER_IN_MOMENT_WHITE_LIST, false)
    }


    fun setPublishMomentDraft(momentDraftJson: String?) {
        // The draft key is an inline literal here and in getPublishMomentDraft, so both must
        // match.
        KvStore.putString("publish_moment_draft_V2", momentDraftJson)
    }

    fun getPublishMomentDraft(): String? {
        return KvStore.getString("publish_moment_draft_V2")
    }

    fun clearPublishMomentDraft() {
        // Clearing passes null through setPublishMomentDraft; clearUserData relies on this.
        setPublishMomentDraft(null)
    }

    private const val KEY_VIP_CHARGE_TERM_AGREED = "vip_charge_term_agreed"

    fun setVipChargeTermAgreed(agreed: Boolean) {
        // Agreement to the VIP charge terms; false until agreed.
        KvStore.putBoolean(KEY_VIP_CHARGE_TERM_AGREED, agreed)
    }

    fun isVipChargeTermAgreed(): Boolean {
        return KvStore.getBoolean(KEY_VIP_CHARGE_TERM_AGREED, false)
    }

    private const val KEY_YEE_COIN_CHARGE_TERM_AGREED = "yee_coin_charge_term_agreed"

    fun setYeeCoinChargeTermAgreed(agreed: Boolean) {
        // Agreement to the coin charge terms; false until agreed.
        KvStore.putBoolean(KEY_YEE_COIN_CHARGE_TERM_AGREED, agreed)
    }

    fun isYeeCoinChargeTermAgreed(): Boolean {
        return KvStore.getBoolean(KEY_YEE_COIN_CHARGE_TERM_AGREED, false)
    }

    private const val KEY_YEE_COIN_PAY_METHOD = "yee_coin_pay_method"
    /**
     * Stored as a comma-separated string and split by getYeeCoinPayMethods.
     */
    fun setYeeCoinPayMethod(methods: String) {
        KvStore.putString(KEY_YEE_COIN_PAY_METHOD, methods)
    }

    fun getYeeCoinPayMethods(): List<String> {
        val methods = KvStore.getString(KEY_YEE_COIN_PAY_METHOD)
        return if (methods.isNullOrEmpty()) {
            // Empty gives ["1", "2"]; otherwise split keeps empty pieces, so "2," gives ["2", ""].
            arrayListOf("1", "2")
        } else {
            try {
                methods.split(",").toList()
            } catch (e: Exception) {
                arrayListOf("1", "2")
            }
        }

    }


    private const val KEY_AGREED_USE_TERM_USING_APP = "agreed_use_term"
    fun getAgreedUseTerm(): Boolean {
        // One-argument getBoolean; setAgreedUseTerm only ever writes true.
        return KvStore.getBoolean(KEY_AGREED_USE_TERM_USING_APP)
    }

    fun setAgreedUseTerm() {
        KvStore.putBoolean(KEY_AGREED_USE_TERM_USING_APP, true)
    }


    private const val KEY_SHOWED_INVITE_INTERACT_GUIDE = "showed_invite_interact_guide"
    fun shouldShowInviteInteractGuide(): Boolean {
        // Negated read: true until markShowedInviteInteractGuide stores true.
        return !KvStore.getBoolean(KEY_SHOWED_INVITE_INTERACT_GUIDE)
    }

    fun markShowedInviteInteractGuide() {
        KvStore.putBoolean(KEY_SHOWED_INVITE_INTERACT_GUIDE, true)
    }


    private const val KEY_SHOWED_HANDLE_INTERACT_APPLY_GUIDE = "showed_handle_interact_apply_guide"
    fun shouldShowHandleInteractApplyGuide(): Boolean {
        // Negated read, same pattern as the invite guide.
        return !KvStore.getBoolean(KEY_SHOWED_HANDLE_INTERACT_APPLY_GUIDE)
    }

    fun markShowedHandleInteractApplyGuide() {
        KvStore.putBoolean(KEY_SHOWED_HANDLE_INTERACT_APPLY_GUIDE, true)
    }


    private const val KEY_VISITOR_AD_GET_REWARD_COUNT = "visitor_ad_get_reward_count"
    fun getVisitorAdGetRewardCount(): Int {
        // Per-user key from getUserScopedKey, so each signed-in identity has its own count; 0 when
        // unset.
        return KvStore.getInt(getUserScopedKey(KEY_VISITOR_AD_GET_REWARD_COUNT), 0)
    }

    fun setVisitorAdGetRewardCount(count: Int) {
        return KvStore.putInt(getUserScopedKey(KEY_VISITOR_AD_GET_REWARD_COUNT), count)
    }


    private const val KEY_VISITOR_AD_TODAY_LOAD_COUNT = "visitor_ad_today_load_count"
    fun getVisitorAdTodayLoadCount(): Int {
        // Per-user load count for today. Nothing here resets it by date, so the caller writes 0
        // when a new day starts.
        return KvStore.getInt(getUserScopedKey(KEY_VISITOR_AD_TODAY_LOAD_COUNT), 0)
    }

    fun setVisitorAdTodayLoadCount(count: Int) {
        return KvStore.putInt(getUserScopedKey(KEY_VISITOR_AD_TODAY_LOAD_COUNT), count)
    }

    private const val KEY_VISITOR_AD_TODAY_PLAY_COUNT = "visitor_ad_today_play_count"
    fun getVisitorAdTodayPlayCount(): Int {
        // Per-user play count; 0 when unset.
        return KvStore.getInt(getUserScopedKey(KEY_VISITOR_AD_TODAY_PLAY_COUNT), 0)
    }

    fun setVisitorAdTodayPlayCount(count: Int) {
        return KvStore.putInt(getUserScopedKey(KEY_VISITOR_AD_TODAY_PLAY_COUNT), count)
    }

    private const val KEY_VISITOR_AD_LAST_LOAD_TIME = "visitor_ad_last_load_time"
    fun getVisitorAdLastLoadTime(): Long {
        return KvStore.getLong(getUserScopedKey(KEY_VISITOR_AD_LAST_LOAD_TIME), 0L)
    }

    /**
     * The default argument is evaluated on each call, so calling with no argument stamps the
     * current server time.
     */
    fun setVisitorAdLastLoadTime(timeStamp: Long = TimeFormatHelper.getServerTimeMillis()) {
        KvStore.putLong(getUserScopedKey(KEY_VISITOR_AD_LAST_LOAD_TIME), timeStamp)
    }

    private const val KEY_VISITOR_AD_LAST_PLAY_TIME = "visitor_ad_last_play_time"
    fun getVisitorAdLastPlayTime(): Long {
        // Per-user last play time; 0 when unset.
        return KvStore.getLong(getUserScopedKey(KEY_VISITOR_AD_LAST_PLAY_TIME), 0L)
    }

    fun setVisitorAdLastPlayTime(timeStamp: Long = TimeFormatHelper.getServerTimeMillis()) {
        KvStore.putLong(getUserScopedKey(KEY_VISITOR_AD_LAST_PLAY_TIME), timeStamp)
    }

    private const val KEY_VISITOR_AD_LAST_GET_REWARD_TIME = "visitor_ad_last_get_reward_time"
    fun getVisitorAdLastGetRewardTime(): Long {
        // Per-user last reward time; 0 when unset.
        return KvStore.getLong(getUserScopedKey(KEY_VISITOR_AD_LAST_GET_REWARD_TIME), 0L)
    }

    fun setVisitorAdLastGetRewardTime(timeStamp: Long = TimeFormatHelper.getServerTimeMillis()) {
        KvStore.putLong(getUserScopedKey(KEY_VISITOR_AD_LAST_GET_REWARD_TIME), timeStamp)
    }

    private const val KEY_TODAY_ACTIVE_REPORT_TIME = "today_active_report_time"
    fun setTodayActiveReportTime(time: Long) {
        // Per-user time of the active report, stored as given.
        KvStore.putLong(getUserScopedKey(KEY_TODAY_ACTIVE_REPORT_TIME), time)
    }

    fun getTodayActiveReportTime(): Long {
        return KvStore.getLong(getUserScopedKey(KEY_TODAY_ACTIVE_REPORT_TIME), 0L)
    }


    //多账号数据隔离 替换全局数据到当前登录用户可操作数据
    fun getUserScopedKey(spRawKey: String): String {
        // Identity and raw key are joined with no separator: identity "1001" and
        // "visitor_ad_today_load_count" give "1001visitor_ad_today_load_count". This matches the
        // inline identity prefix used by the notification and message-time keys above.
        return "${UserInfoManager.getIdentity()}$spRawKey"
    }

    private const val KEY_GLOBAL_RELATION_TITLE_DESC = "relation_title_desc"
    /**
     * Relation title description, global rather than per user.
     */
    fun setRelationTitleDesc(descStr: String) {
        KvStore.putString(KEY_GLOBAL_RELATION_TITLE_DESC, descStr)
    }

    fun getRelationTitleDesc(): String {
        return KvStore.getString(KEY_GLOBAL_RELATION_TITLE_DESC, "")
    }

    private const val KEY_SHOW_CHAT_CALL_ENTRANCE = "show_chat_call_entrance"
    /**
     * Chat call entrance switch; false when unset.
     */
    fun setShowChatCallEntrance(show: Boolean) {
        KvStore.putBoolean(KEY_SHOW_CHAT_CALL_ENTRANCE, show)
    }

    fun isShowChatCallEntrance(): Boolean {
        return KvStore.getBoolean(KEY_SHOW_CHAT_CALL_ENTRANCE, false)
    }

    private const val KEY_STR_USER_INFO = "str_user_info"

    /**
     * Serialized user info as a JSON string; "" when none.
     */
    fun getStrUserInfo(): String {
        return KvStore.getString(KEY_STR_USER_INFO, "")
    }

    fun setStrUserInfo(strUserInfoJson: String) {
        KvStore.putString(KEY_STR_USER_INFO, strUserInfoJson)
    }

    private const val KEY_STR_LOCAL_USER_INFO = "str_local_user_info"

    /**
     * The local user info JSON under its own key, independent of str_user_info.
     */
    fun getStrLocalUserInfo(): String {
        return KvStore.getString(KEY_STR_LOCAL_USER_INFO, "")
    }

    fun setStrLocalUserInfo(strUserInfoJson: String) {
        KvStore.putString(KEY_STR_LOCAL_USER_INFO, strUserInfoJson)
    }

    private const val IS_REQ_LOCATION_PERMISSION = "req_location_permission"
    fun markReqLocationPermission() {
        // One-way flag; isReqLocationPermission reads with the one-argument getBoolean.
        KvStore.putBoolean(IS_REQ_LOCATION_PERMISSION, true)
    }

    fun isReqLocationPermission(): Boolean {
        return KvStore.getBoolean(IS_REQ_LOCATION_PERMISSION)
    }

    fun setFlutterUninstallDelayCheckTime(time: Int) {
        // Inline literal key, repeated in the getter below; 0 when unset.
        return KvStore.putInt("flutter_uninstall_delay_check_time", time)
    }

    fun getFlutterUninstallDelayCheckTime(): Int {
        return KvStore.getInt("flutter_uninstall_delay_check_time", 0)
    }

    /**
     * Clears the in-memory teen flag first, then the stored flag, which also zeroes the day's teen
     * time. It then clears the draft and removes three keys by name. The third name equals
     * HOMEPAGE_GIFT_WALL_READ_GIFTS, so renaming that constant needs the same change here.
     * Per-user scoped keys are left as they are.
     */
    fun clearUserData() {
        AppMemoryCache.setInTeenMode(false)
        setTeenModeEnabled(false)
        clearPublishMomentDraft()
        KvStore.remove("access_token")
        KvStore.remove("translate_lang_config")
        KvStore.remove("homepage_gift_wall_read_gift_info")
    }

    private const val HOMEPAGE_GIFT_WALL_READ_GIFTS = "homepage_gift_wall_read_gift_info"

    /**
     * 首页礼物墙已读礼物信息，退出登录时清除
     */
    fun getHomepagePrinoLiaReadGiftInfo(): HomepagePrinoLiaReadGiftInfo? {
        // Read-gift info for the homepage gift wall; null handling is up to the caller.
        return KvStore.getObject(HOMEPAGE_GIFT_WALL_READ_GIFTS, HomepagePrinoLiaReadGiftInfo::class.java)
    }

    fun setHomepagePrinoLiaReadGiftInfo(readGiftInfo: HomepagePrinoLiaReadGiftInfo) {
        // Overwrites the whole stored object; clearUserData removes it.
        return KvStore.putObject(HOMEPAGE_GIFT_WALL_READ_GIFTS, readGiftInfo)
    }

    private const val NEED_CHECK_GIFT_CREATE_TIME = "homepage_gift_wall_need_check_gift_create_time"

    /**
     * 首页礼物墙需要检查的礼物创建时间（秒级时间戳）
     */
    fun getHomepagePrinoLiaNeedCheckGiftCreateTime(): Long {
        // Returns a built-in default when nothing is stored; per the KDoc above, the value is a
        // timestamp in seconds.
        return KvStore.getLong(NEED_CHECK_GIFT_CREATE_TIME, 1757001600)
    }

    fun setHomepagePrinoLiaNeedCheckGiftCreateTime(createTime: Long) {
        return KvStore.putLong(NEED_CHECK_GIFT_CREATE_TIME, createTime)
    }

    /**
     * 服务被系统重启后是否重新启动
     */
    private const val KEY_SERVICE_START_NOT_STICKY = "service_start_not_sticky"
    /**
     * Stored as given; false when unset.
     */
    fun setServiceStartNotSticky(notStick: Boolean) {
        KvStore.putBoolean(KEY_SERVICE_START_NOT_STICKY, notStick)
    }

    fun isServiceStartNotSticky(): Boolean {
        return KvStore.getBoolean(KEY_SERVICE_START_NOT_STICKY, false)
    }

    private const val KEY_CREATE_ROOM_HISTORY_TOPIC = "create_room_history_topic"
    fun setCreateRoomHistoryTopic(topic: String?) {
        // A non-null topic is stored, and null removes the key so the getter sees nothing stored.
        topic?.run {
            KvStore.putString(KEY_CREATE_ROOM_HISTORY_TOPIC, this)
        } ?: run {
            KvStore.remove(KEY_CREATE_ROOM_HISTORY_TOPIC)
        }
    }

    fun getCreateRoomHistoryTopic(): String {
        return KvStore.getString(KEY_CREATE_ROOM_HISTORY_TOPIC)
    }

    private const val KEY_CREATE_ROOM_HISTORY_TAG = "create_room_history_tag"
    fun setCreateRoomHistoryTag(tagJson: String?) {
        // Same store-or-remove rule for the tag JSON.
        tagJson?.run {
            KvStore.putString(KEY_CREATE_ROOM_HISTORY_TAG, this)
        } ?: run {
            KvStore.remove(KEY_CREATE_ROOM_HISTORY_TAG)
        }
    }

    fun getCreateRoomHistoryTag(): String {
        return KvStore.getString(KEY_CREATE_ROOM_HISTORY_TAG)
    }

    private const val KEY_CREATE_ROOM_HISTORY_TAG_ID = "create_room_history_tag_id"
    fun setCreateRoomHistoryTagId(tagId: Int?) {
        // A null tag id removes the key, and getCreateRoomHistoryTagId then returns -1.
        tagId?.run {
            KvStore.putInt(KEY_CREATE_ROOM_HISTORY_TAG_ID, this)
        } ?: run {
            KvStore.remove(KEY_CREATE_ROOM_HISTORY_TAG_ID)
        }
    }

    fun getCreateRoomHistoryTagId(): Int {
        // -1 when no tag id is stored.
        return KvStore.getInt(KEY_CREATE_ROOM_HISTORY_TAG_ID, -1)
    }


    private const val KEY_CREATE_ROOM_HISTORY_TYPE_ID = "create_room_history_type_id"
    fun setCreateRoomHistoryTypeId(typeId: Int?) {
        // Same store-or-remove rule; the getter returns -1 after removal.
        typeId?.run {
            KvStore.putInt(KEY_CREATE_ROOM_HISTORY_TYPE_ID, this)
        } ?: run {
            KvStore.remove(KEY_CREATE_ROOM_HISTORY_TYPE_ID)
        }
    }

    fun getCreateRoomHistoryTypeId(): Int {
        return KvStore.getInt(KEY_CREATE_ROOM_HISTORY_TYPE_ID, -1)
    }

    private const val KEY_MYSTIC_SHOW_TIMES = "mystic_show_times"

    fun markMyVipRefreshData(valueBean: MysticShowTimesInfo) {
        // Stores the whole MysticShowTimesInfo object under the mystic show times key.
        KvStore.putObject(KEY_MYSTIC_SHOW_TIMES, valueBean)
    }

    fun getMyVipRefreshData(): MysticShowTimesInfo? {
        // Returns the stored object as MysticShowTimesInfo; callers must handle null.
        return KvStore.getObject(KEY_MYSTIC_SHOW_TIMES, MysticShowTimesInfo::class.java)
    }

    private const val KEY_CHANNEL = "channel"

    // 未保存渠道时使用当前安装包的渠道
    fun getChannel(): String {
        // Until saveChannel runs, every read reflects ChannelUtils.getChannelName() for the installed
        // package. Once saved, the stored channel is returned even if the package channel later
        // differs.
        return KvStore.getString(KEY_CHANNEL, ChannelUtils.getChannelName())
    }

    fun saveChannel() {
        // Stores the installed package's channel, which fixes what getChannel returns from then
        // on.
        KvStore.putString(KEY_CHANNEL, ChannelUtils.getChannelName())
    }

    fun isGoogleChannel(): Boolean {
        // TextUtils.equals is an exact, case-sensitive comparison, so only "google" matches.
        return TextUtils.equals(getChannel(), "google")
    }

    fun isHuaweiChannel(): Boolean {
        // Exact match on "huawei", with the same rules.
        return TextUtils.equals(getChannel(), "huawei")
    }

    private const val KEY_SP_QUEUED_WORK_HOOK_DISABLED = "sp_queued_work_hook_disabled"

    fun setSpQueuedWorkHookDisabled(disabled: Boolean) {
        // Disables the SharedPreferences queued-work hook when true; false when unset.
        KvStore.putBoolean(KEY_SP_QUEUED_WORK_HOOK_DISABLED, disabled)
    }

    fun isSpQueuedWorkHookDisabled(): Boolean {
        return KvStore.getBoolean(KEY_SP_QUEUED_WORK_HOOK_DISABLED, false)
    }

    private const val KEY_SPLASH_PAGE_TIMEOUT_CANCEL_ON_AD_SHOW = "splash_page_timeout_cancel_on_ad_show"

    fun setSplashPageTimeoutCancelOnAdShow(enabled: Boolean) {
        // Cancels the splash timeout when an ad shows, if true; false when unset.
        KvStore.putBoolean(KEY_SPLASH_PAGE_TIMEOUT_CANCEL_ON_AD_SHOW, enabled)
    }

    fun isSplashPageTimeoutCancelOnAdShow(): Boolean {
        return KvStore.getBoolean(KEY_SPLASH_PAGE_TIMEOUT_CANCEL_ON_AD_SHOW, false)
    }

    private const val KEY_SETTING_ENTRANCE_FEATURE_REMIND_TASK_ID = "setting_entrance_feature_remind_task_id"

    fun setSettingEntranceFeatureRemindTaskIds(ids: Set<String>) {
        // Replaces the whole stored set of entrance task ids.
        KvStore.putStringSet(KEY_SETTING_ENTRANCE_FEATURE_REMIND_TASK_ID, ids)
    }

    fun getSettingEntranceFeatureRemindTaskIds(): Set<String> {
        return KvStore.getStringSet(KEY_SETTING_ENTRANCE_FEATURE_REMIND_TASK_ID) ?: emptySet()
    }

    private const val KEY_SETTING_PAGE_FEATURE_REMIND_TASK_ID = "setting_page_feature_remind_task_id"

    fun getSettingPageFeatureRemindTaskIds(): Set<String> {
        // A missing set becomes emptySet().
        return KvStore.getStringSet(KEY_SETTING_PAGE_FEATURE_REMIND_TASK_ID) ?: emptySet()
    }

    // 在已保存的任务id集合中追加一个id
    fun addSettingPageFeatureRemindTaskId(id: String) {
        // A missing set starts as a new mutable set.
        val set: MutableSet<String> = KvStore.getStringSet(KEY_SETTING_PAGE_FEATURE_REMIND_TASK_ID) ?: mutableSetOf()
        // A duplicate id leaves the set unchanged, but the set is still written back.
        set.add(id)
        KvStore.putStringSet(KEY_SETTING_PAGE_FEATURE_REMIND_TASK_ID, set)
    }

    private const val KEY_SHOW_NEED_VIP_OR_NOBLE_TO_LOAD_MINI_GAME_DIALOG_TIME = "show_need_vip_or_noble_to_load_mini_game_dialog_time"

    fun setShowNeedVipOrNobleToLoadMiniGameDialogTime(time: Long) {
        // Time of the mini game VIP/noble dialog, stored as given; 0 when unset.
        KvStore.putLong(KEY_SHOW_NEED_VIP_OR_NOBLE_TO_LOAD_MINI_GAME_DIALOG_TIME, time)
    }

    fun getShowNeedVipOrNobleToLoadMiniGameDialogTime(): Long {
        return KvStore.getLong(KEY_SHOW_NEED_VIP_OR_NOBLE_TO_LOAD_MINI_GAME_DIALOG_TIME, 0L)
    }

    private const val KEY_PUT_SHOW_CONFIRM_DIALOG_GIFT_TOTAL_NUM = "put_show_confirm_dialog_gift_total_num"

    fun setPutShowConfirmDialogGiftTotalNum(totalNum: Int) {
        KvStore.putInt(KEY_PUT_SHOW_CONFIRM_DIALOG_GIFT_TOTAL_NUM, totalNum)
    }

    fun getPutShowConfirmDialogGiftTotalNum(): Int {
        // Returns 100000 when unset.
        return KvStore.getInt(KEY_PUT_SHOW_CONFIRM_DIALOG_GIFT_TOTAL_NUM, 100000)
    }

    private const val KEY_NEVER_NOT_SHOW_CONFIRM_DIALOG = "never_not_show_confirm_dialog"

    fun setNeverNotShowConfirmDialog(notShow: Boolean) {
        // Stored as given; false when unset.
        KvStore.putBoolean(KEY_NEVER_NOT_SHOW_CONFIRM_DIALOG, notShow)
    }

    fun isNeverNotShowConfirmDialog(): Boolean {
        return KvStore.getBoolean(KEY_NEVER_NOT_SHOW_CONFIRM_DIALOG, false)
    }

    private const val KEY_SVGA_MEMORY_PROMOTE = "svga_memory_promote"

    fun setSvgaMemoryPromote(open: Boolean) {
        // Memory promotion for SVGA; false when unset.
        KvStore.putBoolean(KEY_SVGA_MEMORY_PROMOTE, open)
    }

    fun isSvgaMemoryPromote(): Boolean {
        return KvStore.getBoolean(KEY_SVGA_MEMORY_PROMOTE, false)
    }

    private const val KEY_TOTAL_MEMORY = "total_memory"

    fun setTotalMemory(totalMemory: Long) {
        // Total memory value stored as given; 0 when unset.
        KvStore.putLong(KEY_TOTAL_MEMORY, totalMemory)
    }

    fun getTotalMemory(): Long {
        return KvStore.getLong(KEY_TOTAL_MEMORY, 0L)
    }

    private const val KEY_ROOM_SCREEN_SHARE_AVAILABLE = "ROOM_SCREEN_SHARE_AVAILABLE"

    fun setRoomScreenShareAvailable(available: Boolean) {
        // The getter reads with the one-argument getBoolean, so an unset value is KvStore's
        // default.
        KvStore.putBoolean(KEY_ROOM_SCREEN_SHARE_AVAILABLE, available)
    }

    fun isRoomScreenShareAvailable(): Boolean {
        return KvStore.getBoolean(KEY_ROOM_SCREEN_SHARE_AVAILABLE)
    }

    private const val KEY_CURRENT_APP_LOCAL = "current_app_local"

    fun setCurrentAppLocal(local: String) {
        // The current app locale string; the one-argument getString supplies the unset value.
        KvStore.putString(KEY_CURRENT_APP_LOCAL, local)
    }

    fun getCurrentAppLocal(): String {
        return KvStore.getString(KEY_CURRENT_APP_LOCAL)
    }

    private const val KEY_CLEAN_NET_CONNECTION_POOL_IN_LAUNCH = "clean_net_connection_pool_in_launch"

    fun setCleanNetConnectionPoolInLaunch(clean: Boolean) {
        // Whether the connection pool is cleaned at launch; false when unset.
        KvStore.putBoolean(KEY_CLEAN_NET_CONNECTION_POOL_IN_LAUNCH, clean)
    }

    fun isCleanNetConnectionPoolInLaunch(): Boolean {
        return KvStore.getBoolean(KEY_CLEAN_NET_CONNECTION_POOL_IN_LAUNCH, false)
    }

    private const val KEY_CUSTOMER_SERVICE_EMAIL = "customer_service_email"

    fun setCustomerServiceEmail(address: String) {
        // Customer service email; the getter falls back to a built-in address when unset.
        KvStore.putString(KEY_CUSTOMER_SERVICE_EMAIL, address)
    }

    fun getCustomerServiceEmail(): String {
        return KvStore.getString(KEY_CUSTOMER_SERVICE_EMAIL, "support@app.example")
    }

    private const val KEY_RECEIVED_FREE_CALL_CARD = "received_free_call_card"

    fun markReceivedFreeCallCard() {
        // One-way flag, true once the free card was received.
        KvStore.putBoolean(KEY_RECEIVED_FREE_CALL_CARD, true)
    }

    fun isReceivedFreeCallCard(): Boolean {
        return KvStore.getBoolean(KEY_RECEIVED_FREE_CALL_CARD, false)
    }

    private const val KEY_WORK_ORDER_CONFIG = "work_order_config"

    fun setWorkOrderConfig(workOrderConfigStr: String) {
        // Work order config as a raw string; "" when unset.
        KvStore.putString(KEY_WORK_ORDER_CONFIG, workOrderConfigStr)
    }

    fun getWorkOrderConfig(): String {
        return KvStore.getString(KEY_WORK_ORDER_CONFIG, "")
    }

    private const val KEY_SHOWED_RELATION_INTERACT_TIP = "showed_relation_interact_tip"

    fun markShowedRelationInteractTip() {
        // One-way flag for the relation interaction tip.
        KvStore.putBoolean(KEY_SHOWED_RELATION_INTERACT_TIP, true)
    }

    fun isShowedRelationInteractTip(): Boolean {
        return KvStore.getBoolean(KEY_SHOWED_RELATION_INTERACT_TIP, false)
    }

    private const val KEY_LAST_SHOW_APP_VERSION_TIME = "last_show_app_version_time"

    fun markLastShowAppVersionTime() {
        // Device-clock timestamp; the getter uses the one-argument getLong.
        KvStore.putLong(KEY_LAST_SHOW_APP_VERSION_TIME, System.currentTimeMillis())
    }

    fun getLastShowAppVersionTime(): Long {
        return KvStore.getLong(KEY_LAST_SHOW_APP_VERSION_TIME)
    }

    private const val KEY_FAMILY_BENEFIT_UPGRADE_DIALOG_SHOWED_RANK = "family_benefit_upgrade_dialog_showed_rank_"

    // 按当前用户和家族群组区分保存
    fun setFamilyBenefitUpgradeDialogShowedRank(groupId: String, rank: Int) {
        // The key is prefix, identity, "_" and group id, so identity "1001" and group "g7" give
        // "family_benefit_upgrade_dialog_showed_rank_1001_g7". This order differs from
        // getUserScopedKey.
        KvStore.putInt(KEY_FAMILY_BENEFIT_UPGRADE_DIALOG_SHOWED_RANK + UserInfoManager.getIdentity() + "_" + groupId, rank)
    }

    fun getFamilyBenefitUpgradeDialogShowedRank(groupId: String): Int {
        // -1 when no rank was shown for this user and group.
        return KvStore.getInt(KEY_FAMILY_BENEFIT_UPGRADE_DIALOG_SHOWED_RANK + UserInfoManager.getIdentity() + "_" + groupId, -1)
    }

    private const val KEY_TEAM_USE_WEB_URL = "yeetalk_team_use_web_url"

    fun setTeamUseWebUrl(url: String) {
        KvStore.putString(KEY_TEAM_USE_WEB_URL, url)
    }

    /**
     * Declared nullable; callers must handle whatever getString returns for a missing key.
     */
    fun getTeamUseWebUrl(): String? {
        return KvStore.getString(KEY_TEAM_USE_WEB_URL)
    }

    private const val KEY_CONFIG_H5_MONITOR_START_DELAY_SECONDS = "config_h5_monitor_start_delay_seconds"

    fun setConfigH5MonitorStartDelaySeconds(seconds: Int?) {
        // A null argument stores 5, matching the getter's default.
        KvStore.putInt(KEY_CONFIG_H5_MONITOR_START_DELAY_SECONDS, seconds ?: 5)
    }

    fun getConfigH5MonitorStartDelaySeconds(): Int {
        return KvStore.getInt(KEY_CONFIG_H5_MONITOR_START_DELAY_SECONDS, 5)
    }

    private const val KEY_ROOM_INFO_REFRESH_CHECK_TIME = "room_info_refresh_check_time"

    fun setRoomInfoRefreshCheckTime(time: Int) {
        KvStore.putInt(KEY_ROOM_INFO_REFRESH_CHECK_TIME, time)
    }

    fun getRoomInfoRefreshCheckTime(): Int {
        // Returns 10 when unset.
        return KvStore.getInt(KEY_ROOM_INFO_REFRESH_CHECK_TIME, 10)
    }

    // 以调用方给出的本地化键保存标题
    fun setLocalTitle(localKey: String, title: String) {
        // The caller's key shares one namespace with every fixed key here, so a key equal to a
        // constant would overwrite that setting.
        KvStore.putString(localKey, title)
    }

    fun getLocalTitle(localKey: String): String {
        // Returns "" for a key never written.
        return KvStore.getString(localKey, "")
    }

    private const val KEY_ROOM_VISIBILITY_CONFIG = "room_visibility_config"

    fun setRoomVisibilityConfig(roomVisibilityConfig: RoomVisibilityConfigEntity) {
        // Overwrites the stored visibility config object.
        KvStore.putObject(KEY_ROOM_VISIBILITY_CONFIG, roomVisibilityConfig)
    }

    fun getRoomVisibilityConfig(): RoomVisibilityConfigEntity? {
        // Null when nothing is stored or it cannot be read as RoomVisibilityConfigEntity, as
        // KvStore decides.
        return KvStore.getObject(KEY_ROOM_VISIBILITY_CONFIG, RoomVisibilityConfigEntity::class.java)
    }

    private const val KEY_SHOW_OPEN_TEEN_MODE_DIALOG_TIME = "show_open_teen_mode_dialog_time"

    fun markShowOpenTeenModeDialogTime() {
        // Device-clock stamp for the teen mode dialog.
        KvStore.putLong(KEY_SHOW_OPEN_TEEN_MODE_DIALOG_TIME, System.currentTimeMillis())
    }

    fun getShowOpenTeenModeDialogTime(): Long {
        return KvStore.getLong(KEY_SHOW_OPEN_TEEN_MODE_DIALOG_TIME)
    }

    private const val KEY_LAST_READ_NOBLE_TITLE_VERSION = "last_read_noble_title_version"

    fun setLastReadNobleTitleVersion(versionCode: String) {
        // The version is kept as a String, so any ordering is up to the caller.
        KvStore.putString(KEY_LAST_READ_NOBLE_TITLE_VERSION, versionCode)
    }

    fun getLastReadNobleTitleVersion(): String {
        return KvStore.getString(KEY_LAST_READ_NOBLE_TITLE_VERSION, "")
    }

    // ==================== 调用方使用的名称 ====================
    // Settings that only their callers name.

    private const val KEY_ROOM_AUTO_TRANSLATE_OPEN_GUIDE_MAX_TIMES = "room_auto_translate_open_guide_max_times"
    /**
     * These keys are only read here, except the toast count, which also has a setter through its
     * property.
     */
    private const val KEY_ROOM_AUTO_TRANSLATE_OPEN_GUIDE_INTERVAL = "room_auto_translate_open_guide_interval"
    private const val KEY_AUTO_TRANSLATE_TOAST_H5_SHOW_IN_ROOM_TIMES = "auto_translate_toast_h5_show_in_room_times"

    /**
     * Returns 0 when unset.
     */
    fun getRoomAutoTranslateOpenGuideMaxTimes(): Int =
        KvStore.getInt(KEY_ROOM_AUTO_TRANSLATE_OPEN_GUIDE_MAX_TIMES, 0)

    fun getRoomAutoTranslateOpenGuideInterval(): Int =
        KvStore.getInt(KEY_ROOM_AUTO_TRANSLATE_OPEN_GUIDE_INTERVAL, 0)

    /**
     * A read-write property despite its get prefix; both accessors use the same key, with 0 when
     * unset.
     */
    var getAutoTranslateToastH5ShowInRoomTimes: Int
        get() = KvStore.getInt(KEY_AUTO_TRANSLATE_TOAST_H5_SHOW_IN_ROOM_TIMES, 0)
        set(value) = KvStore.putInt(KEY_AUTO_TRANSLATE_TOAST_H5_SHOW_IN_ROOM_TIMES, value)

    private const val KEY_PERSIST_ENABLED = "persist_enabled"
    private const val KEY_OVERLAY_ENABLED = "overlay_enabled"

    /**
     * Both flags read false when unset.
     */
    fun isPersistEnabled(): Boolean = KvStore.getBoolean(KEY_PERSIST_ENABLED, false)

    fun isOverlayEnabled(): Boolean = KvStore.getBoolean(KEY_OVERLAY_ENABLED, false)

    // Splash ad bookkeeping under the names the splash ad manager uses.
    fun recordSplashAdLoadTime() {
        // Two separate writes: server time first, then the daily load count plus one.
        setLastSplashAdLoadTime()
        updateDailySplashAdLoadTimes()
    }

    fun recordSplashAdShowTime() {
        // Stamps the show time with server time, then adds one to the show count.
        setLastShowSplashAdTime()
        updateSplashAdShowCount()
    }

    private const val KEY_START_LOAD_SPLASH_AD_FOR_SCENE_TRIGGER = "start_load_splash_ad_for_scene_trigger"
    private const val KEY_START_TO_SHOW_SPLASH_AD_FOR_SCENE_TRIGGER = "start_to_show_splash_ad_for_scene_trigger"

    /**
     * Stamps server time under the scene-trigger load key.
     */
    fun markStartLoadSplashAdForSceneTrigger() =
        KvStore.putLong(KEY_START_LOAD_SPLASH_AD_FOR_SCENE_TRIGGER, TimeFormatHelper.getServerTimeMillis())

    /**
     * Stamps server time under the scene-trigger show key.
     */
    fun markStartToShowSplashAdForSceneTrigger() =
        KvStore.putLong(KEY_START_TO_SHOW_SPLASH_AD_FOR_SCENE_TRIGGER, TimeFormatHelper.getServerTimeMillis())

    private const val KEY_APP_CUSTOMER_URL = "app_customer_url"

    /** The online customer service page (app config "app_customer_url"); "" when none. */
    fun setAppCustomerUrl(url: String?) {
        // Null is passed to putString; customerServiceUrl reads the same key with "" as the
        // default.
        KvStore.putString(KEY_APP_CUSTOMER_URL, url)
    }

    val customerServiceUrl: String
        get() = KvStore.getString(KEY_APP_CUSTOMER_URL, "")

    // A stored text under a key built by its caller (the noble titles per level and language).
    fun getLocalString(key: String): String = KvStore.getString(key, "")

    /**
     * Same caller-built key namespace as setLocalTitle; null goes to putString unchanged.
     */
    fun setLocalString(key: String, value: String?) {
        KvStore.putString(key, value)
    }

    /**
     * getChannelConfig splits on "," and drops empty pieces, so "a,,b" gives ["a", "b"] and an
     * unset value gives an empty list.
     */
    private const val KEY_CHANNEL_CONFIG = "channel_config"

    /** The channel names stored under channel_config; empty when none. */
    fun getChannelConfig(): List<String> =
        KvStore.getString(KEY_CHANNEL_CONFIG, "").split(",").filter { it.isNotEmpty() }

    /**
     * Removes the key written by setHomeDialogLastShowTime, so the last show time is forgotten.
     */
    fun clearHomeDialogHistory() = KvStore.remove(KEY_LAST_SHOW_HOME_DIALOG_TIME)
}
