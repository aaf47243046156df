/*
 * Collects string constants that name why a splash ad was not started or shown. They cover
 * launch-type switches, count and interval limits, config problems, an open call invite and
 * returns from background to foreground. The constants are plain Strings in the companion object,
 * and the Reason marker documents where these values are meant to go.
 */
package app.ads.splash

/**
 * 开屏广告失败原因
 */
class SplashFailureReason {
    /** 失败原因字符串 */
    val reason: String = REASON_START_FAILURE

    /**
     * SOURCE retention drops this marker after compilation. It lists no allowed values, so it
     * labels Reason parameters, fields and functions without checking what is passed to them.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Reason

    /**
     * Each value is a const val and is inlined into callers at compile time. Changing a value
     * therefore needs every module that uses it to be recompiled.
     */
    companion object {
        /** 启动失败 */
        const val REASON_START_FAILURE = "StartFailure"
        
        /** 时间间隔不足 */
        const val REASON_TIME_INTERVAL_LACK = "TimeIntervalLack"

        /** 次数限制 */
        const val REASON_COUNT_LIMITED = "CountLimited"

        /** 上一个开屏广告还未关闭 */
        const val REASON_LAST_SPLASH_AD_NOT_DISMISS = "LastSplashAdNotDismiss"
        
        /** 加载次数限定 */
        const val REASON_LOAD_COUNT_LIMITED = "LoadCountLimited"
        
        /** 冷启动不展示开屏 */
        const val REASON_COLD_LAUNCH_DISABLED = "ColdLaunchDisabled"
        
        /** 热启动不展示开屏 */
        const val REASON_HOT_LAUNCH_DISABLED = "HotLaunchDisabled"
        
        /** 在白名单中 */
        const val REASON_IN_WHITE_LIST = "InWhiteList"
        
        /** 配置异常 */
        const val REASON_CONFIG_EXCEPTION = "ConfigException"
        
        /** 开屏广告不可用 */
        const val REASON_SPLASH_AD_NOT_AVAILABLE = "SplashAdNotAvailable"
        
        /** 存在聊天通话邀请 */
        const val REASON_CHAT_CALL_INVITE_EXIST = "ChatCallInviteExist"

        /** 广告不可用 */
        const val REASON_AD_NOT_AVAILABLE = "AdNotAvailable"

        // ========== 后台切前台 ==========
        
        /** 后台切前台时不在开屏页，且当前页面不支持 */
        const val REASON_BACKGROUND_TO_FOREGROUND_UNSUPPORTED = "BackgroundToForegroundNotInSplashAndActivityNotSupport"
        
        /** 后台时长间隔不足 */
        const val REASON_BACKGROUND_INTERVAL_LACK = "BackgroundIntervalLack"
    }
}
