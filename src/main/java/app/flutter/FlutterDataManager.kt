/*
 * Bridges Flutter and native code over two channels on one BinaryMessenger: a MethodChannel for
 * calls from Flutter and pushes to it, and a BasicMessageChannel that answers requests with JSON
 * strings. setup must run first, because it creates both channels and registers their handlers.
 * release clears the handlers and drops the references, after which sendDataUpdate and
 * sendUserUpdate do nothing. Incoming method calls are dispatched by name to event reporting,
 * routing, data queries, EventBus posts, logging or the operate dialog. Data replies come from an
 * environment map built by buildEnvironment or from the current user info, each serialized by
 * JsonHelper.
 */
package app.flutter

import app.event.ChatBubbleUpdateEvent
import app.event.EmailBindSuccessEvent
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.log.AppLangHelper
import app.log.AppLogger
import app.log.EventBus
import app.log.JsonHelper
import app.manager.OperateDialogManager
import app.util2.ActivityUtils
import com.solvotec.commonbase.constant.getAppModel
import com.solvotec.commonbase.constant.getAppPackageName
import com.solvotec.commonbase.constant.getAppVersionCode
import com.solvotec.commonbase.constant.getAppVersionName
import com.solvotec.commonbase.constant.getChannel
import com.solvotec.commonbase.constant.getDeviceID
import com.solvotec.commonbase.constant.getSdkVersionName
import com.solvotec.commonbase.constant.isVpn
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.yeetalk.core.YeetalkCore
import datapool.FlutterDataPool
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec

object FlutterDataManager {

    const val TAG = "FlutterDataManager"

    /**
     * Null until setup and after release; every use goes through ?., so calls in those states are
     * skipped.
     */
    private var channel: MethodChannel? = null

    private var eventChannel: BasicMessageChannel<Any>? = null

    /**
     * Of the named methods only get_data answers through result, while an unknown method name gets
     * result.error.
     */
    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {

        // log calls are not echoed here, because logFlutter already writes their content.
        if (call.method != "log") {
            AppLogger.instance.logInfo(TAG, "initMethodChannel ${call.method} ${call.arguments}")
        }
        when (call.method) {
            "event_report" -> {
                recordEvent(call)
            }
            "to_native_page" -> {
                //路由跳转
                openRoute(call.argument<String>("route_link"))
            }
            "get_data" -> {
                handleGetData(call.argument<Int>("type"), result)
            }
            "bind_email_complete" -> {
                EventBus.post(EmailBindSuccessEvent())
            }
            "update_chat_bubble" -> {
                //聊天气泡更新
                EventBus.post(ChatBubbleUpdateEvent())
            }
            "update_relation_symbol" -> {
                //不处理
            }
            "log" -> {
                logFlutter(call.argument<String>("content"))
            }
            "show_operate_dialog" -> {
                showOperateDialog(call)
            }
            else -> {
                result.error("error_code", "error_message", null)
            }
        }
    }

    /**
     * Replies according to the map's type key: 1 gives the pool's init data, 2 the user info and 3
     * the environment map, each as a JSON string. A null or non-map message gets a null reply.
     */
    private fun handleEventListen(msg: Any?, replyHandler: BasicMessageChannel.Reply<Any>) {
        if (msg == null || msg !is Map<*, *>) {
            replyHandler.reply(null)
            return
        }
        val type = msg["type"]
        if (type == 1) {
            val initData = JsonHelper.toJson(FlutterDataPool.getInitData())
            replyHandler.reply(initData)
        } else if (type == 2) {
            val initData = JsonHelper.toJson(UserInfoManager.userInfo)
            replyHandler.reply(initData)
        } else if (type == 3) {
            replyHandler.reply(JsonHelper.toJson(buildEnvironment()))
        }
    }

    /**
     * Detaches both handlers before nulling the fields, so the messenger stops delivering to this
     * object; setup can create fresh channels afterwards.
     */
    fun release() {
        channel?.setMethodCallHandler(null)
        eventChannel?.setMessageHandler(null)
        channel = null
        eventChannel = null
    }

    private fun logFlutter(content: String?) {
        AppLogger.instance.logInfo(TAG, "Flutter Log:\n|$content")
    }

