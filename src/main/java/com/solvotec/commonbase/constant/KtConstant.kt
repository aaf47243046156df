/*
 * Process-wide app and device values: most are computed once on first read through lazy delegates
 * and then cached, while the VPN flag, SIM config and OAID are plain variables that start false or
 * null and hold whatever was last set. Each value has a top-level get function, and the @JvmName
 * annotations rename the property accessors so they do not clash on the JVM with those same-named
 * functions.
 */
package com.solvotec.commonbase.constant

import android.os.Build
import app.helper.SpHelper
import app.log.KvStore
import app.log.ChannelUtils
import app.util2.AppInfo
import app.util2.DeviceUtils
import java.util.UUID

/**
 *Des: Kt常量
 * */

private var vpnFlag = false
@get:JvmName("simConfigValue") @set:JvmName("simConfigValue")
var simConfig:List<String>?=null
@get:JvmName("oaidValue") @set:JvmName("oaidValue")
var OAID:String?=null
@get:JvmName("appPackageNameValue")
val appPackageName: String by lazy {
    AppInfo.getAppPackageName2()
}
@get:JvmName("deviceIDValue")
val deviceID: String by lazy {
    val uniqueId=DeviceUtils.getUniqueDeviceId2()
    if (uniqueId=="21e4a1b03d1b63d8a974a826f76e009f4"){
        val uniqueDeviceId=SpHelper.getUniqueDeviceId()
        if (uniqueDeviceId.isNullOrEmpty()){
            // Example: a UUID string's 36 characters lose their four dashes, leaving 32 hex
            // digits, and the leading "4" makes 33.
            var randomUUID=UUID.randomUUID().toString()
            randomUUID=randomUUID.replace("-","")
            randomUUID="4$randomUUID"
            SpHelper.setUniqueDeviceId(randomUUID)
            return@lazy randomUUID
        }else{
            return@lazy uniqueDeviceId
        }
    }else{
        return@lazy uniqueId
    }
}

@get:JvmName("appVersionNameValue")
val appVersionName: String by lazy {
    AppInfo.getAppVersionName2()
}

@get:JvmName("appVersionCodeValue")
val appVersionCode: Int by lazy {
    AppInfo.getAppVersionCode()
}

@get:JvmName("appModelValue")
val appModel: String by lazy {
    DeviceUtils.getDeviceModel()
}

@get:JvmName("sdkVersionNameValue")
val sdkVersionName: String by lazy {
    Build.VERSION.RELEASE
}

@get:JvmName("channelValue")
val channel: String by lazy {
    KvStore.getString("channel", ChannelUtils.getChannelName())
}

private val googleFlag: Boolean by lazy {
    SpHelper.isGoogleChannel()
}

@get:JvmName("screenDensityDpiValue")
val screenDensityDpi: Int by lazy {
    DeviceUtils.getScreenDensityDpi()
}

fun getAppPackageName(): String {
    return appPackageName
}

fun getDeviceID(): String {
    return deviceID
}

fun getAppVersionName(): String {
    return appVersionName
}

fun getAppModel(): String {
    return appModel
}

fun getSdkVersionName(): String {
    return sdkVersionName
}

fun getAppVersionCode(): Int {
    return appVersionCode
}

fun isVpn(): Boolean {
    return vpnFlag
}

fun setVpn(vpn: Boolean) {
    vpnFlag = vpn
}
fun getSimConfig():List<String>?{
    return simConfig
}
fun setSimConfig(list:List<String>?){
    simConfig=list
}

fun isGoogle():Boolean{
    return googleFlag
}

fun getOAID():String?{
    return OAID
}
fun setOAID(str:String?){
    OAID=str
}

fun getChannel(): String {
    return channel
}

fun getScreenDensityDpi(): Int {
    return screenDensityDpi
}

/** Keys of the events posted between pages. */
object KtConstant {
    object MainStrId {
        /** Posted with the tab index when the shown home tab is tapped again. */
        const val TAB_CHECKED_TO_RELOAD_DATA = "tab_checked_to_reload_data"
    }
}
