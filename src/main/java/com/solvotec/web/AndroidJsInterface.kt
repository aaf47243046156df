/*
 * Bridges a web page's JavaScript to native code through methods marked @JavascriptInterface,
 * which Android's WebView runs on its own bridge thread rather than the UI thread. Each method
 * takes one of three paths. Some forward the page's request to the host through JsCallBack. Some
 * gather app-wide values, serialize them to JSON and push the result back by calling a page
 * function named set... on the AgentWeb JS entry. The rest only log or report. The page therefore
 * asks with a get... call and receives the answer later through its own callback. If either
 * constructor reference is null, the calls that need it do nothing.
 */
package com.solvotec.web

import android.webkit.JavascriptInterface
import app.webview.bridge.ToWebAppInfo
import app.webview.bridge.ToWebReqHeader
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.commonbase.constant.OAID
import com.solvotec.commonbase.constant.appModel
import com.solvotec.commonbase.constant.appPackageName
import com.solvotec.commonbase.constant.appVersionCode
import com.solvotec.commonbase.constant.appVersionName
import com.solvotec.commonbase.constant.channel
import com.solvotec.commonbase.constant.deviceID
import com.solvotec.commonbase.constant.isVpn
import com.solvotec.commonbase.constant.sdkVersionName
import com.solvotec.commonbase.utils.UserInfoManager
import com.just.agentweb.AgentWeb
import app.event.WebRefreshPropInfoEvent
import app.helper.BehaviorReportHelper
import app.helper.SpHelper
import app.gzip.EncryptAndLogInterceptor
import app.log.AppLangHelper
import util.EventBusUtils
import app.log.JsonHelper
import app.log.LogHelper

/**
 * darkModel is fixed at construction and reported to the page only through getAppInfo.
 */
