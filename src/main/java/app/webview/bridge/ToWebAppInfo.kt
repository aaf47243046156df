/*
 * Carries app and device details to the web page as Gson-mapped JSON, with keys taken from
 * SerializedName rather than property names, so pageName is written as app_bundle_id.
 */
package app.webview.bridge

import com.google.gson.annotations.SerializedName

/**
 * All fields except darkModel default to null, which default Gson output omits; dark_model is
 * always written, false unless set.
 */
data class ToWebAppInfo(
    @SerializedName("access_token")
    val token: String? = null,
    @SerializedName("identity")
    val identity: String? = null,


    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("app_version_code")
    val appVersionCode: String? = null,

    /**
     * Identifier specifying the application bundle.
     */
    @SerializedName("app_bundle_id")

    val pageName: String? = null,


    @SerializedName("app_os_type")
    val appOsType: String? = null,
    @SerializedName("app_os_version")
    val appOsVersion: String? = null,
    @SerializedName("is_vpn")
    val isVpn: String? = null,
    @SerializedName("app_device_id")
    val deviceId: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("local")
    val appLang: String? = null,
    @SerializedName("dark_model")
    val darkModel: Boolean = false,
    @SerializedName("device_lang")
    val deviceLang: String? = null
)
