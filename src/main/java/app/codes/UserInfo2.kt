/*
 * Gathers string constants whose values are CamelCase key names, each constant almost always named
 * as the upper snake case of its value, plus a source-only Marker annotation. The class holds no
 * state and no logic, so a value matters only where some code compares it or looks it up by exact
 * text. The names touch on image loading, DNS, crash reporting, audio and video, Flutter,
 * payments, rooms, splash pages and H5 pages.
 */
package app.codes

class UserInfo2 {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class Marker

    /**
     * Values are compared as case-sensitive strings, so "JAVADNSQuery" and "JavaDnsQuery" would be
     * different keys; keep each value exactly as written.
     */
    companion object {
        const val PIC_LOAD_FAILURE_CHECK_THRESHOLD: String = "PicLoadFailureCheckThreshold"
        const val CLIENT_NET_DIAGNOSIS: String = "ClientNetDiagnosis"
        const val PIC_LOAD_FAILURE_RECORD_RUNTIME_ERR: String = "PicLoadFailureRecordRuntimeErr"
        const val TIM_MSG_ADD_DEFAULT_CLOUD_CUSTOM_DATA: String = "TimMsgAddDefaultCloudCustomData"
        const val GLIDE_OK_HTTP_LOG: String = "GlideOKHttpLog"
        const val GLIDE_OK_HTTP_CUSTOM_DNS: String = "GlideOKHttpCustomDNS"
        const val GLIDE_OK_HTTP_CUSTOM_DNS_IPV4: String = "GlideOKHttpCustomDNSIpv4"
        const val PIC_FORCE_USE_HTTPS: String = "PicForceUseHttps"
        const val ANDROID_DNS_QUERY: String = "AndroidDNSQuery"
        /**
         * The value writes JAVA and DNS fully in capitals, so it cannot be rebuilt by simply
         * camel-casing the constant name.
         */
        const val JAVA_DNS_QUERY: String = "JAVADNSQuery"
        const val USE_CUSTOM_DNS_PARSE_FIRST: String = "UseCustomDNSParseFirst"
        const val AGORA_AUDIO_PROFILE_DEFAULT: String = "AgoraAudioProfileDefault"
        const val AGORA_AUDIO_SCENARIO_DEFAULT: String = "AgoraAudioScenarioDefault"
        const val USE_WEBP_ANIM_FORCE_STATIC: String = "UseWebpAnimForceStatic"
        const val SUPPORT_FORCE_STATIC_WEBP_FUNC: String = "SupportForceStaticWebpFunc"
        const val FLUTTER_AUTO_UNINSTALL: String = "FlutterAutoUninstall"
        const val AD_MEMORY_CACHE_VALID_DURATION: String = "AdMemoryCacheValidDuration"
        /**
         * Constants named BUGLY_ are spread through the list, with the Pro switches and whitelists
         * further down; their order in this object carries no meaning.
         */
        const val BUGLY_NATIVE_CRASH_MONITOR: String = "BuglyNativeCrashMonitor"
        const val APP_LANG_ADAPTER_V1: String = "AppLangAdapterV1"
        const val APP_LANG_BELOW33_ADAPTER_MODE: String = "AppLangBelow33AdapterMode"
        const val EVENT_REPORT_MINI_COUNT: String = "EventReportMiniCount"
        const val EVENT_REPORT_INTERVAL: String = "EventReportInterval"
        /**
         * The constant name and its value differ here: GIFT_WALL_FIX_AUTO_SIZE holds
         * "PrinoLiaFixAutoSize", so searching the code for the value will not find the name.
         */
        const val GIFT_WALL_FIX_AUTO_SIZE: String = "PrinoLiaFixAutoSize"
        const val ADAPT_AUTO_SIZE_ON_ACTIVITY_RESUMED: String = "AdaptAutoSizeOnActivityResumed"
        const val FLUTTER_UNINSTALL_DELAY_CHECK_TIME: String = "FlutterUninstallDelayCheckTime"
        const val AGORA_VIDEO_STANDALONE_API: String = "AgoraVideoStandaloneApi"
        const val CHECK_BEFORE_CALL_JS_FUNCTION: String = "CheckBeforeCallJsFunction"
        const val ROOM_FOREGROUND_SERVICE: String = "RoomForegroundService"
        const val USE_CUSTOM_EMOJI_SPAN: String = "UseCustomEmojiSpan"
        const val VIP_PAY_METHOD: String = "VipPayMethod"
        const val CHAT_CALL_TYPE_LEGACY_DIALOG: String = "ChatCallTypeLegacyDialog"
        const val YEE_COIN_PAY_METHOD: String = "YeeCoinPayMethod"
        const val WEB_REDIRECT_INTERCEPT_ENABLED: String = "WebRedirectInterceptEnabled"
        const val NET_COST_COLLECT_USERS: String = "NetCostCollectUsers"
        const val ROOM_NOTICE_EXPIRE_TIME: String = "RoomNoticeExpireTime"
        const val FORBID_ROOM_VIDEO_CHANNELS: String = "ForbidRoomVideoChannels"
        const val MATCH_NOTICE_EXPIRE_TIME: String = "MatchNoticeExpireTime"
        const val H5_TRANSFER_URL: String = "H5TransferUrl"
        /**
         * Only some time-related keys state a unit, such as the Seconds suffix here, while the
         * EXPIRE_TIME, CHECK_TIME and DURATION keys give none.
         */
        const val H5_MONITOR_START_DELAY_SECONDS: String = "H5MonitorStartDelaySeconds"
        const val ROOM_INFO_REFRESH_CHECK_TIME: String = "RoomInfoRefreshCheckTime"
        const val SAVE_H5_HTML_IN_LOG: String = "SaveH5HtmlInLog"
        const val SVGA_MEMORY_PROMOTE: String = "SvgaMemoryPromote"
        /**
         * Names such as Whitelist, Users and Channels suggest lists, but nothing here fixes the
         * type of the value stored under any key.
         */
        const val H5_MONITOR_WHITELIST: String = "H5MonitorWhitelist"
        const val CUSTOMER_SERVICE_EMAIL: String = "CustomerServiceEmail"
        const val PHOTO_PICKER_ENABLED: String = "PhotoPickerEnabled"
        const val BUGLY_PRO_CRASH_SWITCH: String = "BuglyProCrashSwitch"
        const val ADMOB_SDK_READY_NOT_INIT_SUCCESS: String = "AdmobSdkReadyNotInitSuccess"
        /**
         * The value sits on the next line only for width; it is still one unbroken string.
         */
        const val BUGLY_PRO_PERFORMANCE_OPENED_SWITCH: String =
            "BuglyProPerformanceOpenedSwitch"
        const val AD_MOB_UMP_GPP_DEFAULT_VALUE: String = "AdMobUmpGPPDefaultValue"
        const val BUGLY_PRO_CRASH_WHITELIST: String = "BuglyProCrashWhitelist"
        const val MAINLAND_SPLASH_PAGE_TIMEOUT_SECONDS: String =
            "MainlandSplashPageTimeoutSeconds"
        const val BUGLY_PRO_PERFORMANCE_WHITELIST: String = "BuglyProPerformanceWhitelist"
        const val ABROAD_SPLASH_PAGE_TIMEOUT_SECONDS: String =
            "AbroadSplashPageTimeoutSeconds"
        const val SEND_MSG_TRANSLATE_GUIDE_URL: String = "SendMsgTranslateGuideUrl"
        const val SPLASH_TIMEOUT_CANCEL_ON_SHOW: String = "SplashTimeoutCancelOnShow"
        const val BUGLY_PRO_SWITCH: String = "BuglyProSwitch"
        const val FLUTTER_SETUP_ON_APP_START: String = "FlutterSetupOnAppStart"
        const val BULGY_CATCH_ANR_TRACE: String = "BulgyCatchANRTrace"
        const val ROOM_CLEAN_IN_ERROR_DESTROY: String = "RoomCleanInErrorDestroy"
        const val ROOM_MINI_GAME_START_DELAY_DURATION: String =
            "RoomMiniGameStartDelayDuration"
        const val CLEAN_NET_CONNECTION_POOL_IN_LAUNCH: String =
            "CleanNetConnectionPoolInLaunch"
        const val PROGRESS_STATE_USE_ACTIVITY_MODEL: String =
            "ProgressStateUseActivityModel"
        const val ROOM_RV_MSG_MAX_CACHE_COUNT: String = "RoomRvMsgMaxCacheCount"
        const val SERVICE_START_NOT_STICKY: String = "ServiceStartNotSticky"
        const val SP_QUEUED_WORK_HOOK_DISABLED: String = "SpQueuedWorkHookDisabled"
        const val WEB_HANDLE_BACK_GESTURE_SUPPORT: String = "WebHandleBackGestureSupport"
    }
}