    /**
     * Built anew on each call, so every reply reflects the current token, language, teen mode and
     * screen size; server_time_span is narrowed with toInt.
     */
    private fun buildEnvironment(): Map<String, Any?> {
        return mapOf(
            "environment_type" to 1,
            "net_key" to YeetalkCore.getKey(),
            "app_bundle_id" to getAppPackageName(),
            "app_device_id" to getDeviceID(),
            "app_version" to getAppVersionName(),
            "app_model" to getAppModel(),
            "app_os_type" to "android",
            "app_os_version" to getSdkVersionName(),
            "server_time_span" to SpHelper.getServerTimeSpan().toInt(),
            "identity" to UserInfoManager.getIdentity(),
            "channel" to getChannel(),
            "access_token" to UserInfoManager.getAccessToken(),
            "local" to AppLangHelper.getCurrentLang(),
            "app_version_code" to getAppVersionCode().toString(),
            "is_adolescent_Mode" to SpHelper.isTeenMode(),
            "screen_width" to SizeHelper.screenWidth(),
            "screen_height" to SizeHelper.screenHeight(),
            "is_vpn" to isVpn()
        )
    }

    /**
     * Drops the report when event is null or empty or is_only_yeetalk is missing. Otherwise true
     * maps to reporting type 2 and false to type 3, and map is passed through even if null.
     */
    private fun recordEvent(call: MethodCall) {
        val event = call.argument<String>("event")
        val isOnlyYeetalk = call.argument<Boolean>("is_only_yeetalk")
        val map = call.argument<Map<String, Any>>("map")
        if (event.isNullOrEmpty() || isOnlyYeetalk == null) {
            return
        }
        val type = if (isOnlyYeetalk) 2 else 3
        EventReporter.reportEvent(event, type, map)
    }

    /**
     * Answers null until the use terms are agreed, or when type is missing. Type 1 returns the
     * environment JSON and type 2 the user info JSON.
     */
    private fun handleGetData(args: Int?, result: MethodChannel.Result) {
        if (!SpHelper.getAgreedUseTerm() || args == null) {
            result.success(null)
            return
        }
        when (args) {
            1 -> {
                val data = JsonHelper.toJson(buildEnvironment())
                result.success(data)
            }
            2 -> {
                val data = JsonHelper.toJson(UserInfoManager.userInfo)
                result.success(data)
            }
        }
    }

    /**
     * Null or empty links are ignored; otherwise the scheme is handled against the current top
     * activity.
     */
    private fun openRoute(routeLink: String?) {
        if (routeLink.isNullOrEmpty()) {
            return
        }
        RouterHelper.handleScheme(ActivityUtils.getTopActivity(), routeLink)
    }

    /**
     * Calling setup again replaces both fields with new channels on the given messenger; the
     * channel names must match the Dart side.
     */
    fun setup(binaryMessenger: BinaryMessenger) {
        channel = MethodChannel(binaryMessenger, "yeetalk_method_channel")
        eventChannel = BasicMessageChannel(
            binaryMessenger, "com.solvotec.yeetalk.msg_channel", StandardMessageCodec()
        )
        registerEventChannel()
        registerMethodChannel()
    }

    private fun registerMethodChannel() {
        channel?.setMethodCallHandler(::handleMethodCall)
    }

    private fun registerEventChannel() {
        eventChannel?.setMessageHandler(::handleEventListen)
    }

    private fun showOperateDialog(call: MethodCall) {
        val type = call.argument<Int>("type") ?: return
        OperateDialogManager.checkShowOperateDialog(type)
    }

    /**
     * Pushes update_data with type 1 and the environment JSON, while sendUserUpdate uses type 2
     * with user info, matching the type numbers of get_data.
     */
    fun sendDataUpdate() {
        channel?.invokeMethod(
            "update_data", mapOf("type" to 1, "data" to JsonHelper.toJson(buildEnvironment()))
        )
    }

    fun sendUserUpdate() {
        channel?.invokeMethod(
            "update_data", mapOf("type" to 2, "data" to JsonHelper.toJson(UserInfoManager.userInfo))
        )
    }
}
