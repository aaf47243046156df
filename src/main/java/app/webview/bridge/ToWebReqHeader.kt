/*
 * Builds a request header for the web side as a Gson-mapped object sent under SerializedName keys;
 * its non-null strings default to empty, so those keys are written even when unset.
 */
package app.webview.bridge

import com.google.gson.annotations.SerializedName

/**
 * appVerSion, appModel and timestamp are var so they can change after construction; appOsType
 * defaults to android, and a null deviceLang is omitted by default Gson.
 */
data class ToWebReqHeader(
    @SerializedName("request_id")
    val requestId: String = "",
    /**
     * Identifier specifying the application bundle.
     */
    @SerializedName("app_bundle_id")
    val appBundleId: String = "",
    @SerializedName("app_device_id")
    val appDeviceId: String = "",
    @SerializedName("app_version")
    var appVerSion: String = "",
    @SerializedName("app_version_code")
    val appVersionCode: String = "",
    @SerializedName("app_model")
    var appModel: String = "",
    @SerializedName("app_os_type")
    val appOsType: String = "android",
    @SerializedName("app_os_version")
    val appOsVersion: String = "",
    @SerializedName("identity")
    val identity: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("channel")//服务商来源
    val channel: String = "",
    @SerializedName("local")//语言地区
    val local: String = "",
    @SerializedName("timestamp")//时间戳
    var timestamp: String = "",
    @SerializedName("oaid")//匿名设备标识符
    val oaid: String? = "",
    @SerializedName("device_lang")//系统语言
    val deviceLang: String? = null

    )
