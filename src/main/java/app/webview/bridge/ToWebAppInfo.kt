package app.webview.bridge

import o8.c_2

/**
 * Every field defaults to null except darkModel, which defaults to false. The app_bundle_id value
 * is held in pageName, and isVpn is a String rather than a Boolean.
 */
data class ToWebAppInfo(
    @c_2("access_token")
    val token: String? = null,
    @c_2("identity")
    val identity: String? = null,


    @c_2("app_version")
    val appVersion: String? = null,
    @c_2("app_version_code")
    val appVersionCode: String? = null,

    /**
     * Identifier specifying the application bundle.
     */
    @c_2("app_bundle_id")

    val pageName: String? = null,


    @c_2("app_os_type")
    val appOsType: String? = null,
    @c_2("app_os_version")
    val appOsVersion: String? = null,
    @c_2("is_vpn")
    val isVpn: String? = null,
    @c_2("app_device_id")
    val deviceId: String? = null,
    @c_2("channel")
    val channel: String? = null,
    @c_2("local")
    val appLang: String? = null,
    @c_2("dark_model")
    val darkModel: Boolean = false,
    @c_2("device_lang")
    val deviceLang: String? = null
)