class AndroidJsInterface(
    agentWeb: AgentWeb?,
    val darkModel: Boolean,
    jsCallBack: JsCallBack?
) {
    /**
     * Nullable, so every push through quickCallJs except the one in getAppInfo uses safe calls and
     * is skipped when no AgentWeb was given.
     */
    private var mAgentWeb: AgentWeb? = agentWeb
    private var mJsCallBack: JsCallBack? = jsCallBack

    /**
     * Host side of the bridge. Most methods below forward to one of these without waiting for a
     * result. getNavigationBarHeight2 and getWebLoadStartTime2 return values that are sent back
     * into the page.
     */
    interface JsCallBack {
        fun redirectToClanChat2()
        //同意阿里支付自动续费代扣协议
        fun agreeAliAutoRenewal2()
        fun openChat(chatId: String?, groupInviteCode: String?)
        fun openVideoRoom(roomId: String?)
        fun onScreenSecurityChanged(security: Boolean)
        fun openBrowser(url: String?) // 打开浏览器
        fun finish()
        fun hideTitleBar2()
        fun onSchemeJump(scheme: String?)

        fun startFpsMonitoring()
        fun stopFpsMonitoring()
        fun checkWeChatInstalled()
        fun getWebLoadStartTime2(): Long?
        fun vibrate2(time: Long?)
        fun invokeNativePay2(googleProductId: String?, productId: Int?, productCat: Int?, subProduct: Boolean?)
        fun chooseContact2()
        fun getNavigationBarHeight2(): Int
        fun manageBackEvent()
        fun onRequestHeaderReady()
        fun openMibeLio(userId: String?, giftId: Int?, showGiftRank: Boolean)
        fun onSystemBarThemeType(type: Int)
    }

    /**
     * 打开群聊
     *
     */
    @JavascriptInterface
    fun toChat(chatId: String?, groupInviteCode: String?) {
        mJsCallBack?.openChat(chatId, groupInviteCode)
    }

    /**
     * 打开房间
     *
     */
    @JavascriptInterface
    fun toVideoRoom(roomId: String?) {
        mJsCallBack?.openVideoRoom(roomId)
    }

    @JavascriptInterface
    fun getIsWeChatInstalled() {
        LogHelper.logInfo("AndroidJsInterface", "check wechat is installed")
        mJsCallBack?.checkWeChatInstalled()
    }

    /**
     * 通知前端 WebView header 准备就绪，可以进行业务数据请求
     */
    @JavascriptInterface
    fun getRequestHeader() {
        // The device id is sent as an empty string until the user has agreed to the terms.
        // getAppInfo applies the same rule.
        val deviceId = if (SpHelper.getAgreedUseTerm()) deviceID else ""
        // Arguments are positional, so their order must match ToWebReqHeader's constructor. A
        // fresh request id and nonce are generated on every call, and a null OAID becomes "".
        val data = ToWebReqHeader(
            EncryptAndLogInterceptor.generateRequestId(),
            appPackageName,
            deviceId,
            appVersionName,
            appVersionCode.toString(),
            appModel,
            "android",
            sdkVersionName,
            UserInfoManager.getIdentity(),
            UserInfoManager.getAccessToken(),
            channel,
            AppLangHelper.currentLang,
            EncryptAndLogInterceptor.generateNonce(),
            OAID ?: "",
            AppLangHelper.systemLang
        )
        val json = JsonHelper.toJson(data)
        LogHelper.logInfo("AndroidJsInterface", "setRequestHeader")
        // The header is pushed first and the host is told afterwards. onRequestHeaderReady still
        // fires when there is no AgentWeb and nothing was pushed.
        mAgentWeb?.jsAccessEntrace?.quickCallJs("setRequestHeader", json)
        mJsCallBack?.onRequestHeaderReady()
    }

    /**
     *主动获取导航栏高度
     */
    @JavascriptInterface
    fun getNavigationBarHeight() {
        // Falls back to 0 without a callback. For example, a host value of 48 reaches
        // setNavigationBarHeight as the string "48".
        var navigationBarHeight = mJsCallBack?.getNavigationBarHeight2() ?: 0
        mAgentWeb?.jsAccessEntrace?.quickCallJs(
            "setNavigationBarHeight",
            navigationBarHeight.toString()
        )
    }

    /**
     * 获取 appInfo 信息
     *
     */
    @JavascriptInterface
    fun getAppInfo() {
        // Builds the same identity fields as getRequestHeader but by name. It adds the VPN state
        // as a string and the constructor's darkModel flag.
        val data = ToWebAppInfo(
            token = UserInfoManager.getAccessToken(),
            identity = UserInfoManager.getIdentity(),
            appVersion = appVersionName,
            appVersionCode = appVersionCode.toString(),
            pageName = appPackageName,
            appOsType = "android",
            appOsVersion = sdkVersionName,
            isVpn = isVpn().toString(),
            deviceId = if (SpHelper.getAgreedUseTerm()) deviceID else "",
            channel = channel,
            appLang = AppLangHelper.currentLang,
            darkModel = darkModel,
            deviceLang = AppLangHelper.systemLang
        )
        val json = JsonHelper.toJson(data)
        LogHelper.logInfo("AndroidJsInterface", "setAppInfo")
        mAgentWeb!!.jsAccessEntrace.quickCallJs("setAppInfo", json)
    }

    /**
     * 获取用户最新的信息
     */
    @JavascriptInterface
    fun getUserInfo() {
        // Serializes whatever UserInfoManager.userInfo holds at the moment of the call, so
        // repeated calls pick up changes.
        mAgentWeb?.jsAccessEntrace?.quickCallJs(
            "setUserInfo",
            JsonHelper.toJson(UserInfoManager.userInfo)
        )
    }

    @JavascriptInterface
    fun manageBackEventByWeb() {
        LogHelper.logInfo("AndroidJsInterface", "manageBackEventByWeb")
        mJsCallBack?.manageBackEvent()
    }


    @JavascriptInterface
    fun printH5Log(level: String?, tag: String?, content: String?) {
        // A message is dropped if any of the three arguments is null or empty.
        if (level.isNullOrEmpty() || tag.isNullOrEmpty() || content.isNullOrEmpty()) return
        val logTag = "WebTag-$tag"
        // Level strings map to 0 verbose, 1 info, 2 debug, 3 warn, 4 error. Anything else, such as
        // "7" or "warn", logs at info. A tag "pay" becomes "WebTag-pay".
        when (level.toIntOrNull()) {
            0 -> LogHelper.logVerbose(logTag, content)
            1 -> LogHelper.logInfo(logTag, content)
            2 -> LogHelper.logDebug(logTag, content)
            3 -> LogHelper.logWarn(logTag, content)
            4 -> LogHelper.logError(logTag, content)
            else -> LogHelper.logInfo(logTag, content)
        }
    }

    /**
     * 获取 页面加载的起始时间戳
     */
    @JavascriptInterface
    fun getWebLoadStartTime() {
        // Sends 0 when there is no callback or the host returns null. The value goes out as a
        // decimal string.
        val startTime = mJsCallBack?.getWebLoadStartTime2() ?: 0L
        mAgentWeb?.jsAccessEntrace?.quickCallJs("setWebLoadStartTime", "" + startTime)
    }

    @JavascriptInterface
    fun h5RefreshPropInfo(propId: String) {
        LogHelper.logInfo("AndroidJsInterface", "h5RefreshPropInfo $propId")
        // Posted on EventBus from the calling bridge thread, so subscribers that use the posting
        // thread run off the UI thread.
        EventBusUtils.post(WebRefreshPropInfoEvent(propId))
    }

    //同意阿里支付自动续费代扣协议
    @JavascriptInterface
    fun agreeAliAutoRenewal() {
        mJsCallBack?.agreeAliAutoRenewal2()
    }


    /**
     * 切换屏幕安全状态：0 关闭，1 开启
     */
    @JavascriptInterface
    fun changeScreenSecurityStatus(str: String) {
        LogHelper.logInfo("AndroidJsInterface", "changeScreenSecurityStatus status: $str")
        // Non-numeric input is logged and ignored. Only "0" (false) and "1" (true) reach the host,
        // so "2" does nothing.
        val data = str.toIntOrNull() ?: return
        when (data) {
            0 -> {
                mJsCallBack?.onScreenSecurityChanged(false)
            }
            1 -> {
                mJsCallBack?.onScreenSecurityChanged(true)
            }
            else -> {
                // 其他值不处理
            }
        }
    }


    /**
     * 打开浏览器
     *
     */
    @JavascriptInterface
    fun openInBrowser(url: String) {
        LogHelper.logInfo("AndroidJsInterface", "openInBrowser：$url")
        mJsCallBack?.openBrowser(url)
    }

    @JavascriptInterface
    fun finish() {
        LogHelper.logInfo("AndroidJsInterface", "finish")
        mJsCallBack?.finish()
    }

    /**
     * 隐藏标题
     */
    @JavascriptInterface
    fun hideTitleBar() {
        mJsCallBack?.hideTitleBar2()
    }

    /**
     * scheme 跳转
     */
    @JavascriptInterface
    fun schemeJump(msg: String) {
        LogHelper.logInfo("AndroidJsInterface", "schemeJump = $msg")
        mJsCallBack?.onSchemeJump(msg)
    }

    @JavascriptInterface
    fun startH5FpsMonitoring() {
        LogHelper.logInfo("AndroidJsInterface", "startH5FpsMonitor: ")
        mJsCallBack?.startFpsMonitoring()
    }


    @JavascriptInterface
    fun stopH5FpsMonitoring() {
        LogHelper.logInfo("AndroidJsInterface", "stopH5FpsMonitoring: ")
        mJsCallBack?.stopFpsMonitoring()
    }

    @JavascriptInterface
    fun vibrate(time: String?) {
        LogHelper.logInfo("AndroidJsInterface", "vibrate: time = [$time]")
        // A null or non-numeric time reaches the host as null. For example, "200" becomes 200L.
        mJsCallBack?.vibrate2(time?.toLongOrNull())
    }

    @JavascriptInterface
    fun behaviorReport(obj: String?) {
        // The payload must be a non-empty JSON string with a non-empty "event" field. "eventData"
        // is optional and may be passed on as null.
        if (obj.isNullOrEmpty()) {
            LogHelper.logWarn("AndroidJsInterface", "behaviorReport obj is null")
            return
        }
        val event = JsonHelper.getString(obj, "event")
        if (event.isNullOrEmpty()) {
            LogHelper.logWarn("AndroidJsInterface", "behaviorReport event is null")
            return
        }
        val eventData = JsonHelper.getString(obj, "eventData")
        BehaviorReportHelper.recordRawEvent(event!!, eventData)
    }

    /**
     * 内购
     * @param obj 内购配置
     */
    @JavascriptInterface
    fun invokeNativePay(obj: String) {
        LogHelper.logInfo("AndroidJsInterface", "invokeNativePay：$obj")
        // Maps product_id to googleProductId, record_id to productId and product_cat to
        // productCat. Having the is_sub_product key present is enough to pass true, whatever its
        // value.
        val googleProductId = JsonHelper.getString(obj, "product_id")
        val productId = JsonHelper.getInt(obj, "record_id")
        val productCat = JsonHelper.getInt(obj, "product_cat")
        val isSubProduct = JsonHelper.hasKey(obj, "is_sub_product")
        mJsCallBack?.invokeNativePay2(
            googleProductId,
            productId,
            productCat,
            isSubProduct
        )
    }

    /**
     * 跳转到群聊
     */
    @JavascriptInterface
    fun redirectToClanChat() {
        LogHelper.logInfo("AndroidJsInterface", "redirectToClanChat")
        mJsCallBack?.redirectToClanChat2()
    }

    /**
     * 选择联系人
     * 当选择联系人完毕后，调用 WebView 中的 onChooseContactResult
     */
    @JavascriptInterface
    fun chooseContact() {
        mJsCallBack?.chooseContact2()
    }

    /**
     * 打开领礼wall
     *
     * @param obj data: {user_id: 520, gift_id: 2, show_gift_rank: true}
     */
    @JavascriptInterface
    fun openPrinoLia(obj: String) {
        LogHelper.logInfo("AndroidJsInterface", "openPrinoLia：$obj")
        try {
            // For the documented {user_id: 520, gift_id: 2, show_gift_rank: true}, the host gets
            // ("520", 2, true). A missing gift_id gives null and a missing show_gift_rank gives
            // false. Input that is not an object, or has no user_id, throws and only an error is
            // logged.
            val data: JsonObject = JsonParser.parseString(obj) as JsonObject
            val userId = data["user_id"].asString
            val giftIdElement = data["gift_id"]
            val showGiftRankElement = data["show_gift_rank"]
            val giftId = if (giftIdElement != null) giftIdElement.asInt else null
            val showGiftRank = if (showGiftRankElement != null) showGiftRankElement.asBoolean else false
            mJsCallBack?.openMibeLio(userId, giftId, showGiftRank)
        } catch (e: Exception) {
            LogHelper.logError("AndroidJsInterface", "openPrinoLia error:${e.message}")
        }
    }

    @JavascriptInterface
    fun setSystemBarThemeType(type: String) {
        LogHelper.logInfo("AndroidJsInterface", "setSystemBarThemeType")
        val systemBarThemeType = type.toIntOrNull()
        // Only "1" and "2" are accepted. "3", "0" or text are logged as errors and never reach the
        // host.
        if (systemBarThemeType == null || systemBarThemeType !in 1..2) {
            LogHelper.logError(
                "CommonWebOperationListener",
                "setSystemBarThemeType: type = $type , is not valid !"
            )
            return
        }
        mJsCallBack?.onSystemBarThemeType(systemBarThemeType)
    }
}
