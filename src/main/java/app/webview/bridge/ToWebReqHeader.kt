package app.webview.bridge

import o8.c_2

/**
 * Fields default to empty strings rather than null, except appOsType, which defaults to "android",
 * and deviceLang, which defaults to null. appVerSion, appModel and timestamp are var, so they can
 * change after construction.
 */
data class ToWebReqHeader(
    @c_2("request_id")
    val requestId: String = "",
    /**
     * Identifier specifying the application bundle.
     */
    @c_2("app_bundle_id")
    val appBundleId: String = "",
    @c_2("app_device_id")
    val appDeviceId: String = "",
    @c_2("app_version")
    var appVerSion: String = "",
    @c_2("app_version_code")
    val appVersionCode: String = "",
    @c_2("app_model")
    var appModel: String = "",
    @c_2("app_os_type")
    val appOsType: String = "android",
    @c_2("app_os_version")
    val appOsVersion: String = "",
    @c_2("identity")
    val identity: String = "",
    @c_2("token")
    val token: String = "",
    @c_2("channel")//服务商来源
    val channel: String = "",
    @c_2("local")//语言地区
    val local: String = "",
    @c_2("timestamp")//时间戳
    var timestamp: String = "",
    @c_2("oaid")//匿名设备标识符
    val oaid: String? = "",
    @c_2("device_lang")//系统语言
    val deviceLang: String? = null

    )
